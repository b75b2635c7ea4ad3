package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.PositionClickListener;
import app.listeners.PositionClickListener.PositionClickCallback;
import app.payment.viewmodel.PaymentScheduleViewModel;
import app.model.MembershipPaymentSchedule;
import app.ui.common.DateTime;

import com.nfg.fizkult.R;

/**
 * Binds the payment-schedule sheet. The subtitle follows the selected schedule's date, and the
 * action button shows a toast with its amount.
 */
public final class PaymentScheduleBinding extends ButtonsPanelBinding implements PositionClickCallback {
	public static final SparseIntArray viewIndexes = new SparseIntArray();
	/**
	 * Bit 1 means observed type 0 changed, bit 2 means the view model was replaced, and bit 4
	 * marks the first bind. The constructor replaces the -1 start value with 4.
	 */
	public long dirtyFlags = -1;
	public final PositionClickListener clickListener;

	static {
		// Only these two ids get slots. The constructor reads slots 0 to 4, hence the 5 below.
		viewIndexes.put(R.id.tvForPayment, 3);
		viewIndexes.put(R.id.tvAmount, 4);
	}

	public PaymentScheduleBinding(DataBindingComponent binding, View root) {
		this(binding, root, mapBindings(binding, root, 5, null, viewIndexes));
	}

	private PaymentScheduleBinding(DataBindingComponent binding, View root, Object[] objects) {
		super(binding, root, (LinearLayout) objects[0], (Button) objects[2], (TextView) objects[4], (TextView) objects[1]);
		TextView forPaymentText = (TextView) objects[3];
		((LinearLayout) objects[0]).setTag(null);
		((Button) objects[2]).setTag(null);
		((TextView) objects[1]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		// onItemClick ignores the id, because only the action button uses this listener.
		this.clickListener = new PositionClickListener(this, 1);
		synchronized(this) {
	    	dirtyFlags = 4;
	    }
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
		    if (dirtyFlags != 0) {
		        return true;
		    }
		    return false;
		}
	}

	@Override
	public final boolean onFieldChange(int type, Object obj, int id) {
		LiveData liveData;
		boolean field;
		switch (type) {
			case 0:
				liveData = (LiveData) obj;
				if (id == 0) {
					field = true;
					synchronized(this) {
				    	dirtyFlags |= 1;
				    }
				} else {
					field = false;
				}
				return field;
			default:
				return false;
		}
	}

	@Override
	public final void setViewModel(PaymentScheduleViewModel paymentScheduleViewModel) {
		this.viewModel = paymentScheduleViewModel;
		synchronized(this) {
	    	dirtyFlags |= 2;
	    }
		notifyPropertyChanged(BR.viewModel);
		requestRebind();
	}

	@Override
	public final void onItemClick(View view, int id) {
		PaymentScheduleViewModel paymentScheduleViewModel = this.viewModel;
		if (paymentScheduleViewModel != null) {
			// With no selected schedule, or a null amount, append(Object) writes the word null
			// into the message.
			StringBuilder message = new StringBuilder("This option is in development so u didn't pay ");
			MembershipPaymentSchedule schedule = paymentScheduleViewModel.selectedSchedule.getValue();
			Object amount = null;
			if (schedule != null) {
				amount = schedule.getAmount();
			}
			message.append(amount);
			message.append('.');
			String text = message.toString();
			Toast.makeText(paymentScheduleViewModel.c_4, text, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void executeBindings() {
		long k;
		synchronized(this) {
	    	// Snapshot and clear under the lock, so a change arriving during this pass sets fresh
	    	// bits for the next one.
	    	k = dirtyFlags;
	    	dirtyFlags = 0;
	    }
		PaymentScheduleViewModel paymentScheduleViewModel = this.viewModel;
		String substring = null;
		DateTime date = null;
		// 7 is 1|2|4, so a schedule change, a new view model or the first bind all rebuild the
		// subtitle. With no date, the string resource gets a null argument.
		if ((7 & k) != 0) {
			MutableLiveData<MembershipPaymentSchedule> selectedSchedule;
			if (paymentScheduleViewModel != null) {
				selectedSchedule = paymentScheduleViewModel.selectedSchedule;
			} else {
				selectedSchedule = null;
			}
			updateLiveDataRegistration(0, selectedSchedule);
			MembershipPaymentSchedule schedule = null;
			if (selectedSchedule != null) {
				schedule = selectedSchedule.getValue();
			}
			if (schedule != null) {
				date = schedule.getDate();
			}
			if (date != null) {
				substring = date.format("dd.MM.yyyy");
			}
			substring = this.subtitleText.getResources().getString(R.string.payment_schedule_bottom_sheet_title, substring);
		}
		if ((k & 4) != 0) {
			// Only the first bind sets the listener. Replacing the view model does not rewire it.
			this.actionButton.setOnClickListener(this.clickListener);
		}
		if ((k & 7) != 0) {
			TextViewBindingAdapter.setText(this.subtitleText, substring);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (BR.viewModel == variableId) {
			setViewModel((PaymentScheduleViewModel) variable);
			return true;
		}
		return false;
	}
}
