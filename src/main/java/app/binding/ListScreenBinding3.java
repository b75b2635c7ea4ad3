package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.servicepack.ServicePackViewModel;

/**
 * Binds the service pack list screen. Bits from 0x20 upward exist only in the local copy inside
 * g() and record which branch a condition took.
 */
public final class ListScreenBinding3 extends RefreshableListBinding {

    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    public ClientClickListener clickListener;

    /*
     * Dirty bits: 0x1 isLoading, 0x2 title, 0x4 hasError, 0x8 view model, 0x10 initial bind.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout containerLayout;
    public final ProgressBar progressBar;

    static {
        viewIdIndexes.put(R.id.toolbar, 6);
        viewIdIndexes.put(R.id.ivBack, 7);
        viewIdIndexes.put(R.id.tvTitle, 8);
        viewIdIndexes.put(R.id.imageView4, 9);
    }

    public ListScreenBinding3(DataBindingComponent bindingComponent, View view) {
        // The 10 must exceed the highest slot index, 9.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, viewIdIndexes));
    }

    private ListScreenBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ImageView) bindings[7],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[3],
                (SwipeRefreshLayout) bindings[0],
                (TextView) bindings[2]);
        layout.setTag(null);
        containerLayout = (ConstraintLayout) bindings[1];
        containerLayout.setTag(null);
        progressBar = (ProgressBar) bindings[5];
        progressBar.setTag(null);
        recyclerView.setTag(null);
        swipeRefresh.setTag(null);
        emptyText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x10 is in every mask tested in g() (0x1f, 0x19, 0x1a, 0x1c, 0x18), so the first
            // pass writes every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes made during the pass wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ServicePackViewModel viewModel = this.viewModel;
        ClientClickListener listener = null;
        int progressVisibility;
        int listVisibility;
        String title;
        int errorVisibility;
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableBoolean isLoadingField;
                if (viewModel != null) {
                    isLoadingField = viewModel.isLoading;
                } else {
                    isLoadingField = null;
                }
                updateRegistration(0, isLoadingField);
                boolean isLoading;
                if (isLoadingField != null) {
                    isLoading = isLoadingField.get();
                } else {
                    isLoading = false;
                }
                if (isLoading) {
                    dirtyFlags |= 0x40L | 256L;
                } else {
                    dirtyFlags |= 0x20L | 128L;
                }
                // Loading shows the progress bar and hides the list. For example, isLoading true
                // gives progress 0 and list 8.
                progressVisibility = isLoading ? 0 : 8;
                listVisibility = isLoading ? 8 : 0;
            } else {
                listVisibility = 0;
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                MutableLiveData<String> titleData;
                if (viewModel != null) {
                    titleData = viewModel.title;
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableBoolean hasErrorField;
                if (viewModel != null) {
                    hasErrorField = viewModel.hasError;
                } else {
                    hasErrorField = null;
                }
                updateRegistration(2, hasErrorField);
                boolean hasError;
                if (hasErrorField != null) {
                    hasError = hasErrorField.get();
                } else {
                    hasError = false;
                }
                dirtyFlags |= hasError ? 1024L : 512L;
                // The error layout is visible only when hasError is true.
                if (!hasError) {
                    errorVisibility = 8;
                } else {
                    errorVisibility = 0;
                }
            } else {
                errorVisibility = 0;
            }
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                // the click listener is created once and reused for later view models
                listener = clickListener;
                if (listener == null) {
                    listener = new ClientClickListener();
                    clickListener = listener;
                }
                listener.viewModel = viewModel;
            }
        } else {
            listener = null;
            title = null;
            listVisibility = 0;
            progressVisibility = 0;
            errorVisibility = 0;
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            layout.setVisibility(errorVisibility);
        }
        if ((0x18L & dirtyFlags) != 0L) {
            // Runs only on the initial bind or a view model change.
            containerLayout.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            progressBar.setVisibility(progressVisibility);
            recyclerView.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // The title text goes into emptyText.
            TextViewBindingAdapter.setText(emptyText, title);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Each slot maps to one bit: 0→0x1, 1→0x2, 2→0x4. Only fieldId 0 marks a change.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                return onChangeTitle(fieldId);
            case 2:
                return onChangeHasError(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(ServicePackViewModel viewModel) {
        // Bit 0x8 is in every recompute mask except the title's own (0x1a covers it too), so all
        // derived views refresh.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHasError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Attached only with a non-null view model, which g() assigns before attaching. Each click
     * sets showError to true.
     */
    public static final class ClientClickListener implements View.OnClickListener {
        public ServicePackViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.showError.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ServicePackViewModel) variable);
            return true;
        }
        return false;
    }
}
