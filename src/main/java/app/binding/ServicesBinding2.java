/*
 * Binds a package-purchase screen to a PackageOrderViewModel. g() shows the gym name, the package
 * name and the price of the selected item, hides the service list until the done flag is true, and
 * enables the pay button only once an item is selected. onItemClick serves two listeners: id 1 on
 * the gym card asks the view model to load data, and id 2 on the button builds a customer order
 * from the selected item and gym. Four observed LiveData sources each set one dirty bit through
 * l(), and setViewModel sets 0x10. Every section's mask also includes 0x20, which the constructor
 * and invalidateAll use to force a full redraw.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.widgets.ActionCard;
import app.listeners.PositionClickListener;
import app.model.GymId;
import app.model.OrderPackage;
import app.model.PackageItem;
import app.model.ServicePackage;
import app.packageorder.PackageOrderViewModel;
import util.PriceFormatter;

public final class ServicesBinding2 extends EventBindingBase implements PositionClickListener.PositionClickCallback {
    // Views with ids that are not bound to expressions, mapped to their binding slots
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 gymData, 0x2 packageItemData, 0x4 doneData, 0x8 selectedPriceData, 0x10 view model
     * replaced, 0x20 full refresh.
     */
    public long mDirtyFlags = -1L;
    public final View dividerView;
    public final TextView hintText;
    /**
     * Source id 1, attached to gymCard on a full refresh.
     */
    public final PositionClickListener loadClickListener;
    /**
     * Source id 2, attached to the button together with its clickable state each time the
     * selection section runs.
     */
    public final PositionClickListener orderClickListener;

    static {
        // Views found by id take slots 8 to 18 of the 19-slot array.
        sViewsWithIds.put(com.nfg.fizkult.R.id.toolbar, 8);
        sViewsWithIds.put(com.nfg.fizkult.R.id.tvTitle, 9);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivBack, 10);
        sViewsWithIds.put(com.nfg.fizkult.R.id.swipeRefresh, 11);
        sViewsWithIds.put(com.nfg.fizkult.R.id.image, 12);
        sViewsWithIds.put(com.nfg.fizkult.R.id.flEmpty, 13);
        sViewsWithIds.put(com.nfg.fizkult.R.id.imageEmpty, 14);
        sViewsWithIds.put(com.nfg.fizkult.R.id.acClient, 15);
        sViewsWithIds.put(com.nfg.fizkult.R.id.rvServices, 16);
        sViewsWithIds.put(com.nfg.fizkult.R.id.buttonLayout, 17);
        sViewsWithIds.put(com.nfg.fizkult.R.id.tvPay, 18);
    }

    public ServicesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    /**
     * The slot casts must match the layout's tag order and the ids registered above; slots 8 to 18
     * that are not passed to the base class are kept only as locals.
     */
    private ServicesBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ActionCard) bindings[2]
                , (MaterialButton) bindings[6]
                , (ChipGroup) bindings[5]
                , (FrameLayout) bindings[13]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (RecyclerView) bindings[16]
                , (SwipeRefreshLayout) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
        );
        ActionCard acClient = (ActionCard) bindings[15];
        ConstraintLayout buttonLayout = (ConstraintLayout) bindings[17];
        ImageView imageEmpty = (ImageView) bindings[14];
        Toolbar toolbar = (Toolbar) bindings[8];
        TextView tvPay = (TextView) bindings[18];
        TextView tvTitle = (TextView) bindings[9];
        this.gymCard.setTag(null);
        this.button.setTag(null);
        this.serviceList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.priceText.setTag(null);
        this.packageNameText.setTag(null);
        // Lets code holding only the root view find this binding again.
        root.setTag(com.nfg.fizkult.R.id.dataBinding, this);
        // listeners
        loadClickListener = new PositionClickListener(this, 1);
        orderClickListener = new PositionClickListener(this, 2);
        // invalidate target instances
        synchronized (this) {
            // 0x20 is part of every mask in g(), so the first pass fills every view and attaches
            // the gym card listener.
            mDirtyFlags = 0x20L;
        }
        n();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // sourceId tells the two listeners apart; any other id does nothing.
        switch (sourceId) {
            case 1: {
                PackageOrderViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // A gym card tap only raises loadingData; observers of that value do the
                    // loading.
                    viewModel.loadingData.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                PackageOrderViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    PackageItem selectedPackage = viewModel.selectedPriceData.getValue();
                    // An order is built only when both a selected item and a gym are present;
                    // otherwise the tap is ignored, which matches the button being non-clickable
                    // while nothing is selected.
                    if (selectedPackage != null) {
                        GymId gym = viewModel.gymData.getValue();
                        if (gym != null) {
                            // Carries the selected item's uid, the gym uid and the view model's
                            // package list; the other fields stay null.
                            OrderPackage orderPackage = new OrderPackage(
                                    selectedPackage.getUid(),
                                    gym.getUid(),
                                    viewModel.packageItem.getPackageList(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null);
                            // Setting orderData hands the request to whoever observes it; apart
                            // from the package, the request's fields are null.
                            viewModel.orderData.setValue(
                                    new CustomerOrderRequestObject(
                                            orderPackage,
                                            null,
                                            null,
                                            null,
                                            null));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Redraws views from the view model. Each source has its own mask: 0x31 gym, 0x32 package,
     * 0x34 done, 0x38 selection.
     */
    @Override
    public final void g() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step keeps changes that arrive mid-pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PackageOrderViewModel viewModel = this.viewModel;
        String noPriceText = null;
        String gymName = null;
        String packageName = null;
        int doneVisibility = 0;
        PackageItem selectedPackage = null;
        float buttonAlpha = 0.0F;
        boolean buttonClickable = false;
        boolean nothingSelected = false;
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                androidx.lifecycle.MutableLiveData<GymId> gymData;
                if (viewModel != null) {
                    gymData = viewModel.gymData;
                } else {
                    gymData = null;
                }
                // Slot 0 is the gym source; l() maps a change there to bit 0x1.
                x(0, gymData);
                GymId gym;
                if (gymData != null) {
                    gym = gymData.getValue();
                } else {
                    gym = null;
                }
                if (gym != null) {
                    gymName = gym.getName();
                }
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                androidx.lifecycle.MutableLiveData<app.model.GymPackage> packageItemData;
                if (viewModel != null) {
                    packageItemData = viewModel.packageItemData;
                } else {
                    packageItemData = null;
                }
                x(1, packageItemData);
                app.model.GymPackage servicePackage;
                if (packageItemData != null) {
                    servicePackage = packageItemData.getValue();
                } else {
                    servicePackage = null;
                }
                if (servicePackage != null) {
                    packageName = servicePackage.getName();
                }
            }
            long doneFlags = dirtyFlags & 0x34L;
            if (doneFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> doneData;
                if (viewModel != null) {
                    doneData = viewModel.doneData;
                } else {
                    doneData = null;
                }
                x(2, doneData);
                // A null or missing done value unboxes to false, which hides the list, divider and
                // hint (visibility 8).
                boolean done = safeUnbox(doneData != null ? doneData.getValue() : null);
                if (doneFlags != 0L) {
                    // Bits 0x100 and 0x200 only record the done branch; neither is tested later.
                    dirtyFlags |= done ? 0x200L : 0x100L;
                }
                if (!done) {
                    doneVisibility = 8;
                } else {
                    doneVisibility = 0;
                }
            }
            long selectionFlags = dirtyFlags & 0x38L;
            if (selectionFlags != 0L) {
                androidx.lifecycle.MutableLiveData<PackageItem> selectedPriceData;
                if (viewModel != null) {
                    selectedPriceData = viewModel.selectedPriceData;
                } else {
                    selectedPriceData = null;
                }
                x(3, selectedPriceData);
                if (selectedPriceData != null) {
                    selectedPackage = selectedPriceData.getValue();
                } else {
                    selectedPackage = null;
                }
                // Both flags come from one null check, so the button is clickable exactly when it
                // is fully opaque.
                buttonClickable = selectedPackage != null;
                nothingSelected = selectedPackage == null;
                if (selectionFlags != 0L) {
                    if (nothingSelected) {
                        // When an item is selected, 0x400 is set, and that bit gates the price
                        // formatting below; with no selection, the 0x800 side is set instead.
                        dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                    }
                }
                // The pay button is dimmed until a package is selected
                buttonAlpha = nothingSelected ? 0.5F : 1.0F;
            }
        }
        // The price is formatted only when a selection exists, from the item's discounted amount,
        // with 0 used when that amount is null. The third argument is true here, whereas the order
        // screen passes false.
        String formattedPrice = (dirtyFlags & 0x400L) != 0L
                ? PriceFormatter.formatPrice(safeUnbox(selectedPackage != null ? selectedPackage.getAmountDiscount() : null), getRoot().getContext(), true)
                : null;
        long selectionFlags = 0x38L & dirtyFlags;
        // When the selection section ran, no item gives the not-available message and a selected
        // item gives its formatted price. When it did not run, the label stays null but is not
        // applied either, because the setter below uses the same test.
        String priceLabel = selectionFlags != 0L
                ? nothingSelected ? this.priceText.getResources().getString(com.nfg.fizkult.R.string.buy_service_pack_not_available_packages)
                : formattedPrice : noPriceText;
        if ((0x20L & dirtyFlags) != 0L) {
            this.gymCard.setOnClickListener(loadClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            this.gymCard.setValueText(gymName);
        }
        if (selectionFlags != 0L) {
            // setAlpha exists on views only from API level 11, so older builds skip dimming.
            if (getBuildSdkInt() >= 11) {
                this.button.setAlpha(buttonAlpha);
            }
            // Sets the order listener and the clickable flag together, so taps do nothing until a
            // package is selected.
            ViewBindingAdapter.setOnClick(this.button, orderClickListener, buttonClickable);
            TextViewBindingAdapter.setText(this.priceText, priceLabel);
        }
        // The service list, divider and hint share one visibility, all driven by the done flag.
        if ((0x34L & dirtyFlags) != 0L) {
            this.serviceList.setVisibility(doneVisibility);
            this.dividerView.setVisibility(doneVisibility);
            this.hintText.setVisibility(doneVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.packageNameText, packageName);
        }
    }

    /**
     * Maps observed slots 0 to 3 to bits 0x1, 0x2, 0x4 and 0x8. It returns true only for fieldId
     * 0; any unknown slot returns false.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    LiveData data = (LiveData) object;
                    return onChangeSelectedPriceData(fieldId);
                }
                LiveData data = (LiveData) object;
                return onChangeDoneData(fieldId);
            }
            LiveData data = (LiveData) object;
            return onChangePackageData(fieldId);
        }
        LiveData data = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Bit 0x10 makes every section reread from the new view model.
     */
    @Override
    public final void setViewModel(PackageOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        e();
        n();
    }

    /**
     * Handles slot 1, the packageItemData source that supplies the package name.
     */
    public final boolean onChangePackageData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 3, selectedPriceData, which drives the price text, the button alpha and
     * clickability.
     */
    public final boolean onChangeSelectedPriceData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, doneData, which drives the visibility of the list group.
     */
    public final boolean onChangeDoneData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports true while any change is still waiting for g().
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; other ids return false, and a wrongly typed
        // value fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PackageOrderViewModel) variable);
            return true;
        }
        return false;
    }
}
