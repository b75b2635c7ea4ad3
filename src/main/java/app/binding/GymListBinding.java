/*
 * Keeps a list screen in step with a TrainingViewModel: a 64-bit dirty mask records which of four
 * observed model values, the model itself or a full invalidation changed, and g() recomputes only
 * the views whose masks overlap those bits. From isLoading it sets the progress bar, from hasError
 * the message text, from both of them the list visibility, from loading the root click handler,
 * and from gym the name shown in emptyText. The l() callback and setModel raise bits, i() reports
 * pending ones, and g() consumes them under the same lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.GymId;
import app.training2.TrainingViewModel;

public final class GymListBinding extends ListScreenBinding4 {
    /**
     * Maps layout view ids to positions 6 to 11 of the 12-slot array; positions 0 to 5, such as
     * the progress bar at 4 and the message at 5, are cast in the constructor without entries
     * here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public FilterClickListener filterClickListener;
    /**
     * Bit 1 is isLoading, 2 loading, 4 hasError, 8 gym, 0x10 a new model and 0x20 full
     * invalidation; higher bits are set only in g()'s local copy to note which branch each value
     * took. The constructor replaces the initial -1 with 0x20.
     */
    public long dirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final TextView messageText;

    static {
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(R.id.tvTitle, 7);
        VIEW_IDS.put(R.id.ivBack, 8);
        VIEW_IDS.put(R.id.imageView4, 9);
        VIEW_IDS.put(R.id.swipeRefresh, 10);
        VIEW_IDS.put(R.id.btnFilter, 11);
    }

    public GymListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    // Receives the views mapped from the layout, indexed by binding position.
    private GymListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExtendedFloatingActionButton) bindings[11], (ConstraintLayout) bindings[1], (ImageView) bindings[8], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[10], (Toolbar) bindings[6], (TextView) bindings[2]);

        this.rootLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.messageText = (TextView) bindings[5];
        this.messageText.setTag(null);
        this.itemList.setTag(null);
        this.emptyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starting at 0x20, a bit that every section mask contains, makes the first g() compute
        // all views.
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        n();
    }

    /**
     * Takes and clears the dirty mask under the lock. For each section whose mask overlaps the
     * taken bits, it reads that value from the model, treating a null model or holder as false or
     * null. Only then does it write the views whose masks are dirty.
     */
    @Override
    public final void g() {
        long sectionFlags;
        synchronized (this) {
            sectionFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrainingViewModel model = this.model;
        boolean isBusyValue;
        int progressVisibility;
        boolean isLoadingValue;
        androidx.databinding.ObservableBoolean intentObservable;
        int messageVisibility;
        String gymName;
        int hasGymName;
        boolean intentValue;
        if ((0x3fL & sectionFlags) != 0L) {
            // 0x35 covers isLoading, hasError, a new model and full invalidation, because the list
            // visibility needs isLoading as well as the progress bar does.
            long busySectionFlags = sectionFlags & 0x35L;
            if (busySectionFlags != 0L) {
                androidx.databinding.ObservableBoolean isBusyObservable;
                if (model != null) {
                    isBusyObservable = model.isLoading;
                } else {
                    isBusyObservable = null;
                }
                y(0, isBusyObservable);
                if (isBusyObservable != null) {
                    isBusyValue = isBusyObservable.get();
                } else {
                    isBusyValue = false;
                }
                if (busySectionFlags != 0L) {
                    if (isBusyValue) {
                        sectionFlags |= 0x200L;
                    } else {
                        sectionFlags |= 0x100L;
                    }
                }
                if ((sectionFlags & 0x31L) != 0L) {
                    sectionFlags |= isBusyValue ? 8192L : 4096L;
                }
                // Progress is VISIBLE (0) while isLoading is true and GONE (8) otherwise.
                if ((sectionFlags & 0x31L) != 0L && !isBusyValue) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                isBusyValue = false;
                progressVisibility = 0;
            }
            long loadingSectionFlags = sectionFlags & 0x32L;
            if (loadingSectionFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> isLoadingObservable;
                if (model != null) {
                    isLoadingObservable = model.loading;
                } else {
                    isLoadingObservable = null;
                }
                x(1, isLoadingObservable);
                // safeUnbox turns a missing LiveData value into false, so a model with no value
                // yet leaves the handler detached.
                isLoadingValue = safeUnbox(isLoadingObservable != null ? isLoadingObservable.getValue() : null);
                if (loadingSectionFlags != 0L) {
                    if (isLoadingValue) {
                        sectionFlags |= 0x20000L;
                    } else {
                        sectionFlags |= 0x10000L;
                    }
                }
            } else {
                isLoadingValue = false;
            }
            long intentSectionFlags = sectionFlags & 0x34L;
            if (intentSectionFlags != 0L) {
                if (model != null) {
                    intentObservable = model.hasError;
                } else {
                    intentObservable = null;
                }
                y(2, intentObservable);
                if (intentObservable != null) {
                    intentValue = intentObservable.get();
                } else {
                    intentValue = false;
                }
                if (intentSectionFlags != 0L) {
                    if (intentValue) {
                        sectionFlags |= 0x80L;
                    } else {
                        sectionFlags |= 0x40L;
                    }
                }
                // hasError true shows the message (0); false hides it (8).
                if (!intentValue) {
                    messageVisibility = 8;
                } else {
                    messageVisibility = 0;
                }
            } else {
                intentObservable = null;
                intentValue = false;
                messageVisibility = 0;
            }
            long gymSectionFlags = sectionFlags & 0x38L;
            if (gymSectionFlags != 0L) {
                androidx.lifecycle.MutableLiveData<GymId> gymObservable;
                if (model != null) {
                    gymObservable = model.gym;
                } else {
                    gymObservable = null;
                }
                x(3, gymObservable);
                GymId gym;
                if (gymObservable != null) {
                    gym = gymObservable.getValue();
                } else {
                    gym = null;
                }
                // A null gym and a gym with a null name both lead to the fallback text applied
                // further down.
                if (gym != null) {
                    gymName = gym.getName();
                } else {
                    gymName = null;
                }
                if (gymName != null) {
                    hasGymName = 1;
                } else {
                    hasGymName = 0;
                }
                if (gymSectionFlags != 0L) {
                    sectionFlags |= hasGymName != 0 ? 2048L : 1024L;
                }
            } else {
                gymName = null;
                hasGymName = 0;
            }
        } else {
            intentObservable = null;
            gymName = null;
            isBusyValue = false;
            progressVisibility = 0;
            isLoadingValue = false;
            hasGymName = 0;
            intentValue = false;
            messageVisibility = 0;
        }
        // Bit 0x100 means isLoading was read as false. The list visibility then depends on
        // hasError, so hasError is read again even when only bit 1 changed and its own section did
        // not run. When isLoading is true the list is hidden regardless, and the read is skipped.
        if ((sectionFlags & 0x100L) != 0L) {
            if (model != null) {
                intentObservable = model.hasError;
            }
            y(2, intentObservable);
            if (intentObservable != null) {
                intentValue = intentObservable.get();
            }
            if ((sectionFlags & 0x34L) != 0L) {
                sectionFlags |= intentValue ? 128L : 64L;
            }
        }
        FilterClickListener listener;
        // Bit 0x20000 means loading was read as true; the handler instance is created once, cached
        // in filterClickListener, and pointed at the current model before use.
        if ((0x20000L & sectionFlags) != 0L && model != null) {
            listener = this.filterClickListener;
            if (listener == null) {
                listener = new FilterClickListener();
                this.filterClickListener = listener;
            }
            listener.viewModel = model;
        } else {
            listener = null;
        }
        // When gym has no name, emptyText shows the common_gym_empty string resource instead.
        if ((sectionFlags & 0x38L) != 0L) {
            if (hasGymName == 0) {
                gymName = this.emptyText.getResources().getString(R.string.common_gym_empty);
            }
        } else {
            gymName = null;
        }
        long listSectionFlags = sectionFlags & 0x35L;
        int listVisibility;
        // The list is hidden (8) when isLoading or hasError is true and shown (0) only when both
        // are false. For example, isLoading false and hasError true gives list 8, message 0 and
        // progress 8.
        if (listSectionFlags != 0L) {
            if (isBusyValue) {
                intentValue = true;
            }
            if (listSectionFlags != 0L) {
                sectionFlags |= intentValue ? 32768L : 16384L;
            }
            listVisibility = intentValue ? 8 : 0;
        } else {
            listVisibility = 0;
        }
        long clickSectionFlags = 0x32L & sectionFlags;
        // The click listener is only attached while the loading flag is set.
        if (clickSectionFlags == 0L || !isLoadingValue) {
            listener = null;
        }
        // setOnClickListener is called with null when loading is false, which removes a handler
        // set earlier.
        if (clickSectionFlags != 0L) {
            this.rootLayout.setOnClickListener(listener);
        }
        if ((sectionFlags & 0x31L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((sectionFlags & 0x34L) != 0L) {
            this.messageText.setVisibility(messageVisibility);
        }
        if ((sectionFlags & 0x35L) != 0L) {
            this.itemList.setVisibility(listVisibility);
        }
        if ((sectionFlags & 0x38L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, gymName);
        }
    }

    /**
     * Maps each observed slot to its dirty bit: slot 0 isLoading to 1, slot 1 loading to 2, slot 2
     * hasError to 4 and slot 3 gym to 8. A nonzero fieldId changes nothing and returns false.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeIsLoading(fieldId);
            case 2:
                return onChangeIntent(fieldId);
            case 3:
                return onChangeGym(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIntent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeGym(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is in every section mask, so the next g() reads all four values from the new model,
     * even a null one.
     */
    @Override
    public final void setModel(TrainingViewModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        e();
        n();
    }

    /**
     * True while any change or invalidation bit is still waiting for g().
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Root click handler that is attached only while loading is true; a click sets gymMissing to
     * true. Its viewModel is assigned in g() from a non-null model before the handler is attached.
     */
    public static final class FilterClickListener implements View.OnClickListener {
        public TrainingViewModel viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.gymMissing.setValue(Boolean.TRUE);
        }
    }

    /**
     * Resets the mask to 0x20 alone, which every section mask includes, so all views are
     * recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Accepts no variable id; the model can be set only through setModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
