/*
 * Binds a refreshable list screen to a BalanceHistoryViewModel through two observable booleans. An
 * error hides the list and shows the empty text, and the loading flag shows or hides the progress
 * bar. hasError and isLoading report changes through l() as bits 1 and 2. A new view model sets
 * bit 4 and a full invalidation sets bit 8; g() clears the flags under a lock and updates only the
 * views whose mask matches.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.balance.history.BalanceHistoryViewModel;
import com.nfg.fizkult.R;

public final class ToolbarListBinding3 extends RefreshListBinding4 {

    /**
     * Gives the toolbar and back icon slots 4 and 5 of the 6-slot bindings array. Slots 0 to 3 are
     * the views cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Dirty bits: 1 error state, 2 loading state, 4 view model, 8 everything
    public long mDirtyFlags = -1L;
    public final TextView emptyText;

    public ToolbarListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ToolbarListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[5]
                , (ProgressBar) bindings[3], (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 falls inside both masks in g(), so the first pass sets all three visibilities.
            mDirtyFlags = 8L;
        }
        n();
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a change that arrives during this pass sets
            // fresh bits for the next one.
            mDirtyFlags = 0L;
        }
        BalanceHistoryViewModel viewModel = this.viewModel;
        int visibility = 0;
        int recyclerViewVisibility;
        int progressBarVisibility;
        if ((0xfL & dirtyFlags) != 0L) {
            androidx.databinding.ObservableBoolean isLoading = null;
            // 0xd means bit 1, 4 or 8, for the error flag.
            long errorFlags = dirtyFlags & 0xdL;
            int emptyTextVisibility;
            if (errorFlags != 0L) {
                androidx.databinding.ObservableBoolean hasError;
                if (viewModel != null) {
                    hasError = viewModel.hasError;
                } else {
                    hasError = null;
                }
                // Slot 0 passed to y matches local field 0 in l(), which sets bit 1.
                y(0, hasError);
                boolean error;
                if (hasError != null) {
                    error = hasError.get();
                } else {
                    error = false;
                }
                if (errorFlags != 0L) {
                    long flags;
                    long extraFlags;
                    if (error) {
                        flags = dirtyFlags | 0x20L;
                        extraFlags = 512L;
                    } else {
                        flags = dirtyFlags | 0x10L;
                        extraFlags = 256L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // An error hides the list (8) and shows the empty text (0); no error does the
                // reverse. A missing view model counts as no error.
                recyclerViewVisibility = error ? 8 : 0;
                if (error) {
                    emptyTextVisibility = 0;
                } else {
                    emptyTextVisibility = 8;
                }
            } else {
                emptyTextVisibility = 0;
                recyclerViewVisibility = 0;
            }
            // 0xe means bit 2, 4 or 8, for the loading flag.
            long loadingFlags = dirtyFlags & 0xeL;
            if (loadingFlags != 0L) {
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                y(1, isLoading);
                boolean loading;
                if (isLoading != null) {
                    loading = isLoading.get();
                } else {
                    loading = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 128L : 64L;
                }
                // The progress bar is visible (0) only while loading, and gone (8) otherwise.
                if (!loading) {
                    visibility = 8;
                }
                progressBarVisibility = visibility;
                // From here on, visibility holds the empty text's value for the update below.
                visibility = emptyTextVisibility;
            } else {
                visibility = emptyTextVisibility;
                progressBarVisibility = 0;
            }
        } else {
            progressBarVisibility = 0;
            recyclerViewVisibility = 0;
        }
        // The empty text and the list are updated together, so exactly one of them is visible
        // after an error change.
        if ((0xdL & dirtyFlags) != 0L) {
            this.emptyText.setVisibility(visibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Local field 0 (hasError) sets bit 1 and field 1 (isLoading) sets bit 2, each only for
        // fieldId 0. Any other field reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.databinding.ObservableBoolean isLoading = (androidx.databinding.ObservableBoolean) object;
            return onChangeIsLoading(fieldId);
        }
        androidx.databinding.ObservableBoolean hasError = (androidx.databinding.ObservableBoolean) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(BalanceHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in both 0xd and 0xe, so both booleans are re-read from the new model.
            mDirtyFlags |= 4L;
        }
        e();
        n();
    }

    public final boolean onChangeIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 8 instead of ORing, because that bit alone triggers every update in g().
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BalanceHistoryViewModel) variable);
            return true;
        }
        return false;
    }
}
