package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.GymBookingViewModel;

/**
 * Binding base for a text view, a progress bar and a list. Subclasses receive the views in that
 * parameter order.
 */
public abstract class ProgressListBinding extends ViewDataBinding {

    public GymBookingViewModel mViewModel;

    public final TextView textView;

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * The parameter named button2 is a TextView and is stored in textView.
     */
    public ProgressListBinding(Object obj, View view, TextView button2, ProgressBar progressBar, RecyclerView recyclerView) {
        super(obj, view, 3);
        this.textView = button2;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(GymBookingViewModel gymBookingViewModel);
}
