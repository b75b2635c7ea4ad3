/*
 * Binds a BookingViewModel to three ActionCard views and a send button for booking a visit.
 * Changes to the model's room, selected gym, end date and start date LiveData, or a new model, set
 * bits in dirtyFlags. g() takes and clears those bits under the lock, re-reads only the values
 * they cover, and pushes card texts, card alpha and the button's enabled state to the views.
 * Clicks come back through onItemClick, which raises picker events on the model or sends a visit
 * registration request built from its current values.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.booking2.BookingViewModel;
import app.dispatch.Dispatcher;
import app.listeners.PositionClickListener;
import app.listeners.PositionClickListener.PositionClickCallback;
import app.model.BookingRegistration;
import app.model.RoomData;
import app.model.GymId;
import app.model.VisitRegistrationRequestObject;
import app.ui.common.DateTime;

import com.nfg.fizkult.R;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.widgets.ActionCard;

import com.android.volley.RequestQueue;

public final class ActionCardsBinding2 extends ActionCardsBinding implements PositionClickCallback {
	/**
	 * Gives the ids of views with no bound expressions slots 5 to 11; slots 0 to 4 are the root
	 * layout, the three cards and the button, whose tags the constructor clears.
	 */
	public static final SparseIntArray viewIndexes = new SparseIntArray();
	/**
	 * Pending work as bits: 1 room, 2 selected gym, 4 end date, 8 start date (set through l()), 16
	 * a new view model and 32 a full rebind.
	 */
	public long dirtyFlags = -1;
	public final PositionClickListener onFourthClick;
	public final Button actionButton;
	public final PositionClickListener onSecondClick;
	public final PositionClickListener onThirdClick;
	public final PositionClickListener onFirstClick;

	public ActionCardsBinding2(DataBindingComponent binding, View root) {
		this(binding, root, mapBindings(binding, root, 12, null, viewIndexes));
	}

	private ActionCardsBinding2(DataBindingComponent binding, View root, Object[] objects) {
		super(binding, root, (ActionCard) objects[3], (ActionCard) objects[1], (ActionCard) objects[2]);
		View anchor = (View) objects[10];
		LinearLayout actionLayout = (LinearLayout) objects[11];
		LinearLayout descriptionLayout = (LinearLayout) objects[6];
		View bottomSeparator = (View) objects[9];
		View topSeparator = (View) objects[5];
		TextView descriptionText = (TextView) objects[8];
		TextView titleText = (TextView) objects[7];
		this.firstCard.setTag(null);
		this.secondCard.setTag(null);
		this.thirdCard.setTag(null);
		((ConstraintLayout) objects[0]).setTag(null);
		this.actionButton = (Button) objects[4];
		this.actionButton.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Ids pick the action in onItemClick. firstCard (the date) gets 2 (date picker), secondCard
		// 1 (gym picker), thirdCard (the room) 3 (room picker) and the button 4 (send request).
		this.onFirstClick = new PositionClickListener(this, 2);
		this.onSecondClick = new PositionClickListener(this, 1);
		// onThirdClick (id 4) is set on actionButton and onFourthClick (id 3) on thirdCard in g(),
		// so these two names do not follow card order.
		this.onThirdClick = new PositionClickListener(this, 4);
		this.onFourthClick = new PositionClickListener(this, 3);
		// 32 alone lies inside every mask g() tests (63, 49, 59, 50, 60), so the first pass writes
		// every view and attaches the listeners.
		synchronized(this) {
	    	dirtyFlags = 32;
	    }
		n();
	}

	/**
	 * type is the local field index (0 room, 1 gym, 2 end date, 3 start date); only change id 0
	 * sets a bit and returns true.
	 */
	@Override
	public final boolean l(int type, int id, Object obj) {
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
			case 1:
				liveData = (LiveData) obj;
				return hasPendingChange2(id);
			case 2:
				liveData = (LiveData) obj;
				return hasPendingChange4(id);
			case 3:
				liveData = (LiveData) obj;
				return hasPendingChange8(id);
			default:
				return false;
		}
	}

	/**
	 * hasPendingChange4 and hasPendingChange8 do the same for bits 4 and 8; any id other than 0 is
	 * ignored.
	 */
	public final boolean hasPendingChange2(int id) {
		switch (id) {
			case 0:
				synchronized(this) {
			    	dirtyFlags |= 2;
			    }
				return true;
			default:
				return false;
		}
	}

	public final boolean hasPendingChange4(int id) {
		switch (id) {
			case 0:
				synchronized(this) {
			    	dirtyFlags |= 4;
			    }
				return true;
			default:
				return false;
		}
	}

	public final boolean hasPendingChange8(int id) {
		switch (id) {
			case 0:
				synchronized(this) {
			    	dirtyFlags |= 8;
			    }
				return true;
			default:
				return false;
		}
	}

	/**
	 * Bits 64 and above never reach dirtyFlags: they are set only in the local copy k to record
	 * branches taken (64 gym set, 128 none, 4096 gym and date both set, 8192 one missing, 65536
	 * start date present, 131072 absent) and to steer later steps.
	 */
	@Override
	public final void g() {
		long k;
		synchronized(this) {
	    	k = dirtyFlags;
	    	dirtyFlags = 0;
	    }
		BookingViewModel bookingViewModel = this.viewModel;
		boolean disabled = true;
		MutableLiveData<RoomData> roomLiveData;
		RoomData room;
		boolean noGym;
		MutableLiveData<DateTime> startDateLiveData;
		DateTime startDate;
		boolean noStartDate;
		String roomName;
		String gymName;
		float cardsAlpha;
		if ((k & 63) != 0) {
			// 49 is 32, 16 and 1: the room name is re-read only for a full rebind, a new model or
			// a room change.
			if ((k & 49) != 0) {
				if (bookingViewModel != null) {
					roomLiveData = bookingViewModel.roomTypeOptions;
				} else {
					roomLiveData = null;
				}
				x(0, roomLiveData);
				if (roomLiveData != null) {
					room = roomLiveData.getValue();
				} else {
					room = null;
				}
				if (room != null) {
					roomName = room.getName();
				} else {
					roomName = null;
				}
			} else {
				roomLiveData = null;
				room = null;
				roomName = null;
			}
			// 59 also includes the room and start date bits, because the button state below
			// depends on gym, date and room together.
			if ((k & 59) != 0) {
				MutableLiveData<GymId> selectedGym;
				if (bookingViewModel != null) {
					selectedGym = bookingViewModel.selectedGym;
				} else {
					selectedGym = null;
				}
				x(1, selectedGym);
				GymId gym;
				if (selectedGym != null) {
					gym = selectedGym.getValue();
				} else {
					gym = null;
				}
				// With no gym the date and room cards are dimmed to 0.5; with one they are fully
				// opaque.
				if ((k & 50) != 0) {
					boolean hasGym = gym != null;
					if (hasGym) {
						k |= 2048;
					} else {
						k |= 1024;
					}
					if (gym != null) {
						gymName = gym.getName();
					} else {
						gymName = null;
					}
					if (hasGym) {
						cardsAlpha = 1f;
					} else {
						cardsAlpha = 0.5f;
					}
				} else {
					gymName = null;
					cardsAlpha = 0f;
				}
				noGym = gym == null;
				if (noGym) {
					k |= 128;
				} else {
					k |= 64;
				}
			} else {
				gymName = null;
				noGym = false;
				cardsAlpha = 0f;
			}
			// 60 is 32, 16, 8 and 4, so an end date change alone also re-reads the start date,
			// since both go into one text.
			if ((k & 60) != 0) {
				if (bookingViewModel != null) {
					startDateLiveData = bookingViewModel.startDate;
				} else {
					startDateLiveData = null;
				}
				x(3, startDateLiveData);
				if (startDateLiveData != null) {
					startDate = startDateLiveData.getValue();
				} else {
					startDate = null;
				}
				noStartDate = startDate == null;
				if (noStartDate) {
					k |= 131072;
				} else {
					k |= 65536;
				}
			} else {
				startDateLiveData = null;
				startDate = null;
				noStartDate = false;
			}
		} else {
			roomLiveData = null;
			room = null;
			startDateLiveData = null;
			startDate = null;
			roomName = null;
			gymName = null;
			noGym = false;
			noStartDate = false;
			cardsAlpha = 0f;
		}
		// The start date is only needed here when a gym is selected
		if ((k & 64) != 0) {
			if (bookingViewModel != null) {
				startDateLiveData = bookingViewModel.startDate;
			}
			x(3, startDateLiveData);
			if (startDateLiveData != null) {
				startDate = startDateLiveData.getValue();
			}
			noStartDate = startDate == null;
			if ((k & 60) != 0) {
				if (noStartDate) {
					k |= 131072;
				} else {
					k |= 65536;
				}
			}
		}
		// The button can be enabled only when gym and start date are both set; incomplete is true
		// if either is missing.
		boolean incomplete;
		if ((k & 59) != 0) {
			if (noGym) {
				incomplete = true;
			} else {
				incomplete = noStartDate;
			}
			if (incomplete) {
				k |= 8192;
			} else {
				k |= 4096;
			}
		} else {
			incomplete = false;
		}
		boolean noRoom;
		// The room is looked up only when gym and date are set; otherwise noRoom stays false, and
		// disabled keeps its initial true.
		if ((k & 4096) != 0) {
			if (bookingViewModel != null) {
				roomLiveData = bookingViewModel.roomTypeOptions;
			}
			x(0, roomLiveData);
			noRoom = (roomLiveData != null ? roomLiveData.getValue() : room) == null;
		} else {
			noRoom = false;
		}
		String dateRange;
		// Built only when a start date exists: the start gets day, month, year and time, the end
		// only hours and minutes, and both fill common_date_range.
		if ((k & 65536) != 0) {
			String start = startDate != null ? startDate.format2("dd MMMM yyyy, HH:mm") : null;
			MutableLiveData<DateTime> endDateLiveData;
			if (bookingViewModel != null) {
				endDateLiveData = bookingViewModel.endDate;
			} else {
				endDateLiveData = null;
			}
			x(2, endDateLiveData);
			DateTime endDate;
			if (endDateLiveData != null) {
				endDate = endDateLiveData.getValue();
			} else {
				endDate = null;
			}
			String end = endDate != null ? endDate.format2("HH:mm") : null;
			dateRange = this.firstCard.getResources().getString(R.string.common_date_range, start, end);
		} else {
			dateRange = null;
		}
		boolean enabled;
		float buttonAlpha;
		// Gym, start date and room all set give disabled false, an enabled button at alpha 1; any
		// one missing leaves it disabled at alpha 0.5.
		if ((k & 59) != 0) {
			if (!incomplete) {
				disabled = noRoom;
			}
			if (disabled) {
				k |= 512 | 32768;
			} else {
				k |= 256 | 16384;
			}
			enabled = !disabled;
			buttonAlpha = disabled ? 0.5f : 1f;
		} else {
			enabled = false;
			buttonAlpha = 0f;
		}
		long dateFlags = k & 60;
		// Without a start date the first card gets an empty string; null only when its bits are
		// clear, and then no text is set.
		String dateText = dateFlags != 0 ? (noStartDate ? "" : dateRange) : null;
		if ((k & 50) != 0) {
			// View.setAlpha exists only from API 11.
			if (getBuildSdkInt() >= 11) {
				this.firstCard.setAlpha(cardsAlpha);
				this.thirdCard.setAlpha(cardsAlpha);
			}
			this.secondCard.setDescriptionText(gymName);
		}
		// Listeners are attached only on a full rebind, not on each data change.
		if ((k & 32) != 0) {
			this.firstCard.setOnClickListener(this.onFirstClick);
			this.secondCard.setOnClickListener(this.onSecondClick);
			this.thirdCard.setOnClickListener(this.onFourthClick);
			this.actionButton.setOnClickListener(this.onThirdClick);
		}
		if (dateFlags != 0) {
			this.firstCard.setDescriptionText(dateText);
		}
		if ((k & 49) != 0) {
			this.thirdCard.setDescriptionText(roomName);
		}
		if ((k & 59) != 0) {
			if (getBuildSdkInt() >= 11) {
				this.actionButton.setAlpha(buttonAlpha);
			}
			this.actionButton.setEnabled(enabled);
		}
	}

	/**
	 * Bit 16 lies in every data mask of g(), so all views are recomputed against the new model.
	 */
	@Override
	public final void setViewModel(BookingViewModel bookingViewModel) {
		this.viewModel = bookingViewModel;
		synchronized(this) {
	    	dirtyFlags |= 16;
	    }
		e();
		n();
	}

	/**
	 * With no view model, or an id outside 1 to 4, a click does nothing.
	 */
	@Override
	public final void onItemClick(View view, int id) {
		BookingViewModel bookingViewModel = this.viewModel;
		switch (id) {
			case 1:
				if (bookingViewModel != null) {
					bookingViewModel.gymPickerEvent.setValue(Boolean.TRUE);
				}
				break;
			// The date and room picker events fire even without a gym, carrying false; true only
			// once a gym is chosen.
			case 2:
				if (bookingViewModel != null) {
					bookingViewModel.datePickerEvent.setValue(bookingViewModel.selectedGym.getValue() != null);
				}
				break;
			case 3:
				if (bookingViewModel != null) {
					bookingViewModel.roomPickerEvent.setValue(bookingViewModel.selectedGym.getValue() != null);
				}
				break;
			case 4:
				if (bookingViewModel != null) {
					// Sets isLoading, then sends the current gym uid, room uid and both dates, any
					// of which may be null, with a Dispatcher made from 25 and the model plus
					// refreshCallback.
					bookingViewModel.isLoading.set(true);
					GymId gym = bookingViewModel.selectedGym.getValue();
					String gymUid = gym != null ? gym.getUid() : null;
					RoomData room = bookingViewModel.roomTypeOptions.getValue();
					String roomUid = room != null ? room.getUid() : null;
					DateTime startDate = bookingViewModel.startDate.getValue();
					DateTime endDate = bookingViewModel.endDate.getValue();
					VisitRegistrationRequestObject visitRegistrationRequest = new VisitRegistrationRequestObject(gymUid, roomUid, startDate, endDate);
					Application application = bookingViewModel.getApplication();
					ApiRequest request = new ApiRequest<>(application, RequestType.VisitRegistration, BookingRegistration.class, visitRegistrationRequest, new Dispatcher(25, bookingViewModel), bookingViewModel.refreshCallback);
					RequestQueue requestQueue = App.requestQueue;
					App.AppAccessors.getRequestQueue().add(request);
				}
				break;
		}
	}

	/**
	 * True while any bit still waits for g().
	 */
	@Override
	public final boolean i() {
		synchronized(this) {
		    if (dirtyFlags != 0) {
		        return true;
		    }
		    return false;
		}
	}

	static {
		viewIndexes.put(R.id.separatorTop, 5);
		viewIndexes.put(R.id.layoutDescription, 6);
		viewIndexes.put(R.id.tvTitle, 7);
		viewIndexes.put(R.id.tvDescription, 8);
		viewIndexes.put(R.id.separatorBottom, 9);
		viewIndexes.put(R.id.anchor, 10);
		viewIndexes.put(R.id.layoutAction, 11);
	}

	/**
	 * Overwrites instead of OR-ing, dropping pending data bits; 32 alone still reaches every mask
	 * in g().
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 32;
		}
		requestRebind();
	}

	/**
	 * Any id other than BR.viewModel returns false to show it was not taken.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (BR.viewModel == variableId) {
			setViewModel((BookingViewModel) variable);
			return true;
		}
		return false;
	}
}
