package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bookingservice.BookingServiceEntryPickerViewModel;

/**
 * Abstract binding for a titled list. The list and title views are final and set once.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

	public final RecyclerView recyclerView;

	public final TextView titleText;

	/**
	 * Null until assigned; this class never sets it.
	 */
	public BookingServiceEntryPickerViewModel viewModel;

	public RecyclerBinding(Object component, View rootView, RecyclerView recyclerView, TextView titleText) {
		super(component, rootView, 2);
		this.recyclerView = recyclerView;
		this.titleText = titleText;
	}

	public abstract void setViewModel(BookingServiceEntryPickerViewModel bookingServiceEntryPickerViewModel);
}
