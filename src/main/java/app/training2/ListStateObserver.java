/*
 * One Volley success listener serves two TrainingViewModel requests, with kind picking the
 * handler. Kind 0 replaces the training lists. Any other kind takes the first gym of the list and
 * starts the course request that fits the current list mode.
 */
package app.training2;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Response;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;


/** Kind 0 stores a loaded training list; any other kind stores the first account and loads courses. */
public final class ListStateObserver implements Response.Listener {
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
                    // The loading flag is cleared before the size check, so an empty reply ends
                    // loading and raises hasError.
                    viewModel.isLoading.set(false);
                    viewModel.trainings = list;
                    viewModel.filteredTrainings.setValue(list);
                    viewModel.processTrainings(list);
                    if (list.size() <= 0) {
                        viewModel.hasError.set(true);
                    }
                    return;
                }
            default:
                {
                    ArrayList list = (ArrayList) value;
                    viewModel.isLoading.set(false);
                    // Null or empty replies only end loading; currentGym and the course lists stay
                    // as they were.
                    if (list != null && !list.isEmpty()) {
                        MutableLiveData account = viewModel.currentGym;
                        // first reads element 0, which the emptiness check above guarantees
                        // exists.
                        account.setValue(CollectionsKt.first(list));
                        // listMode my leads to listCoursesAndLessons, and every other mode leads
                        // to listMyCourses.
                        if (viewModel.listMode.getValue() == TrainingViewModel.CourseFilter.my) {
                            viewModel.listCoursesAndLessons();
                        } else {
                            viewModel.listMyCourses();
                        }
                    }
                    return;
                }
        }
    }

    public ListStateObserver(TrainingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
