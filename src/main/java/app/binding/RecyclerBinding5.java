package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.viewmodel.PaymentScheduleViewModel;

/**
 * Base binding holding a single list; its view model comes in through setViewModel, which each
 * subclass implements.
 */
public abstract class RecyclerBinding5 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBinding5(
            Object bindingComponent,
            View view,
            RecyclerView recyclerView
    ) {
        super(bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(
            PaymentScheduleViewModel viewModel
    );

}
