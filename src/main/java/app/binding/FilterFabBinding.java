/*
 * Shows one of three states of a list screen (progress bar, error text or the RecyclerView) from
 * the view model's isLoading and hasError flags. Bits 0x1 and 0x2 mark those flags, 0x4 a new view
 * model and 0x8 a full rebind. g() sets the progress bar under mask 0xd, the error text under 0xe
 * and the list under 0xf. The list's visibility depends on both flags, so g() reads isLoading for
 * any pending bit and reads hasError again when not loading.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.nfg.fizkult.R;

import app.data.lists.EmployeeListViewModel;

public
final class FilterFabBinding extends FabListBinding {

    /**
     * Fixes slots 4 to 7 of the 8-slot bindings array; slots 7 (fabFilter), 5 (ivBack) and 4
     * (toolbar) go to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 2; its visibility is set under mask 0xd.
     */
    public final ProgressBar mboundView2;
    /**
     * Slot 3; it is VISIBLE exactly when hasError is true, under mask 0xe.
     */
    public final TextView mboundView3;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.fabFilter, 7);
    }

    public FilterFabBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent,
             view,
             mapBindings(bindingComponent, view,
               8,
               null, sViewsWithIds));
    }

    private
    FilterFabBinding(DataBindingComponent bindingComponent,
                     View root,
                     Object[] bindings) {
        super(bindingComponent,
              root,
              (ExtendedFloatingActionButton) bindings[7],
              (ImageView) bindings[5],
              (RecyclerView) bindings[1],
              (Toolbar) bindings[4]);

        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x8 is in all three masks, so the first g() sets every visibility. With no view model,
        // that gives progress GONE, error GONE and list VISIBLE.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        n();
    }

    /**
     * Local id 0 is isLoading (bit 0x1) and id 1 is hasError (bit 0x2); only fieldId 0 marks a
     * change.
     */
    @Override
    public final
    boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                ObservableBoolean viewModelLoading = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableBoolean viewModelHasError = (ObservableBoolean) object;
                return onChangeViewModelHasError(fieldId);
            }
        }
        return false;
    }

    public final
    boolean onChangeViewModelHasError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * 0x4 is in all three masks, so a new view model recomputes all three visibilities.
     */
    @Override
    public final
    void setViewModel(EmployeeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        e();
        n();
    }

    @Override
    public final
    boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: bits 0x2 with isLoading false and hasError true give progress unchanged, error
     * VISIBLE and list GONE. Mask 0xd misses, so the progress bar is not touched.
     */
    @Override
    public final
    void g() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int viewModelLoadingBooleanFalseJavaLangObjectViewVISIBLEViewGONE = 0;
        int viewModelHasErrorBooleanFalseJavaLangObjectViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewModelHasErrorViewGONEViewVISIBLE = 0;
        EmployeeListViewModel viewModel = mViewModel;
        boolean viewModelLoadingBooleanFalse = false;
        boolean viewModelHasErrorBooleanFalse = false;
        boolean viewModelHasErrorJavaLangBoolean = false;
        ObservableBoolean viewModelLoading1 = null;
        ObservableBoolean viewModelHasError = null;

        // isLoading is read for any pending bit, because even a hasError-only change (0x2) needs
        // it to decide the list's visibility.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading1 = viewModel.isLoading;
            }
            y(0, viewModelLoading1);

            if (viewModelLoading1 != null) {
                viewModelLoadingBooleanFalse = viewModelLoading1.get();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelLoadingBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Bit 0x400 means not loading, the only case where the list's visibility depends on
            // hasError.
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelLoadingBooleanFalse) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // progress is shown only while loading
                viewModelLoadingBooleanFalseJavaLangObjectViewVISIBLEViewGONE = ((viewModelLoadingBooleanFalse) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelHasError = viewModel.hasError;
                    }
                    y(1, viewModelHasError);

                    if (viewModelHasError != null) {
                        viewModelHasErrorBooleanFalse = viewModelHasError.get();
                    }
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModelHasErrorBooleanFalse) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    viewModelHasErrorBooleanFalseJavaLangObjectViewVISIBLEViewGONE = ((viewModelHasErrorBooleanFalse) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Covers the case where only isLoading changed. For example, bits 0x1 with loading now
        // false skip the 0xe block, so without this read hasError would stay false and the list
        // would show during an error.
        if ((dirtyFlags & 0x400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasError
                    viewModelHasError = viewModel.hasError;
                }
                y(1, viewModelHasError);

                if (viewModelHasError != null) {
                    viewModelHasErrorBooleanFalse = viewModelHasError.get();
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelHasErrorBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // When loading, the list is GONE whatever hasError holds; otherwise hasError decides.
        // Loading false with hasError true gives GONE, and both false gives VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModelLoadingBooleanFalse) {
                viewModelHasErrorJavaLangBoolean = true;
            }
            else {
                viewModelHasErrorJavaLangBoolean = viewModelHasErrorBooleanFalse;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelHasErrorJavaLangBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // the list is hidden while loading or on error
            viewModelLoadingViewModelHasErrorViewGONEViewVISIBLE = ((viewModelHasErrorJavaLangBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView2.setVisibility(viewModelLoadingBooleanFalseJavaLangObjectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.setVisibility(viewModelHasErrorBooleanFalseJavaLangObjectViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.recyclerView.setVisibility(viewModelLoadingViewModelHasErrorViewGONEViewVISIBLE);
        }
    }

    /**
     * Resetting to 0x8 is enough because every mask in g() contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Only the viewModel id is accepted, and another id returns false. A value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((EmployeeListViewModel) variable);
            return true;
        }
        return false;
    }
}
