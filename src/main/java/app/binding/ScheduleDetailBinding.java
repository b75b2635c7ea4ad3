/*
 * Connects a schedule filter layout to a ScheduleFilterViewModel. Four observable booleans show or
 * hide four action cards, and the action button gets a listener that saves the filter and raises
 * the dismiss event. The public constructor finds the views through mapBindings and sViewsWithIds,
 * then calls invalidateAll so the first pass binds everything. Setting the view model, or a change
 * in a watched boolean, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and updates only the views they cover.
 */
package app.binding;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.nfg.fizkult.BR;
import com.nfg.fizkult.R;

import hammer.system.onsport.widgets.ActionCard;

import kotlin.jvm.internal.Intrinsics;

import layout.IncludedLayoutBinding;

import schedule.filter.ScheduleFilterViewModel;

public final class ScheduleDetailBinding extends ActionMenuBinding {

  /**
   * Maps layout view ids to slots 7 to 14 of the 15-entry array that mapBindings builds, so the
   * constructor can pick those views out by index.
   */
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.scrollView, 7);
    sViewsWithIds.put(R.id.acAge, 8);
    sViewsWithIds.put(R.id.acDayTime, 9);
    sViewsWithIds.put(R.id.acTrainer, 10);
    sViewsWithIds.put(R.id.acScheduleService, 11);
    sViewsWithIds.put(R.id.acLevel, 12);
    sViewsWithIds.put(R.id.acDuration, 13);
    sViewsWithIds.put(R.id.buttonLayout, 14);
  }

  /**
   * Created on the first bind that has a non-null view model and reused after that; each later
   * bind only points it at the current view model.
   */
  @Nullable
  public ScheduleDetailBinding.ClickHandler clickHandler;

  /**
   * Pending-update bits: 0x1 hasPaidItems, 0x2 hasAnyItemFlag, 0x4 hasConfirmedItems, 0x8
   * hasUnassignedItems, 0x10 the view model itself, 0x20 a full invalidate. The field is read and
   * written only inside synchronized(this), and invalidateAll in the constructor replaces the
   * all-ones start value.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  @NonNull
  public final Button actionButton;

  /**
   * Click listener for actionButton; it acts on whichever view model setValue stored last.
   */
  public final static class ClickHandler implements View.OnClickListener {

    @Nullable
    public ScheduleFilterViewModel viewModel;

    @Override
    public final void onClick(@NonNull View argv0) {
      ScheduleFilterViewModel viewModel = this.viewModel;
      Application application = viewModel.getApplication();
      // Throws if getApplication() returned null, so in that case nothing is saved and no dismiss
      // is sent.
      Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
      // The filter is saved before the dismiss event is set, so the schedule reloads the saved
      // filter when this screen closes.
      viewModel.getFilterStore().save(application);
      viewModel.getDismissEvent().setValue(Boolean.TRUE);
    }

    /**
     * Returns this so executeBindings can update and hand out the shared handler in one
     * expression.
     */
    @NonNull
    public ScheduleDetailBinding.ClickHandler setValue(@Nullable ScheduleFilterViewModel ___mvx_paramvalue) {
      this.viewModel = ___mvx_paramvalue;

      return this;
    }
  }

  public ScheduleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the slot count, matching the indexes 0 to 14 that the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  private ScheduleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull
      Object[] bindings) {
    // The ten card slots go to ActionMenuBinding in this fixed positional order. Reordering them
    // would give the superclass fields the wrong cards.
    super(bindingComponent, root
        , (ActionCard) bindings[8]
        , (ActionCard) bindings[9]
        , (ActionCard) bindings[13]
        , (ActionCard) bindings[12]
        , (ActionCard) bindings[3]
        , (ActionCard) bindings[2]
        , (ActionCard) bindings[1]
        , (ActionCard) bindings[4]
        , (ActionCard) bindings[11]
        , (ActionCard) bindings[10]);
    // After mapBindings has located them, the tags are cleared on the four cards whose visibility
    // executeBindings sets, and below on the root layout and the action button.
    this.fifthCard.setTag(null);
    this.sixthCard.setTag(null);
    this.seventhCard.setTag(null);
    this.eighthCard.setTag(null);
    // the included layout is bound only when it is present in the inflated view
    Object includedView = bindings[6];
    if (includedView != null) {
      IncludedLayoutBinding.bind((View) includedView);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    this.actionButton = (Button) bindings[5];
    this.actionButton.setTag(null);
    // Registers this binding on the root view so that it can later be found from that view.
    setRootTag(root);
    // Leaves only 0x20 set. Every mask in executeBindings includes 0x20, so the first pass sets
    // all four visibilities and the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites instead of ORing, but no update is lost, because 0x20 alone makes every
        // block in executeBindings run.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Accepts only BR.viewModel; any other id returns false and changes nothing. A value that is not
   * a ScheduleFilterViewModel or null makes the cast throw.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ScheduleFilterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x10 is in every mask, so a new or null view model rereads all four booleans, re-registers
   * their observers and resets the click listener.
   */
  @Override
  public final void setViewModel(@Nullable ScheduleFilterViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * localFieldId is the slot given to updateRegistration: 0 hasPaidItems, 1 hasAnyItemFlag, 2
   * hasConfirmedItems, 3 hasUnassignedItems. An ObservableBoolean reports its changes as BR._all,
   * and only that marks a bit; any other field id returns false, so no rebind follows.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      // Slot 1 carries hasAnyItemFlag (see executeBindings), so this path sets bit 0x2 for it.
      case 1 :
        return onChangeViewModelDuration(fieldId);
      case 2 :
        return onChangeViewModelLevel(fieldId);
      // Slot 3 carries hasUnassignedItems, whose bit is 0x8.
      case 3 :
        return onChangeViewModelState(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelDuration(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelLevel(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelState(int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Each observable is read only when its own bit, 0x10 or 0x20 is set. Views are written only
   * after all reads, and each write uses the same mask that guarded its value's computation.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen together under the lock, so a change that arrives during binding
    // leaves its bit set for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelHasPaidItemsViewVISIBLEViewGONE = 0;
    ObservableBoolean viewModelHasPaidItems = null;
    ObservableBoolean viewModelHasConfirmedItems = null;
    boolean viewModelHasConfirmedItems_1 = false;
    ObservableBoolean viewModelHasUnassignedItems = null;
    int viewModelHasUnassignedItemsViewVISIBLEViewGONE = 0;
    ScheduleFilterViewModel viewModel = this.viewModel;
    int viewModelHasConfirmedItemsViewVISIBLEViewGONE = 0;
    ObservableBoolean viewModelHasAnyItemFlag = null;
    boolean viewModelHasAnyItemFlag_1 = false;
    boolean viewModelHasPaidItems_1 = false;
    boolean viewModelHasUnassignedItems_1 = false;
    int viewModelHasAnyItemFlagViewVISIBLEViewGONE = 0;
    ClickHandler viewModelClickHandler = null;

    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 combines hasPaidItems with the view-model and invalidate bits. With a null view
        // model the boolean stays false, so fifthCard is hidden.
        if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.hasPaidItems
                    viewModelHasPaidItems = viewModel.getHasPaidItems();
                }
                // Registering again each time moves observation to whichever ObservableBoolean the
                // view model now returns, and drops it when that is null.
                updateRegistration(0, viewModelHasPaidItems);


                if (viewModelHasPaidItems != null) {
                    // read ViewModel.hasPaidItems.get()
                    viewModelHasPaidItems_1 = viewModelHasPaidItems.get();
                }
            if((dirtyFlags & 0x31L) != 0) {
                if(viewModelHasPaidItems_1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewModel.hasPaidItems.get() ? View.VISIBLE : View.GONE
                viewModelHasPaidItemsViewVISIBLEViewGONE = ((viewModelHasPaidItems_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked example: setting hasConfirmedItems to false calls onFieldChange(2, ..., BR._all),
        // which sets 0x4. On the next pass 0x4 & 0x34 is non-zero while 0x4 & 0x31, 0x38, 0x32 and
        // 0x30 are all zero, so only seventhCard changes, to GONE.
        if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.hasConfirmedItems
                    viewModelHasConfirmedItems = viewModel.getHasConfirmedItems();
                }
                updateRegistration(2, viewModelHasConfirmedItems);


                if (viewModelHasConfirmedItems != null) {
                    // read ViewModel.hasConfirmedItems.get()
                    viewModelHasConfirmedItems_1 = viewModelHasConfirmedItems.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelHasConfirmedItems_1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ViewModel.hasConfirmedItems.get() ? View.VISIBLE : View.GONE
                viewModelHasConfirmedItemsViewVISIBLEViewGONE = ((viewModelHasConfirmedItems_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.hasUnassignedItems
                    viewModelHasUnassignedItems = viewModel.getHasUnassignedItems();
                }
                updateRegistration(3, viewModelHasUnassignedItems);


                if (viewModelHasUnassignedItems != null) {
                    // read ViewModel.hasUnassignedItems.get()
                    viewModelHasUnassignedItems_1 = viewModelHasUnassignedItems.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelHasUnassignedItems_1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ViewModel.hasUnassignedItems.get() ? View.VISIBLE : View.GONE
                viewModelHasUnassignedItemsViewVISIBLEViewGONE = ((viewModelHasUnassignedItems_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener depends only on the view model, so 0x30 leaves out the four boolean bits. A
        // null view model yields a null listener, which removes click handling from actionButton.
        if ((dirtyFlags & 0x30L) != 0) {



                // read ViewModel == null ? null : ( ... )
                viewModelClickHandler = (((viewModel == null) ? (ClickHandler) null : ((ClickHandler) (this.clickHandler != null ? this.clickHandler : (this.clickHandler = new ClickHandler()))).setValue(viewModel)));
        }
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.hasAnyItemFlag
                    viewModelHasAnyItemFlag = viewModel.getHasAnyItemFlag();
                }
                updateRegistration(1, viewModelHasAnyItemFlag);


                if (viewModelHasAnyItemFlag != null) {
                    // read ViewModel.hasAnyItemFlag.get()
                    viewModelHasAnyItemFlag_1 = viewModelHasAnyItemFlag.get();
                }
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelHasAnyItemFlag_1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read ViewModel.hasAnyItemFlag.get() ? View.VISIBLE : View.GONE
                viewModelHasAnyItemFlagViewVISIBLEViewGONE = ((viewModelHasAnyItemFlag_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }

    // Because the masks match those used when the values were computed, a view is never written
    // with a value this pass skipped.
    if ((dirtyFlags & 0x31L) != 0) {

        this.fifthCard.setVisibility(viewModelHasPaidItemsViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x30L) != 0) {

        this.actionButton.setOnClickListener(viewModelClickHandler);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        // eighthCard follows hasAnyItemFlag.
        this.eighthCard.setVisibility(viewModelHasAnyItemFlagViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        this.seventhCard.setVisibility(viewModelHasConfirmedItemsViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // sixthCard follows hasUnassignedItems and is hidden whenever that flag is false or there
        // is no view model.
        this.sixthCard.setVisibility(viewModelHasUnassignedItemsViewVISIBLEViewGONE);
    }
  }
}
