/*
 * Binds a filter screen to an EmployeesViewModel. Two observable flags (isLoading and hasError)
 * are read, and isLoading is observed in two slots. A loading LiveData and a gym LiveData are
 * observed as well. Together they decide the visibility of the list, the count text and the
 * progress bar, the title text, and whether the root view gets a click listener. Each observed
 * source has its own registration slot and dirty bit, and l routes a slot's change to the
 * onChangeData method that sets that bit. setViewModel sets 0x20, and the constructor and
 * invalidateAll set 0x40. executeBindings takes the bits under the lock, re-reads each source
 * whose mask matches, and touches only the views whose masks matched.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callbacks.EmployeesViewModel;
import app.model.GymId;

@SuppressWarnings("unchecked")
public final class FilterBinding extends ListFabBinding {

    /**
     * Slots 6 to 10 of the mapBindings array hold views found by id. Slots 0 to 5 are read
     * directly by the constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 6);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 7);
        VIEWS_WITH_IDS.put(R.id.ivBack, 8);
        VIEWS_WITH_IDS.put(R.id.imageView4, 9);
        VIEWS_WITH_IDS.put(R.id.fabFilter, 10);
    }

    /**
     * Count view from slot 4. It is visible only while hasError is true.
     */
    public final TextView countView;
    /**
     * Starts with every bit set. The constructor narrows it to 0x40 before the first pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created the first time a listener is needed and reused after that. Each pass that needs it
     * writes the current view model into it.
     */
    public FilterClickListener clickListener;

    public FilterBinding(DataBindingComponent bindingComponent, View view) {
        // 11 slots, matching the highest index 10 in VIEWS_WITH_IDS.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, VIEWS_WITH_IDS));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View view, Object[] arrobject) {
        super(bindingComponent, view, (ConstraintLayout) arrobject[1], (ExtendedFloatingActionButton) arrobject[10],
                (ImageView) arrobject[8], (ProgressBar) arrobject[5], (RecyclerView) arrobject[3],
                (Toolbar) arrobject[6], (TextView) arrobject[2]);
        root.setTag(null);
        ((RelativeLayout) arrobject[0]).setTag(null);
        this.countView = (TextView) arrobject[4];
        this.countView.setTag(null);
        this.progress.setTag(null);
        list.setTag(null);
        this.title.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 0x40 marks a full rebind, so the first pass reads every source.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bits 0x1-0x10 mark the observed fields, 0x20 the view model, 0x40 a full rebind.
        EmployeesViewModel employeesViewModel = this.viewModel;
        boolean loading;
        boolean clickable;
        ObservableBoolean refreshingState;
        boolean refreshing;
        int countVisibility;
        String gymName;
        int progressVisibility;
        // 0x7f covers all seven input bits. Each block below tests its own bit plus 0x20 and 0x40,
        // so a new view model or a full rebind re-reads every source. For example, 0x65 = 0x40 |
        // 0x20 | 0x4 | 0x1 selects isLoading and hasError, which together decide the list.
        if ((dirtyFlags & 0x7fL) != 0L) {
            long loadingFlags = dirtyFlags & 0x65L;
            if (loadingFlags != 0L) {
                ObservableBoolean loadingState;
                if (employeesViewModel != null) {
                    loadingState = employeesViewModel.isLoading;
                } else {
                    loadingState = null;
                }
                // Slot 0 ties later isLoading changes to bit 0x1 through l.
                this.updateRegistration(0, loadingState);
                if (loadingState != null) {
                    loading = loadingState.get();
                } else {
                    loading = false;
                }
                // Bit 0x200 (not loading) is tested after this block to pull in hasError even when
                // only isLoading changed; 0x400 records that loading is true.
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                loading = false;
            }
            long clickFlags = dirtyFlags & 0x62L;
            if (clickFlags != 0L) {
                MutableLiveData<Boolean> loadingLiveData;
                if (employeesViewModel != null) {
                    loadingLiveData = employeesViewModel.loadingLiveData;
                } else {
                    loadingLiveData = null;
                }
                this.updateLiveDataRegistration(1, loadingLiveData);
                // safeUnbox turns a null value into false. With no view model or no value, the
                // root therefore gets no listener.
                clickable = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
                if (clickFlags != 0L) {
                    if (clickable) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                clickable = false;
            }
            // hasError drives the count view, which is VISIBLE only on error, and together with
            // isLoading it also drives the list.
            long refreshingFlags = dirtyFlags & 0x64L;
            if (refreshingFlags != 0L) {
                if (employeesViewModel != null) {
                    refreshingState = employeesViewModel.hasError;
                } else {
                    refreshingState = null;
                }
                this.updateRegistration(2, refreshingState);
                if (refreshingState != null) {
                    refreshing = refreshingState.get();
                } else {
                    refreshing = false;
                }
                if (refreshingFlags != 0L) {
                    if (refreshing) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                countVisibility = refreshing ? 0 : 8;
            } else {
                countVisibility = 0;
                refreshingState = null;
                refreshing = false;
            }
            // 0x68 covers the gym LiveData. The title comes from its value's getName, and a null
            // LiveData or value leaves the title null.
            if ((dirtyFlags & 0x68L) != 0L) {
                MutableLiveData<GymId> simpleDataMutableLiveData;
                if (employeesViewModel != null) {
                    simpleDataMutableLiveData = employeesViewModel.gymLiveData;
                } else {
                    simpleDataMutableLiveData = null;
                }
                this.updateLiveDataRegistration(3, simpleDataMutableLiveData);
                GymId simpleData = simpleDataMutableLiveData != null ? simpleDataMutableLiveData.getValue() : null;
                gymName = simpleData != null ? simpleData.getName() : null;
            } else {
                gymName = null;
            }
            long progressFlags = dirtyFlags & 0x70L;
            if (progressFlags != 0L) {
                ObservableBoolean progressState;
                if (employeesViewModel != null) {
                    progressState = employeesViewModel.isLoading;
                } else {
                    progressState = null;
                }
                // isLoading is registered a second time in slot 4. Its changes set bit 0x10 and
                // update only the progress bar, while slot 0 serves the list.
                this.updateRegistration(4, progressState);
                boolean showProgress = progressState != null ? progressState.get() : false;
                if (progressFlags != 0L) {
                    dirtyFlags |= showProgress ? 4096L : 2048L;
                }
                progressVisibility = !showProgress ? 8 : 0;
            } else {
                progressVisibility = 0;
            }
        } else {
            loading = false;
            countVisibility = 0;
            clickable = false;
            refreshingState = null;
            progressVisibility = 0;
            refreshing = false;
            gymName = null;
        }
        // When only isLoading changed, hasError was skipped above, so it is read here so the list
        // can still hide on error. Example: dirty 0x1 with loading false sets 0x200, hasError true
        // makes refreshing true, and the list becomes GONE.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (employeesViewModel != null) {
                refreshingState = employeesViewModel.hasError;
            }
            this.updateRegistration(2, refreshingState);
            if (refreshingState != null) {
                refreshing = refreshingState.get();
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                dirtyFlags |= !refreshing ? 128L : 256L;
            }
        }
        FilterClickListener filterClickListener;
        // A listener is prepared only when the loading LiveData holds true and a view model
        // exists. Otherwise it stays null.
        if ((dirtyFlags & 0x10000L) != 0L && employeesViewModel != null) {
            filterClickListener = this.clickListener;
            if (filterClickListener == null) {
                filterClickListener = new FilterClickListener();
                this.clickListener = filterClickListener;
            }
            filterClickListener.viewModel = employeesViewModel;
        } else {
            filterClickListener = null;
        }
        long listFlags = dirtyFlags & 0x65L;
        int listVisibility;
        if (listFlags != 0L) {
            // The list hides while loading or on error: loading forces the combined flag to true,
            // and listVisibility is VISIBLE (0) only when both flags are false.
            if (loading) {
                refreshing = true;
            }
            if (listFlags != 0L) {
                dirtyFlags |= refreshing ? 16384L : 8192L;
            }
            listVisibility = !refreshing ? 0 : 8;
        } else {
            listVisibility = 0;
        }
        long rootClickFlags = dirtyFlags & 0x62L;
        // If clickable is false or bit 0x2 is not part of this pass, the listener becomes null. In
        // that case root's listener is replaced with null below, and only when that bit's mask
        // matched.
        if (rootClickFlags == 0L || !clickable) {
            filterClickListener = null;
        }
        if (rootClickFlags != 0L) {
            this.root.setOnClickListener(filterClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.countView.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.progress.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x65L) != 0L) {
            this.list.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // A null gymName passes straight to the text adapter, so a missing gym leaves no title
            // text.
            TextViewBindingAdapter.setText(this.title, gymName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A pending binding exists as long as any dirty bit remains set.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        // Slots map to bits as follows: 0 to 0x1 (isLoading), 1 to 0x2 via onChangeData1 (loading
        // LiveData), 2 to 0x4 via onChangeData3 (hasError), 3 to 0x8 via onChangeData2 (gym
        // LiveData), and 4 to 0x10 via onChangeData4 (isLoading again). Any other slot returns
        // false.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return this.onChangeData4(fieldId);
                    }
                    return this.onChangeData2(fieldId);
                }
                return this.onChangeData3(fieldId);
            }
            return this.onChangeData1(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(EmployeesViewModel employeesViewModel) {
        this.viewModel = employeesViewModel;
        synchronized (this) {
            // Bit 0x20 makes every block re-read its source from the new model and move its
            // registration.
            this.mDirtyFlags |= 32;
        }
        this.e();
        this.requestRebind();
    }

    /**
     * Only fieldId 0 counts as a change of the observed value. Other ids return false and mark
     * nothing.
     */
    public final boolean onChangeData1(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeData2(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeData3(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeData4(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public static final class FilterClickListener
            implements View.OnClickListener {

        public EmployeesViewModel viewModel;

        @Override
        public final void onClick(View view) {
            // Each click sets emptyLiveData to true. viewModel is always set before the listener
            // is attached, because executeBindings assigns it right before handing the listener to
            // root.
            viewModel.emptyLiveData.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Returns to the full-rebind state, so the next pass re-reads every source.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((EmployeesViewModel) variable);
            return true;
        }
        return false;
    }
}
