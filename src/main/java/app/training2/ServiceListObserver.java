/*
 * A Volley success listener that loads a training list into TrainingViewModel; its two kinds run
 * identical code, so kind has no effect on the outcome.
 */
package app.training2;

import com.android.volley.Response;

import java.util.ArrayList;

/** Stores a loaded training list in {@link TrainingViewModel}; both kinds are handled alike. */
public final class ServiceListObserver implements Response.Listener {
    public final int kind;
    public final TrainingViewModel viewModel;

    @Override
    public final void onResponse(Object value) {
        int kind = this.kind;
        TrainingViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    ArrayList list = (ArrayList) value;
                    // Loading is switched off first, whatever the list holds.
                    viewModel.isLoading.set(false);
                    // trainings and filteredTrainings both receive the same list instance before
                    // processTrainings runs on it.
                    viewModel.trainings = list;
                    viewModel.filteredTrainings.setValue(list);
                    viewModel.processTrainings(list);
                    // An empty reply still replaces both lists, then sets hasError with loading
                    // already off.
                    if (list.size() <= 0) {
                        viewModel.hasError.set(true);
                    }
                    return;
                }
            default:
                {
                    // Same steps as kind 0, line for line.
                    ArrayList list = (ArrayList) value;
                    viewModel.isLoading.set(false);
                    viewModel.trainings = list;
                    viewModel.filteredTrainings.setValue(list);
                    viewModel.processTrainings(list);
                    if (list.size() <= 0) {
                        viewModel.hasError.set(true);
                    }
                    return;
                }
        }
    }

    public ServiceListObserver(TrainingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
