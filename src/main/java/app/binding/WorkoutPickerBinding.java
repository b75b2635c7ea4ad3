/*
 * Binds a date picker screen to a BookingDatePickerViewModel. It shows the selected date as text,
 * uses the loading state to swap the content layout for a progress bar, and sets a button's
 * opacity and click result from whether the selected date matches the start date. setViewModel, or
 * a change to one of the three observed values (startDate, isLoading and selectedDate in slots 0,
 * 1 and 2), sets bits in mDirtyFlags and requests a rebind. executeBindings then tests those bits
 * against masks so that each view is updated only when one of its inputs changed.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.booking.visitdate.BookingDatePickerViewModel;
import app.listeners.PositionClickListener;
import app.ui.common.DateTime;
import hammer.system.onsport.widgets.EmptyView;
import layout.IncludedLayoutBinding;

public final class WorkoutPickerBinding extends app.binding.EmptyStateBinding implements app.listeners.PositionClickListener.PositionClickCallback {

    /**
     * The ids here take slots 6 to 11 of the 12-slot array; slots 1 to 5 are tagged views, and
     * slot 5 is the included layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: date, bit 1: times, bit 2: selectedDate, bit 3: view model, bit 4: initial bind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout contentLayout;
    /**
     * Position 1 is passed back into onItemClick, which ignores it.
     */
    public final PositionClickListener buttonClickListener;

    static {
        sViewsWithIds.put(R.id.rvWeekView, 6);
        sViewsWithIds.put(R.id.layoutDurations, 7);
        sViewsWithIds.put(R.id.tvPickerTitle, 8);
        sViewsWithIds.put(R.id.emptyView, 9);
        sViewsWithIds.put(R.id.layoutTimes, 10);
        sViewsWithIds.put(R.id.actionLayout, 11);
    }

    public WorkoutPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private WorkoutPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[4], (EmptyView) bindings[9], (FlexboxLayout) bindings[7],
                (FlexboxLayout) bindings[10], (ProgressBar) bindings[1], (RecyclerView) bindings[6],
                (TextView) bindings[3]);
        this.button.setTag(null);
        // The included layout is bound only when its slot was filled.
        Object includedView = bindings[5];
        if (includedView != null) {
            IncludedLayoutBinding.bind((View) includedView);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.progressBar.setTag(null);
        this.textDate.setTag(null);
        root.setTag(R.id.dataBinding, this);
        buttonClickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // Bit 0x10 falls inside every mask in executeBindings, so the first pass binds all
            // views. With no view model yet, it shows the content, hides the progress bar, clears
            // the date text and sets the button alpha to 0.5.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(BookingDatePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is in all three masks, so a new view model refreshes every view and
            // registers all three observables again.
            mDirtyFlags |= 0x8L;
        }
        e();
        requestRebind();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        // The slot numbers match the registrations in executeBindings: 0 is startDate, 1 is
        // isLoading and 2 is selectedDate. Only field id 0 marks a change.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelTimes(fieldId);
            case 2:
                return onChangeViewModelSelectedDate(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelTimes(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSelectedDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BookingDatePickerViewModel viewModel = mViewModel;
        MutableLiveData<DateTime> viewModelSelectedDate = null;
        DateTime viewModelDateLiveDataGetValue;
        boolean hasDate;
        int contentVisibility;
        int progressVisibility;
        DateTime viewModelSelectedDateLiveDataGetValue;
        String viewModelSelectedDateCompat;

        // 0x1f is the union of the three masks below, so when no relevant bit is set the whole
        // read phase is skipped.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x1d covers the startDate, selectedDate, view model and initial bits, which are the
            // inputs of the button alpha. 0x20 or 0x40 records whether a start date exists.
            if ((dirtyFlags & 0x1dL) != 0L) {
                MutableLiveData<DateTime> viewModelDateLiveData = viewModel != null ? viewModel.startDate : null;
                updateLiveDataRegistration(0, viewModelDateLiveData);
                viewModelDateLiveDataGetValue = viewModelDateLiveData != null ? viewModelDateLiveData.getValue() : null;
                hasDate = viewModelDateLiveDataGetValue != null;
                if (hasDate) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            } else {
                viewModelDateLiveDataGetValue = null;
                hasDate = false;
            }
            // 0x1a leaves out both dates, so a loading change only touches the two visibilities.
            // For example, isLoading true gives the content GONE and the progress bar VISIBLE.
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableBoolean viewModelTimesLiveData = viewModel != null ? viewModel.isLoading : null;
                updateRegistration(1, viewModelTimesLiveData);
                boolean viewModelTimes = viewModelTimesLiveData != null ? viewModelTimesLiveData.get() : false;
                if (viewModelTimes) {
                    dirtyFlags |= 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L;
                }
                contentVisibility = viewModelTimes ? View.GONE : View.VISIBLE;
                progressVisibility = viewModelTimes ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = 0;
                progressVisibility = 0;
            }
            // Registering slot 2 again here keeps selectedDate observed. The text is the date
            // formatted with "dd MMMM", or null when no date is selected.
            if ((dirtyFlags & 0x1cL) != 0L) {
                viewModelSelectedDate = viewModel != null ? viewModel.selectedDate : null;
                updateLiveDataRegistration(2, viewModelSelectedDate);
                viewModelSelectedDateLiveDataGetValue = viewModelSelectedDate != null ? viewModelSelectedDate.getValue() : null;
                viewModelSelectedDateCompat = viewModelSelectedDateLiveDataGetValue != null
                        ? viewModelSelectedDateLiveDataGetValue.format2("dd MMMM") : null;
            } else {
                viewModelSelectedDateLiveDataGetValue = null;
                viewModelSelectedDateCompat = null;
            }
        } else {
            viewModelDateLiveDataGetValue = null;
            viewModelSelectedDateLiveDataGetValue = null;
            viewModelSelectedDateCompat = null;
            hasDate = false;
            contentVisibility = 0;
            progressVisibility = 0;
        }

        boolean isSameDay;
        // When only startDate changed (bit 0x1), the 0x1c block was skipped and selectedDate was
        // never read, so it is fetched and registered again here before the days are compared.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (viewModel != null) {
                viewModelSelectedDate = viewModel.selectedDate;
            }
            updateLiveDataRegistration(2, viewModelSelectedDate);
            if (viewModelSelectedDate != null) {
                viewModelSelectedDateLiveDataGetValue = viewModelSelectedDate.getValue();
            }
            if (viewModelSelectedDateLiveDataGetValue != null) {
                isSameDay = viewModelSelectedDateLiveDataGetValue.isSameDay(viewModelDateLiveDataGetValue);
            } else {
                isSameDay = false;
            }
        } else {
            isSameDay = false;
        }

        float buttonAlpha;
        if ((dirtyFlags & 0x1dL) != 0L) {
            // Without a start date the button cannot match. For example, a start and selected date
            // on the same day give alpha 1.0, while different days or a missing start date give
            // 0.5.
            if (!hasDate) {
                isSameDay = false;
            }
            dirtyFlags |= isSameDay ? 0x100L : 0x80L;
            buttonAlpha = isSameDay ? 1.0F : 0.5F;
        } else {
            buttonAlpha = 0.0F;
        }

        // View.setAlpha exists from API level 11, hence the version check.
        if ((dirtyFlags & 0x1dL) != 0L && getBuildSdkInt() >= 11) {
            this.button.setAlpha(buttonAlpha);
        }
        // The listener never changes, so it is attached only on the construction or invalidateAll
        // bit.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.button.setOnClickListener(buttonClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.textDate, viewModelSelectedDateCompat);
        }
    }

    @Override
    public final void onItemClick(View callbackArg_0, int callbackArg_1) {
        // The values are read at click time rather than taken from the last bind. closeSignal
        // receives whether the two dates fall on the same day, and nothing is posted when the view
        // model, start date or selected date is missing.
        BookingDatePickerViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            DateTime date = viewModel.startDate.getValue();
            if (date != null) {
                DateTime selectedDate = viewModel.selectedDate.getValue();
                if (selectedDate != null) {
                    viewModel.closeSignal.setValue(date.isSameDay(selectedDate));
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted, and its value is cast to BookingDatePickerViewModel;
        // any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((BookingDatePickerViewModel) variable);
            return true;
        }
        return false;
    }
}
