package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.visitdate.BookingDatePickerViewModel;

import com.google.android.flexbox.FlexboxLayout;

import hammer.system.onsport.widgets.EmptyView;

/**
 * Binding base for a date picker screen.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {

    public final Button button;

    public final EmptyView emptyView;

    public final FlexboxLayout flexboxLayout2;

    public final FlexboxLayout flexboxLayout3;

    public BookingDatePickerViewModel mViewModel;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextView textView;

    /**
     * The first FlexboxLayout parameter is stored in flexboxLayout2 and the second in
     * flexboxLayout3. The remaining views follow as progress bar, list and text.
     */
    public EmptyStateBinding(Object obj, View view, Button button2, EmptyView emptyView2, FlexboxLayout flexboxLayout, FlexboxLayout flexboxLayout2, ProgressBar progressBar, RecyclerView recyclerView, TextView textView2) {
        super(obj, view, 3);
        this.button = button2;
        this.emptyView = emptyView2;
        this.flexboxLayout2 = flexboxLayout;
        this.flexboxLayout3 = flexboxLayout2;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textView = textView2;
    }

    public abstract void setViewModel(BookingDatePickerViewModel bookingDatePickerViewModel);
}
