package app.binding;

import androidx.databinding.Observable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import format.PriceFormatter;
import hammer.system.onsport.widgets.ActionCard;

/**
 * Binding with two cards, a status text, a payment block, a button and a progress bar. A view is
 * refreshed only when a dirtyFlags bit that feeds it is set.
 */
public final class BuyServicePackBinding extends TwoCardBinding implements PositionClickListener.PositionClickCallback {
   public static final SparseIntArray sViewIds;
   /**
    * Bits: 0x1 is local field 0, 0x2 description, 0x4 price, 0x8 title, 0x10 status and 0x40 full
    * rebind. All bits start set, and the constructor narrows this to 0x40.
    */
   public long dirtyFlags = -1L;
   public final ConstraintLayout mboundView0;
   public final TextView mboundView6;
   public final LinearLayout mboundView5;
   public final Button mboundView7;
   public final ProgressBar mboundView8;
   public final PositionClickListener mCallback71;
   public final PositionClickListener mCallback69;
   public final PositionClickListener mCallback70;

   static {
      // Extra views map to slots 9 to 15 of the bindings array. Slots 0 to 8 are the views cast in
      // the constructor.
      sViewIds = new SparseIntArray();
      sViewIds.put(com.nfg.fizkult.R.id.frameLayout, 9);
      sViewIds.put(com.nfg.fizkult.R.id.image, 10);
      sViewIds.put(com.nfg.fizkult.R.id.flexDuration, 11);
      sViewIds.put(com.nfg.fizkult.R.id.flexCount, 12);
      sViewIds.put(com.nfg.fizkult.R.id.rvEmployeeKind, 13);
      sViewIds.put(com.nfg.fizkult.R.id.anchor, 14);
      sViewIds.put(com.nfg.fizkult.R.id.layoutPayment, 15);
   }

   public BuyServicePackBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
      // 16 slots: one more than the highest index, 15.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 16, null, sViewIds));
   }

   private BuyServicePackBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slot numbers must match the layout: slots 4 and 3 are the cards and slot 6 is the status
      // text. Field names do not follow slots; for example, mboundView6 comes from slot 2.
      super(bindingComponent, view, (ActionCard) bindings[4], (ActionCard) bindings[3], (TextView) bindings[6]);
      this.firstCard.setTag(null);
      this.secondCard.setTag(null);
      ((FrameLayout) bindings[0]).setTag(null);
      this.mboundView0 = (ConstraintLayout) bindings[1];
      this.mboundView0.setTag(null);
      this.mboundView6 = (TextView) bindings[2];
      this.mboundView6.setTag(null);
      this.mboundView5 = (LinearLayout) bindings[5];
      this.mboundView5.setTag(null);
      this.mboundView7 = (Button) bindings[7];
      this.mboundView7.setTag(null);
      this.mboundView8 = (ProgressBar) bindings[8];
      this.mboundView8.setTag(null);
      this.textView7.setTag(null);
      // The root keeps this binding under the dataBinding id, so the binding can be found from the
      // view.
      view.setTag(com.nfg.fizkult.R.id.dataBinding, this);
      // Each listener carries its own id, 1 to 3, with this binding as its callback.
      this.mCallback71 = new PositionClickListener(this, 3);
      this.mCallback69 = new PositionClickListener(this, 1);
      this.mCallback70 = new PositionClickListener(this, 2);
      synchronized (this) {
         // 64 is 0x40. Every mask tested in g() includes it, so the first pass updates every view.
         this.dirtyFlags = 64L;
      }

      requestRebind();
   }

   /**
    * Only fieldId 0 marks the description dirty (0x2). Other ids return false and cause no rebind.
    */
   public final boolean onChangeDescription(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   public final boolean onChangePrice(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }

      return false;
   }

   public final boolean onChangeStatus(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      }

      return false;
   }

   public final boolean onChangeTitle(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Flags are read and cleared under the lock, so a change that arrives mid-pass sets a bit
      // for the next pass instead of being lost.
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int progressVisibility;
      int paymentVisibility;
      float buttonAlpha;
      int packagesUnavailable;
      // 0x7f covers every input bit. With none set, all computed values keep their defaults.
      if ((0x7fL & flags) != 0L) {
         long statusFlags = flags & 0x61L;
         if (statusFlags != 0L) {
            updateRegistration(0, (Observable) null);
            if (statusFlags != 0L) {
               flags = flags | 0x2000L | 0x8000L;
            }

            // 8 is View.GONE and 0 is View.VISIBLE, as with the other visibility values here.
            progressVisibility = 8;
         } else {
            progressVisibility = 0;
         }

         if ((flags & 0x62L) != 0L) {
            updateLiveDataRegistration(1, null);
         }

         if ((flags & 0x64L) != 0L) {
            updateLiveDataRegistration(2, null);
         }

         long titleFlags = flags & 0x68L;
         if (titleFlags != 0L) {
            updateLiveDataRegistration(3, null);
            boolean visible = safeUnbox((Boolean) null);
            if (titleFlags != 0L) {
               flags |= visible ? 1024L : 512L;
            }

            if (!visible) {
               paymentVisibility = 8;
            } else {
               paymentVisibility = 0;
            }
         } else {
            paymentVisibility = 0;
         }

         long availabilityFlags = flags & 0x70L;
         if (availabilityFlags != 0L) {
            updateLiveDataRegistration(4, null);
            if (availabilityFlags != 0L) {
               flags = flags | 0x100L | 0x1000L;
            }

            // Whenever the status or full-rebind bits are set, packagesUnavailable is 1, so the
            // status text below becomes the unavailable-packages string.
            buttonAlpha = 0.5F;
            packagesUnavailable = 1;
         } else {
            buttonAlpha = 0.0F;
            packagesUnavailable = 0;
         }
      } else {
         progressVisibility = 0;
         paymentVisibility = 0;
         buttonAlpha = 0.0F;
         packagesUnavailable = 0;
      }

      String statusText = (flags & 0x800L) != 0L
            ? PriceFormatter.format(safeUnbox((Float) null), getRoot().getContext(), true)
            : null;
      long availabilityFlags = 0x70L & flags;
      if (availabilityFlags != 0L) {
         if (packagesUnavailable != 0) {
            statusText = this.textView7.getResources().getString(com.nfg.fizkult.R.string.buy_service_pack_not_available_packages);
         }
      } else {
         // Without availability bits the text is not applied, so this null never reaches the view.
         statusText = null;
      }

      // Bit 0x40 is only set by the initial full rebind.
      if ((0x40L & flags) != 0L) {
         // Listeners are attached once, on the full rebind. firstCard gets id 2 and secondCard
         // gets id 1.
         this.firstCard.setOnClickListener(this.mCallback70);
         this.secondCard.setOnClickListener(this.mCallback69);
      }

      if (availabilityFlags != 0L) {
         this.firstCard.setValueText(null);
         ViewBindingAdapter.setOnClick(this.mboundView7, this.mCallback71, false);
         TextViewBindingAdapter.setText(this.textView7, statusText);
         if (getBuildSdkInt() >= 11) {
            this.mboundView7.setAlpha(buttonAlpha);
         }
      }

      // Each view below is touched only when the same mask used to compute its value is set.
      if ((flags & 0x62L) != 0L) {
         this.secondCard.setDescriptionText(null);
      }

      if ((flags & 0x61L) != 0L) {
         // The root container is forced visible whenever any 0x61 bit is dirty.
         this.mboundView0.setVisibility(0);
         this.mboundView8.setVisibility(progressVisibility);
      }

      if ((0x64L & flags) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView6, null);
      }

      if ((flags & 0x68L) != 0L) {
         this.mboundView5.setVisibility(paymentVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Returns true while any dirty bit is pending. The read uses the same lock as the writers.
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      switch (localFieldId) {
      case 0:
         androidx.databinding.ObservableBoolean observable = (androidx.databinding.ObservableBoolean) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }
         break;
      case 1:
         LiveData descriptionData = (LiveData) object;
         changed = this.onChangeDescription(fieldId);
         break;
      case 2:
         LiveData priceData = (LiveData) object;
         changed = this.onChangePrice(fieldId);
         break;
      case 3:
         LiveData titleData = (LiveData) object;
         changed = this.onChangeTitle(fieldId);
         break;
      case 4:
         LiveData statusData = (LiveData) object;
         changed = this.onChangeStatus(fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   @Override
   public final void onItemClick(View view, int id) {
   }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
