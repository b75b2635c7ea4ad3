/*
 * Connects the activation comment form to an ActivationViewModel so that tvError follows its
 * notFound LiveData. Changes come in two ways: setViewModel flags a model swap, and a change of
 * the observed notFound value arrives through l, which flags its own bit. Both end in
 * requestRebind. executeBindings then takes and clears the flags under the lock, re-registers the
 * observer on the current notFound and applies the visibility.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.activation.ActivationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.nfg.fizkult.R;

/**
 * Binds the activation comment form. Only the visibility of tvError reacts to data, and it follows
 * viewModel.notFound.
 */
public final class CommentActivateBinding extends CommentBinding {

  /**
   * Maps the ids of views that have no binding expression to their slot in the array that
   * mapBindings fills: slot 2 for the comment field and slot 3 for the activate button.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.etComment, 2);
    sViewsWithIds.put(R.id.btnActivate, 3);
  }

  public CommentActivateBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root LinearLayout, 1 is tvError, and 2 and 3 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CommentActivateBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[3],
            (TextInputEditText) bindings[2],
            (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.tvError.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // Replaces the all-ones field initializer, which runs before this constructor body, so the
      // first executeBindings does exactly one full pass.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean l(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNotFound((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNotFound(LiveData<Boolean> ViewModelNotFound, int fieldId) {
    // LiveData changes arrive with fieldId 0; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(ActivationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only flags the swap; the observer moves to the new model's notFound when executeBindings
      // next runs.
      mDirtyFlags |= 0x2L;
    }
    e();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a change flagged while the views are being
      // updated stays set for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNotFound = null;
    final ActivationViewModel viewModel = mViewModel;
    int viewModelNotFoundGetValueViewVISIBLEViewGONE = 0;
    java.lang.Boolean viewModelNotFoundGetValue = null;
    boolean viewModelNotFoundGetValueUnbox = false;

    // Bit 0x1 means notFound changed, 0x2 means the model was replaced, and 0x4 marks the first pass.
    // Any of them recomputes the visibility.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.notFound
            viewModelNotFound = viewModel.notFound;
        }
        // Runs even with no model, so a model swap moves slot 0 to the new notFound LiveData.
        updateLiveDataRegistration(0, viewModelNotFound);


        if (viewModelNotFound != null) {
            // read viewModel.notFound.getValue()
            viewModelNotFoundGetValue = viewModelNotFound.getValue();
        }


        // read viewModel.notFound.getValue().unbox()
        viewModelNotFoundGetValueUnbox = ViewDataBinding.safeUnbox(viewModelNotFoundGetValue);
    // A missing model or a null notFound value unboxes to false, which leaves tvError GONE.
    if((dirtyFlags & 0x7L) != 0) {
        if(viewModelNotFoundGetValueUnbox) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }
      // read viewModel.notFound.getValue().unbox() ? View.VISIBLE : View.GONE
        viewModelNotFoundGetValueViewVISIBLEViewGONE = viewModelNotFoundGetValueUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.tvError.setVisibility(viewModelNotFoundGetValueViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the first-pass bit alone; because executeBindings tests the 0x7 mask, that
            // is enough to recompute the visibility.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ActivationViewModel) variable);
            return true;
        }
        return false;
    }
}
