/*
 * Shows one course file from CourseStatusViewModel: its type decides whether the player container
 * or the button is visible, and its description and name fill two text views. The statusData
 * LiveData is observed in slot 0. Its changes come through l and a new model comes through
 * setViewModel; both set dirty bits that executeBindings reads once and clears. A tap on the
 * button goes to onItemClick, which only sets flagData to TRUE.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.courses.ui.CourseStatusViewModel;
import app.listeners.PositionClickListener;
import layout.IncludedLayoutBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.nfg.fizkult.R;

public final class VideoPlayerBinding extends PlayerBinding implements PositionClickListener.PositionClickCallback {

  /**
   * Maps the ids of views that have no binding expression: the group title to slot 7 and the
   * player view to slot 8.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final PositionClickListener mCallback;

  static {
    sViewsWithIds.put(R.id.tvGroupTitle, 7);
    sViewsWithIds.put(R.id.epPlayerView, 8);
  }

  public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: 0 is the root NestedScrollView, 1 a LinearLayout, 2 to 5 the bound views, 6 an
    // included layout, and 7 and 8 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private VideoPlayerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[4],
            (PlayerView) bindings[8],
            (FrameLayout) bindings[3],
            (TextView) bindings[5],
            (TextView) bindings[7],
            (TextView) bindings[2]);
    this.button.setTag(null);
    this.container.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    ((LinearLayout) bindings[1]).setTag(null);
    // The included layout is bound only when its slot was filled; the resulting binding is not
    // kept and receives no variables here.
    Object boundView6 = bindings[6];
    if (boundView6 != null) {
      IncludedLayoutBinding.bind((View) boundView6);
    }
    this.tvTitle.setTag(null);
    this.tvDescription.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback = new PositionClickListener(this, 1);
    synchronized (this) {
      // First-pass bit 0x4 attaches the click listener. It also falls in the 0x7 mask, so the
      // texts and visibilities are set once even before a model exists; with no model, both the
      // button and the container start GONE.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(View view, int sourceId) {
    // Does nothing when no model is set; otherwise it always writes TRUE, and LiveData notifies
    // observers again even if flagData already held TRUE.
    CourseStatusViewModel viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.flagData.setValue(Boolean.TRUE);
    }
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
        return onChangeViewModelStatusData((LiveData<app.model.CourseFile>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelStatusData(LiveData<app.model.CourseFile> ViewModelStatusData, int fieldId) {
    // LiveData changes arrive with fieldId 0; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(CourseStatusViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only flags the swap; the next pass reads statusData from the new model and moves the
      // slot-0 observer to it.
      mDirtyFlags |= 0x2L;
    }
    e();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final CourseStatusViewModel viewModel = mViewModel;
    java.lang.String viewModelStatusDataDescription = null;
    boolean viewModelStatusDataTypeFile = false;
    java.lang.String viewModelStatusDataName = null;
    int buttonVisibility = 0;
    int containerVisibility = 0;
    app.model.CourseContentType viewModelStatusDataType = null;
    app.model.CourseFile statusDataValue = null;
    boolean viewModelStatusDataTypeVideo = false;
    androidx.lifecycle.MutableLiveData<app.model.CourseFile> viewModelStatusData = null;

    if ((dirtyFlags & 0x7L) != 0) {



              if (viewModel != null) {
            // read viewModel.statusData
            viewModelStatusData = viewModel.statusData;
        }
        // Runs even without a model, so a model swap always moves slot 0 to the current
        // statusData.
        updateLiveDataRegistration(0, viewModelStatusData);


        if (viewModelStatusData != null) {
            // read viewModel.statusData.getValue()
            statusDataValue = viewModelStatusData.getValue();
        }


        if (statusDataValue != null) {
            // read viewModel.statusData.getValue().getType()
            viewModelStatusDataType = statusDataValue.getType();
            // read viewModel.statusData.getValue().getDescription()
            viewModelStatusDataDescription = statusDataValue.getDescription();
            // read viewModel.statusData.getValue().getName()
            viewModelStatusDataName = statusDataValue.getName();
        }


        // read CourseContentType.video
        viewModelStatusDataTypeVideo = (viewModelStatusDataType) == (app.model.CourseContentType.video);
        // read CourseContentType.file
        viewModelStatusDataTypeFile = (viewModelStatusDataType) == (app.model.CourseContentType.file);
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelStatusDataTypeVideo) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelStatusDataTypeFile) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
            // Both checks compare the same enum value, so at most one view is shown: video shows
            // the container, file shows the button, and any other type or a missing file hides
            // both.
            containerVisibility = viewModelStatusDataTypeVideo ? android.view.View.VISIBLE : android.view.View.GONE;
            buttonVisibility = viewModelStatusDataTypeFile ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Attached only on the first pass, since the listener object never changes.
        this.button.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.button.setVisibility(buttonVisibility);
        this.container.setVisibility(containerVisibility);
        // tvTitle receives the file's description and tvDescription its name; a missing file sets
        // both to null.
        TextViewBindingAdapter.setText(this.tvTitle, viewModelStatusDataDescription);
        TextViewBindingAdapter.setText(this.tvDescription, viewModelStatusDataName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the first-pass bit alone, which re-runs every part of executeBindings,
            // including attaching the listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((CourseStatusViewModel) variable);
            return true;
        }
        return false;
    }
}
