package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.certificate.CertificateViewModel;
import app.listeners.OnItemClickListener;
import app.model.SimpleData;

import com.nfg.fizkult.BR;
import com.nfg.fizkult.R;

/**
 * Binds a CertificateViewModel to a progress bar, the list, an error text and the title, and
 * handles clicks delivered through refreshListener. Dirty bits: 0x1 loading, 0x2 hasError, 0x4
 * state, 0x8 viewModel, 0x10 full rebind.
 */
public final class ToolbarRefreshBinding extends SwipeListBinding2 implements OnItemClickListener.OnItemClickCallback {

  /**
   * Views with an id but no binding expression, mapped to slots 6 to 10 of the bindings array.
   */
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.tvTitle, 7);
    sViewsWithIds.put(R.id.ivBack, 8);
    sViewsWithIds.put(R.id.imageView4, 9);
    sViewsWithIds.put(R.id.swipeRefresh, 10);
  }

  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  // listeners
  @NonNull
  public final OnItemClickListener refreshListener;

  public ToolbarRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots, indices 0 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ToolbarRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull
      Object[] bindings) {
    // The argument order follows the superclass constructor's parameters, not the slot numbers.
    super(bindingComponent, root
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[8]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[10]
        , (TextView) bindings[2]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.progressBar = (ProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.errorText = (TextView) bindings[5];
    this.errorText.setTag(null);
    this.recyclerView.setTag(null);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    refreshListener = new OnItemClickListener(this, 1);
    // refreshListener already exists here, so the first binding pass has a listener to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask, so it alone forces a full pass. It is also the only bit that
        // attaches the click listener.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CertificateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable CertificateViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x8 re-reads loading, hasError and state from the new view model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids: 0 loading, 1 hasError, 2 state. Only BR._all counts as a change.
    switch (localFieldId) {
      case 0 :
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeViewModelHasError(fieldId);
      case 2 :
        return onChangeViewModelState(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelHasError(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelState(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so bits set during this pass trigger another one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean viewModelLoading = null;
    String viewModelStateName = null;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    int viewModelLoadingViewGONEViewVISIBLE = 0;
    int viewModelHasErrorViewVISIBLEViewGONE = 0;
    ObservableBoolean viewModelHasError = null;
    boolean viewModelLoading_2 = false;
    boolean viewModelHasError_1 = false;
    CertificateViewModel viewModel = this.viewModel;
    SimpleData viewModelStateValue = null;
    LiveData<SimpleData> viewModelState = null;

    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 = loading 0x1 | viewModel 0x8 | full rebind 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // A null value drops the registration on the previous observable.
                updateRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read ViewModel.loading.get()
                    viewModelLoading_2 = viewModelLoading.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelLoading_2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelLoading_2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ViewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoading_2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read ViewModel.loading.get() ? View.GONE : View.VISIBLE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoading_2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x1a = hasError 0x2 | viewModel 0x8 | full rebind 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.hasError
                    viewModelHasError = viewModel.getHasError();
                }
                updateRegistration(1, viewModelHasError);


                if (viewModelHasError != null) {
                    // read ViewModel.hasError.get()
                    viewModelHasError_1 = viewModelHasError.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelHasError_1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read ViewModel.hasError.get() ? View.VISIBLE : View.GONE
                viewModelHasErrorViewVISIBLEViewGONE = ((viewModelHasError_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1c = state 0x4 | viewModel 0x8 | full rebind 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.state
                    viewModelState = viewModel.getState();
                }
                // LiveData changes reach this binding only while a lifecycle owner is set on it.
                updateLiveDataRegistration(2, viewModelState);


                if (viewModelState != null) {
                    // read ViewModel.state.value
                    viewModelStateValue = viewModelState.getValue();
                }


                // A null view model, state or value leaves the name null when it is passed to
                // bindText.
                if (viewModelStateValue != null) {
                    // read ViewModel.state.value.getName()
                    viewModelStateName = viewModelStateValue.getName();
                }
        }
    }

    // The listener does not depend on the view model, because onItemClick reads this.viewModel at
    // click time. It is therefore attached only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {

        this.rootLayout.setOnClickListener(refreshListener);
    }
    // The two visibilities are complementary: while loading, the bar shows and the list hides.
    // With no view model, the list shows.
    if ((dirtyFlags & 0x19L) != 0) {

        this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        this.recyclerView.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        this.errorText.setVisibility(viewModelHasErrorViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        TextViewBindingAdapter.setText(this.titleView, viewModelStateName);
    }
  }

  /**
   * Ignores the view and position arguments. With a null view model the click does nothing.
   * Otherwise it sets loadFailedLiveData to true, which must happen on the main thread.
   */
  @Override
  public final void onItemClick(View callbackArg_0, int callbackArg_1) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    CertificateViewModel viewModel = this.viewModel;
    // viewModel.loadFailedLiveData
    MutableLiveData<Boolean> viewModelLoadFailedLiveData = null;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



        // read viewModel.loadFailedLiveData
        viewModelLoadFailedLiveData = viewModel.loadFailedLiveData;
        // read viewModel.loadFailedLiveData.setValue(true)
        viewModelLoadFailedLiveData.setValue(true);
    }
  }
}
