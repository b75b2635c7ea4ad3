/*
 * Drives the week picker from a BookingDatePickerViewModel. selectedEmployee and selectedDate,
 * both DateTime values, set the action button's alpha, and isLoading switches between the progress
 * bar and the content layout. onItemClick, the callback handed to the button's click listener,
 * posts to closeEvent whether the two values fall on the same day. Changes arrive through l(),
 * setViewModel and invalidateAll as bits in mDirtyFlags; g() takes and clears those bits under the
 * lock and rewrites only the views whose masks they touch.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import app.booking.picker.BookingDatePickerViewModel;
import app.ui.common.DateTime;
import app.listeners.PositionClickListener;
import layout.IncludedLayoutBinding;

public final class WeekPickerBindingImpl extends AbstractWeekPickerBinding implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 1 is selectedEmployee, 2 isLoading, 4 selectedDate, 8 a new model and 0x10 full
     * invalidation; bits from 0x20 upward are set only in g()'s local copy to note branches.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView7;
    /**
     * Created once with position 1 and this binding as its callback; it is attached to the action
     * button only on a full pass.
     */
    public final PositionClickListener mCallback5;

    static {
        // Positions 5 to 8 of the 9-slot array come from this table. Position 0 is the
        // LinearLayout, 1 the progress bar, 2 the content layout, 3 the action button and 4 an
        // optional included layout.
        VIEW_IDS.put(R.id.emptyView, 5);
        VIEW_IDS.put(R.id.rvWeekView, 6);
        VIEW_IDS.put(R.id.tvPickerTitle, 7);
        VIEW_IDS.put(R.id.layoutTimes, 8);
    }

    public WeekPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private WeekPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[3], (TextView) bindings[5], (FlexboxLayout) bindings[8], (ProgressBar) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[7]);
        this.actionButton.setTag(null);

        // Position 4 is null when the layout has no such include, so it is bound only if present.
        Object childView = bindings[4];
        if (childView != null) {
            IncludedLayoutBinding.bind((View) childView);
        }

        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[2];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback5 = new PositionClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        n();
    }

    @Override
    public void onItemClick(View view, int position) {
        DateTime itemClick;
        DateTime onItemClick;
        BookingDatePickerViewModel model = this.viewModel;
        // Nothing happens without a model or when selectedEmployee or selectedDate holds null.
        // Otherwise closeEvent gets true for two times on one date and false for different days.
        if ((model != null ? 1 : 0) != 0 && (itemClick = (DateTime) model.selectedEmployee.getValue()) != null && (onItemClick = (DateTime) model.selectedDate.getValue()) != null) {
            model.closeEvent.setValue(itemClick.isSameDay(onItemClick));
        }
    }

    /**
     * Reads the mask under the lock and resets it, so a change that arrives during the pass sets a
     * fresh bit for the next one.
     */
    @Override
    public final void g() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookingDatePickerViewModel model = this.viewModel;
        DateTime selectedEmployee;
        int hasSelectedEmployee;
        int progressVisibility;
        int contentVisibility;
        if ((0x1fL & flags) != 0L) {
            // 0x1d includes selectedDate's bit 4, so a date change reruns this section and,
            // through bit 0x40, rereads the date.
            long selectedEmployeeSectionFlags = flags & 0x1dL;
            if (selectedEmployeeSectionFlags != 0L) {
                androidx.lifecycle.MutableLiveData<DateTime> selectedEmployeeObservable;
                if (model != null) {
                    selectedEmployeeObservable = model.selectedEmployee;
                } else {
                    selectedEmployeeObservable = null;
                }
                x(0, selectedEmployeeObservable);
                if (selectedEmployeeObservable != null) {
                    selectedEmployee = selectedEmployeeObservable.getValue();
                } else {
                    selectedEmployee = null;
                }
                if (selectedEmployee != null) {
                    hasSelectedEmployee = 1;
                } else {
                    hasSelectedEmployee = 0;
                }
                if (selectedEmployeeSectionFlags != 0L) {
                    if (hasSelectedEmployee != 0) {
                        flags |= 0x40L;
                    } else {
                        flags |= 0x20L;
                    }
                }
            } else {
                selectedEmployee = null;
                hasSelectedEmployee = 0;
            }
            // 0x1a covers isLoading, a new model and full invalidation. Busy shows the progress
            // bar (0) and hides the content (8); idle does the reverse.
            long isBusySectionFlags = flags & 0x1aL;
            if (isBusySectionFlags != 0L) {
                androidx.databinding.ObservableBoolean mIsBusyObservable;
                if (model != null) {
                    mIsBusyObservable = model.isLoading;
                } else {
                    mIsBusyObservable = null;
                }
                y(1, mIsBusyObservable);
                boolean b;
                if (mIsBusyObservable != null) {
                    b = mIsBusyObservable.get();
                } else {
                    b = false;
                }
                if (isBusySectionFlags != 0L) {
                    if (b) {
                        flags |= 0x400L | 4096L;
                    } else {
                        flags |= 0x200L | 2048L;
                    }
                }
                contentVisibility = 8;
                progressVisibility = b ? 0 : 8;
                if (!b) {
                    contentVisibility = 0;
                }
            } else {
                progressVisibility = 0;
                contentVisibility = 0;
            }
        } else {
            selectedEmployee = null;
            hasSelectedEmployee = 0;
            progressVisibility = 0;
            contentVisibility = 0;
        }
        boolean selectedEmployeeEquals;
        // 0x40 is set only when selectedEmployee is non-null, so selectedDate is read, and its
        // slot 2 passed to x(), only in that case. A null selectedEmployee leaves the alpha at
        // 0.5.
        if ((0x40L & flags) != 0L) {
            androidx.lifecycle.MutableLiveData<DateTime> selectedDateObservable;
            if (model != null) {
                selectedDateObservable = model.selectedDate;
            } else {
                selectedDateObservable = null;
            }
            x(2, selectedDateObservable);
            DateTime employeeDate;
            if (selectedDateObservable != null) {
                employeeDate = selectedDateObservable.getValue();
            } else {
                employeeDate = null;
            }
            if (employeeDate != null) {
                selectedEmployeeEquals = employeeDate.isSameDay(selectedEmployee);
            } else {
                selectedEmployeeEquals = false;
            }
        } else {
            selectedEmployeeEquals = false;
        }
        long alphaSectionFlags = flags & 0x1dL;
        float alpha;
        if (alphaSectionFlags != 0L) {
            if (hasSelectedEmployee == 0) {
                selectedEmployeeEquals = false;
            }
            if (alphaSectionFlags != 0L) {
                flags |= selectedEmployeeEquals ? 256L : 128L;
            }
            // The action button is dimmed unless the selected dates fall on the same day.
            alpha = selectedEmployeeEquals ? 1.0F : 0.5F;
        } else {
            // This value is never written, because the alpha write below uses the same 0x1d mask.
            alpha = 0.0F;
        }
        // setAlpha on a View exists from API level 11, hence the version check.
        if ((flags & 0x1dL) != 0L && getBuildSdkInt() >= 11) {
            this.actionButton.setAlpha(alpha);
        }
        // Only bit 0x10 attaches the listener, so it is set on the first pass and after
        // invalidateAll, not on each model change.
        if ((0x10L & flags) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback5);
        }
        if ((flags & 0x1aL) != 0L) {
            this.mboundView7.setVisibility(contentVisibility);
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    /**
     * Slot 0 selectedEmployee raises bit 1, slot 1 isLoading raises bit 2 and slot 2 selectedDate
     * raises bit 4. A nonzero fieldId returns false without marking anything.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeIsBusy(fieldId);
            case 2:
                return onChangeSelectedDate(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeIsBusy(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSelectedDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 lies in both section masks, so the next g() rereads selectedEmployee, isLoading and,
     * when needed, selectedDate from the new model.
     */
    @Override
    public final void setViewModel(BookingDatePickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        e();
        n();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 alone reruns every section and reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted; the cast throws if a non-null value is not a
     * BookingDatePickerViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BookingDatePickerViewModel) variable);
            return true;
        }
        return false;
    }
}
