package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import app.booking.picker.BookingDatePickerViewModel;

/**
 * Base for the booking week picker layout. It holds the views, each final and set once, plus the
 * BookingDatePickerViewModel given through setViewModel.
 */
public abstract class AbstractWeekPickerBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextView emptyView;
    public final FlexboxLayout layoutTimes;
    public final ProgressBar progressBar;
    public final RecyclerView rvWeekView;
    public final TextView tvPickerTitle;
    public BookingDatePickerViewModel viewModel;

    public AbstractWeekPickerBinding(Object bindingComponent, View root, MaterialButton actionButton, TextView emptyView, FlexboxLayout layoutTimes, ProgressBar progressBar, RecyclerView rvWeekView, TextView tvPickerTitle) {
        // 3 matches the slots 0, 1 and 2 that WeekPickerBindingImpl registers and handles in l().
        super(bindingComponent, root, 3);
        this.actionButton = actionButton;
        this.emptyView = emptyView;
        this.layoutTimes = layoutTimes;
        this.progressBar = progressBar;
        this.rvWeekView = rvWeekView;
        this.tvPickerTitle = tvPickerTitle;
    }

    public abstract void setViewModel(BookingDatePickerViewModel viewModel);
}
