/*
 * Binds a locker rental screen to a TaldeNorViewModel. Eight LiveData fields of the view model
 * drive card texts, alphas, button visibility and click enabling, and taps on those views come
 * back as calls that change view-model state. Change notices land in l(), which turns each
 * observed field into one bit of mDirtyFlags. g() takes and clears those bits under the lock,
 * reads only the LiveData whose bits are set, and writes only the views those bits cover. Five
 * PositionClickListener instances share onItemClick, told apart by the integer id each was built
 * with, and each case does nothing while the view model is null.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import app.ui.common.DateTime;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.widgets.ActionCard;

import java.util.ArrayList;

import app.listeners.PositionClickListener;
import taldenor.TaldeNorViewModel;
import app.model.LockerOrder;
import app.model.TaldeNor;
import app.model.RoomData;
import app.model.GymId;
import util.PriceFormatter;

/**
 * Binding for the locker rent screen. Views are tied to TaldeNorViewModel fields, and taps are
 * sent back through onItemClick with the ids given to the PositionClickListener instances.
 */
public final class TaldeNorBinding extends CardGridBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Gives views found by id their fixed slots 11 to 16 in the 17-entry array from mapBindings;
     * the constructor reads slots 12, 13 and 14 of these.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.ivBack, 13);
        sViewsWithIds.put(R.id.tvDays, 14);
        sViewsWithIds.put(R.id.buttonLayout, 15);
        sViewsWithIds.put(R.id.tvPay, 16);
    }
    // views
    public final RelativeLayout mboundView5;
    /**
     * mboundView5 takes its alpha from rentDate, and mboundView6 shows one of two duration row
     * titles chosen by whether priceLabel holds a value.
     */
    public final TextView mboundView6;

    // listeners
    public ShowDetailsClickListener mShowDetailsListener;
    /**
     * Created lazily in g() the first time a view model is bound, then reused with only their
     * viewModel field reassigned on later binds.
     */
    public ShowPaymentClickListener mShowPaymentListener;
    /**
     * Id mapping: mCallback3 (id 1) goes on durationCard, mCallback1 (id 2) on dateCard,
     * mCallback2 (id 3) on plusButton, mCallback4 (id 4) on minusButton and mCallback5 (id 5) on
     * payButton. The field suffix does not match the id, so follow the id into onItemClick.
     */
    public final PositionClickListener mCallback1;
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback3;
    public final PositionClickListener mCallback4;
    public final PositionClickListener mCallback5;

    // state: one bit per observed LiveData (0x1..0x80), 0x100 for the view model, 0x200 for the initial bind
    public long mDirtyFlags = -1L;


    /**
     * 17 is the size of the bindings array: slots 0 to 10 hold bound views and slots 11 to 16 come
     * from sViewsWithIds.
     */
    public TaldeNorBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private TaldeNorBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The superclass receives views in a fixed slot order. These slot numbers must stay in
        // step with the ones mapBindings fills, or a card is cast from the wrong view.
        super(bindingComponent, root,
                (ActionCard) bindings[4],
                (ActionCard) bindings[1],
                (ActionCard) bindings[3],
                (ActionCard) bindings[2],
                (MaterialButton) bindings[9],
                (ImageView) bindings[7],
                (ImageView) bindings[13],
                (ImageView) bindings[8],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[12]
        );
        this.dateCard.setTag(null);
        this.gymCard.setTag(null);
        this.durationCard.setTag(null);
        this.roomCard.setTag(null);
        this.payButton.setTag(null);
        this.plusButton.setTag(null);
        this.minusButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvTotal.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // root can get the binding back.
        root.setTag(R.id.dataBinding, this);
        // The second argument comes back as callbackArg_1 in onItemClick. These ids are fixed,
        // while g() decides which view gets which listener under bit 0x200.
        this.mCallback1 = new PositionClickListener(this, 2);
        this.mCallback2 = new PositionClickListener(this, 3);
        this.mCallback3 = new PositionClickListener(this, 1);
        this.mCallback4 = new PositionClickListener(this, 4);
        this.mCallback5 = new PositionClickListener(this, 5);
        // Replaces the -1 start value with just 0x200, a bit every mask in g() includes, so the
        // first pass writes every view and attaches the fixed click listeners.
        synchronized (this) {
            this.mDirtyFlags = 0x200L;
        }
        n();
    }

    /**
     * Dispatches every tap from the five PositionClickListener instances by id, reading mViewModel
     * once into a local. Ids 3 and 4 step quantity up or down by one, id 2 raises saving, id 1
     * raises noGymError and id 5 posts a customer order.
     */
    @Override
    public final void onItemClick(final android.view.View callbackArg_0, final int callbackArg_1) {
        switch (callbackArg_1) {
            case 1: {
                // localize variables for thread safety
                final TaldeNorViewModel viewModel = mViewModel;
                final boolean viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    // Id 1 comes from durationCard. noGymError is raised only while taldeNorData
                    // is null and a room is selected, and then only if priceList is null or
                    // non-empty. Example: room chosen and 3 prices loaded sets the flag; room
                    // chosen and 0 prices loaded does nothing.
                    if ((viewModel.taldeNorData.getValue() == null) && (viewModel.selectedRoom.getValue() != null)) {
                        final ArrayList<TaldeNor> priceListValue = viewModel.priceList.getValue();
                        if (!(priceListValue != null && priceListValue.size() == 0)) {
                            viewModel.noGymError.setValue(Boolean.TRUE);
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                final TaldeNorViewModel viewModel = mViewModel;
                final boolean viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    // Id 2 comes from dateCard. It sets saving only once selectedPrice holds a
                    // value, matching g(), which dims dateCard to 0.5 while selectedPrice is null.
                    if ((viewModel.selectedPrice.getValue() != null)) {
                        viewModel.saving.setValue(Boolean.TRUE);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                final TaldeNorViewModel viewModel = mViewModel;
                // viewModel != null && viewModel.quantity != null
                final boolean viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    final boolean viewModelQuantityJavaLangObjectNull = (viewModel.quantity) != null;
                    if (viewModelQuantityJavaLangObjectNull) {
                        // viewModel.quantity.getValue()
                        final int viewModelQuantityValue = viewModel.quantity.getValue();
                        viewModel.setQuantity((viewModelQuantityValue) + (1));
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                final TaldeNorViewModel viewModel = mViewModel;
                // viewModel != null && viewModel.quantity != null
                final boolean viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    final boolean viewModelQuantityJavaLangObjectNull = (viewModel.quantity) != null;
                    if (viewModelQuantityJavaLangObjectNull) {
                        // viewModel.quantity.getValue()
                        final int viewModelQuantityValue = viewModel.quantity.getValue();
                        viewModel.setQuantity((viewModelQuantityValue) - (1));
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                final TaldeNorViewModel viewModel = mViewModel;
                // viewModel != null && viewModel.gym.getValue()!=null && viewModel.selectedPrice.getValue()!=null && viewModel.quantity.getValue()!=null
                final boolean viewModelBoolean = viewModel != null;
                if (viewModelBoolean) {
                    // viewModel.gym.getValue()!=null
                    final boolean viewModelGymValueJavaLangObjectNull = (viewModel.gym.getValue()) != null;
                    // viewModel.selectedPrice.getValue()!=null
                    final boolean viewModelSelectedPriceValueJavaLangObjectNull = (viewModel.selectedPrice.getValue()) != null;
                    // viewModel.quantity.getValue()!=null
                    final boolean viewModelQuantityValueJavaLangIntegerNull = (viewModel.quantity.getValue()) != null;
                    final boolean viewModelGymAndSelectedPriceValueJavaLangObjectNull = (viewModelGymValueJavaLangObjectNull && viewModelSelectedPriceValueJavaLangObjectNull);
                    final boolean viewModelGymAndSelectedPriceAndQuantityValueJavaLangObjectNull = (viewModelGymAndSelectedPriceValueJavaLangObjectNull && viewModelQuantityValueJavaLangIntegerNull);
                    // Id 5 comes from payButton. An order is posted only when gym, selectedPrice
                    // and quantity all hold values and quantity is not 0, so quantity 0 with
                    // everything else set posts nothing.
                    if (viewModelGymAndSelectedPriceAndQuantityValueJavaLangObjectNull) {
                        // viewModel.quantity.getValue() != 0
                        final boolean viewModelQuantityValueInt0 = (viewModel.quantity.getValue()) != 0;
                        if (viewModelQuantityValueInt0) {
                            // LockerOrder takes the gym uid, the price's service id, quantity, the
                            // price's own uid and rentDate in that order. rentDate is not checked
                            // and is passed as is. The order sits in the third slot of
                            // CustomerOrderRequestObject, with every other slot null.
                            viewModel.customerOrder.setValue(new CustomerOrderRequestObject(null, null, new LockerOrder(viewModel.gym.getValue() != null ? viewModel.gym.getValue().getUid() : null, viewModel.selectedPrice.getValue() != null ? viewModel.selectedPrice.getValue().getServiceId() : null, viewModel.quantity.getValue(), viewModel.selectedPrice.getValue() != null ? viewModel.selectedPrice.getValue().getUid() : null, viewModel.rentDate.getValue()), null, null));
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Copies and zeroes the dirty bits under the lock, so a change arriving mid-pass sets fresh
     * bits for the next pass. Bits 0x1 to 0x80 are the observed fields, 0x100 the view model and
     * 0x200 a full refresh. Each group mask joins one field bit with 0x300, e.g. 0x301 for gym.
     * Bits from 0x400 up are set only inside this pass, to record which branch a null check took.
     */
    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        final TaldeNorViewModel viewModel = mViewModel;
        String gymName;
        ShowDetailsClickListener showDetailsListener;
        ShowPaymentClickListener showPaymentListener;
        Float totalPrice;
        boolean totalPriceValueJavaLangObjectNull;
        String rentDateString;
        boolean rentDateValueJavaLangObjectNull;
        float rentDateFloat05Float10;
        ArrayList<TaldeNor> priceList;
        boolean priceListJavaLangObjectNull;
        String selectedItem;
        String selectedPriceDuration;
        int selectedPriceInt8Int0;
        float selectedPriceFloat1Float05;
        String rootLayoutAndroidStringTaldeNorDurationRowTitleValue;

        // 0x3ff covers all ten input bits. If none is set, only the fallback branch runs, and no
        // view is written, because every write below is gated by a mask inside 0x3ff.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if (((dirtyFlags & 0x301L) != 0)) {
                // read viewModel.gym.getValue()
                final MutableLiveData<GymId> gym = ((viewModel != null) ? viewModel.gym : null);
                x(0, gym);

                // With no view model, gym and its name are both null, so gymCard's description is
                // cleared.
                final GymId gymValue = gym != null ? gym.getValue() : null;
                gymName = gymValue != null ? gymValue.getName() : null;
            } else {

                gymName = null;
            }

            // Listeners are refreshed only when the view model changes or on a full refresh. With
            // no view model both are null, which clears the click listeners on gymCard and
            // roomCard.
            if (((dirtyFlags & 0x300L) != 0) && viewModel != null) {
                showDetailsListener = (mShowDetailsListener == null) ? (mShowDetailsListener = new ShowDetailsClickListener()) : mShowDetailsListener;
                showDetailsListener.viewModel = viewModel;
                showPaymentListener = (mShowPaymentListener == null) ? (mShowPaymentListener = new ShowPaymentClickListener()) : mShowPaymentListener;
                showPaymentListener.viewModel = viewModel;
            } else {

                showDetailsListener = null;
                showPaymentListener = null;
            }

            if (((dirtyFlags & 0x302L) != 0)) {
                // read viewModel.totalPrice.getValue()
                final MutableLiveData<Float> totalPriceLiveData = ((viewModel != null) ? viewModel.totalPrice : null);
                x(1, totalPriceLiveData);

                totalPrice = totalPriceLiveData != null ? totalPriceLiveData.getValue() : null;
                // read viewModel.totalPrice.getValue() != null
                totalPriceValueJavaLangObjectNull = totalPrice != null;
                // 0x2000000 marks a non-null totalPrice and later gates formatting it. 0x1000000
                // marks null and is not read again.
                if ((dirtyFlags & 0x302L) != 0) {
                    if (totalPriceValueJavaLangObjectNull) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {

                totalPrice = null;
                totalPriceValueJavaLangObjectNull = false;
            }

            if (((dirtyFlags & 0x30cL) != 0)) {
                // read viewModel.rentDate.getValue()
                final MutableLiveData<DateTime> rentDateLiveData = ((viewModel != null) ? viewModel.rentDate : null);
                x(2, rentDateLiveData);

                final DateTime rentDate = (rentDateLiveData != null ? rentDateLiveData.getValue() : null);
                // The date text is built only under 0x304, not when this group runs just because
                // quantity changed under the shared 0x30c mask. Example: a quantity change alone
                // sets 0x8; the date is then read for the minus-button check but not formatted.
                rentDateString = ((dirtyFlags & 0x304L) != 0 && rentDate != null) ? rentDate.format2("dd.MM.yyyy") : null;
                // read viewModel.rentDate.getValue() != null
                rentDateValueJavaLangObjectNull = rentDate != null;
                if ((dirtyFlags & 0x304L) != 0) {
                    if (rentDateValueJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // 0x20000 records a set date and gates the quantity read further down, so
                // minus-button enabling depends on rentDate first and quantity second.
                if ((dirtyFlags & 0x30cL) != 0) {
                    if (rentDateValueJavaLangObjectNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    // mboundView5 is drawn at full opacity once a date exists and at half opacity
                    // before that.
                    rentDateFloat05Float10 = rentDateValueJavaLangObjectNull ? 1.0f : 0.5f;
                } else {
                    rentDateFloat05Float10 = 0.0f;
                }
            } else {

                rentDateString = null;
                rentDateValueJavaLangObjectNull = false;
                rentDateFloat05Float10 = 0.0f;
            }

            if (((dirtyFlags & 0x310L) != 0)) {
                // read viewModel.priceList.getValue()
                final MutableLiveData<ArrayList<TaldeNor>> priceListLiveData = ((viewModel != null) ? viewModel.priceList : null);
                x(4, priceListLiveData);

                priceList = (priceListLiveData != null ? priceListLiveData.getValue() : null);
                // read viewModel.priceList.getValue() == null
                priceListJavaLangObjectNull = priceList == null;
                if ((dirtyFlags & 0x310L) != 0) {
                    if (priceListJavaLangObjectNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {

                priceList = null;
                priceListJavaLangObjectNull = false;
            }

            if (((dirtyFlags & 0x320L) != 0)) {
                // read viewModel.selectedRoom.getValue()
                final MutableLiveData<RoomData> selectedRoomLiveData = ((viewModel != null) ? viewModel.selectedRoom : null);
                x(5, selectedRoomLiveData);

                final RoomData selectedRoom = selectedRoomLiveData != null ? selectedRoomLiveData.getValue() : null;
                // roomCard's description is the selected room's name, or cleared when no room is
                // selected.
                selectedItem = (selectedRoom != null ? selectedRoom.getName() : null);
            } else {

                selectedItem = null;
            }

            if (((dirtyFlags & 0x340L) != 0)) {
                // read viewModel.selectedPrice.getValue()
                final MutableLiveData<TaldeNor> selectedPriceLiveData = ((viewModel != null) ? viewModel.selectedPrice : null);
                x(6, selectedPriceLiveData);

                final TaldeNor selectedPrice = (selectedPriceLiveData != null ? selectedPriceLiveData.getValue() : null);
                // read viewModel.selectedPrice.getValue().getDuration()
                selectedPriceDuration = (selectedPrice != null ? selectedPrice.getName() : null);
                // read viewModel.selectedPrice.getValue() != null
                final boolean selectedPriceJavaLangObjectNull = selectedPrice != null;
                if ((dirtyFlags & 0x340L) != 0) {
                    if (selectedPriceJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x4000L | 0x400000L;
                    }
                }
                // 0x0 and 0x8 are View.VISIBLE and View.GONE, so plus and minus show only once a
                // price is selected, and dateCard stays at 0.5 alpha until then.
                selectedPriceInt8Int0 = selectedPriceJavaLangObjectNull ? 0x0 : 0x8;
                selectedPriceFloat1Float05 = selectedPriceJavaLangObjectNull ? 1.0f : 0.5f;
            } else {

                selectedPriceDuration = null;
                selectedPriceFloat1Float05 = 0.0f;
                selectedPriceInt8Int0 = 0;
            }

            if (((dirtyFlags & 0x380L) != 0)) {
                // read viewModel.priceLabel.getValue()
                final MutableLiveData<String> priceLabelLiveData = ((viewModel != null) ? viewModel.priceLabel : null);
                x(7, priceLabelLiveData);

                // read viewModel.priceLabel.getValue() != null
                final boolean priceLabelJavaLangObjectNull = (priceLabelLiveData != null ? priceLabelLiveData.getValue() : null) != null;
                if ((dirtyFlags & 0x380L) != 0) {
                    if (priceLabelJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // priceLabel is only tested for null; its text is not shown here and only picks
                // between the two row-title strings.
                if (priceLabelJavaLangObjectNull) {
                    rootLayoutAndroidStringTaldeNorDurationRowTitleValue = mboundView6.getResources().getString(R.string.locker_rent_duration_row_title);
                } else {
                    rootLayoutAndroidStringTaldeNorDurationRowTitleValue = mboundView6.getResources().getString(R.string.locker_rent_duration_row_title_empty);
                }
            } else {

                rootLayoutAndroidStringTaldeNorDurationRowTitleValue = null;
            }
        } else {

            // With no input bit set, every value falls back to null, false or 0, and none of them
            // reaches a view.
            selectedPriceDuration = null;
            gymName = null;
            showDetailsListener = null;
            showPaymentListener = null;
            rentDateString = null;
            totalPrice = null;
            selectedItem = null;
            priceList = null;
            rootLayoutAndroidStringTaldeNorDurationRowTitleValue = null;
            selectedPriceInt8Int0 = 0;
            selectedPriceFloat1Float05 = 0.0f;
            rentDateValueJavaLangObjectNull = false;
            rentDateFloat05Float10 = 0.0f;
            totalPriceValueJavaLangObjectNull = false;
            priceListJavaLangObjectNull = false;
        }

        final String totalString;
        if (((dirtyFlags & 0x2000000L) != 0)) {
            // Runs only when 0x2000000 was set this pass, which means totalPrice was read as
            // non-null, so safeUnbox gets a real value here.
            totalString = PriceFormatter.formatPrice(safeUnbox(totalPrice), getRoot().getContext(), true);
        } else {
            totalString = null;
        }

        // read viewModel.priceList.getValue().size() == 0
        boolean priceListNullOrEmpty = ((dirtyFlags & 0x40000L) != 0) && (priceList != null ? priceList.size() : 0) == 0;

        boolean quantityValueIntInt0;
        if (((dirtyFlags & 0x20000L) != 0)) {
            // read viewModel.quantity.getValue()
            final MutableLiveData<Integer> quantityLiveData = ((viewModel != null) ? viewModel.quantity : null);
            x(3, quantityLiveData);

            // read viewModel.quantity.getValue() > 0
            quantityValueIntInt0 = (safeUnbox(quantityLiveData != null ? quantityLiveData.getValue() : null)) > (0);
        } else {
            quantityValueIntInt0 = false;
        }
        // Forces the minus button off whenever no date is set, so quantity alone cannot enable it.
        // Example: date set with quantity 2 enables it; date cleared with quantity 2 disables it.
        if (((dirtyFlags & 0x30cL) == 0) || !rentDateValueJavaLangObjectNull) {
            quantityValueIntInt0 = false;
        }

        final float priceListFloat05Float10;
        if (((dirtyFlags & 0x310L) != 0)) {
            // durationCard gets alpha 0.5 for a null or empty list and 1.0 for a list with
            // entries. The 0x2000 and 0x1000 bits set next are not read later.
            if (priceListJavaLangObjectNull) {
                priceListNullOrEmpty = true;
            }
            if (priceListNullOrEmpty) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            priceListFloat05Float10 = priceListNullOrEmpty ? 0.5f : 1.0f;
        } else {
            priceListFloat05Float10 = 0.0f;
        }

        final long totalPriceDirtyFlags = dirtyFlags & 0x302L;
        // With a total, tvTotal shows the formatted price and with none its text is cleared.
        // Without a total change totalText stays null, and the write below is skipped.
        final String totalText = totalPriceDirtyFlags != 0 ? (totalPriceValueJavaLangObjectNull ? totalString : "") : null;

        if ((dirtyFlags & 0x340L) != 0) {

            // View.setAlpha exists from API 11, hence this guard before each alpha write.
            if (getBuildSdkInt() >= 11) {
                this.dateCard.setAlpha(selectedPriceFloat1Float05);
            }
            this.durationCard.setValueText(selectedPriceDuration);
            this.plusButton.setVisibility(selectedPriceInt8Int0);
            this.minusButton.setVisibility(selectedPriceInt8Int0);
        }
        // The three PositionClickListener attachments never change, so they are made only on a
        // full refresh (0x200).
        if ((dirtyFlags & 0x200L) != 0) {
            this.dateCard.setOnClickListener(this.mCallback1);
            this.durationCard.setOnClickListener(this.mCallback3);
            this.payButton.setOnClickListener(this.mCallback5);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.dateCard.setValueText(rentDateString);
            // plusButton keeps mCallback2 but is clickable only while a date is set.
            ViewBindingAdapter.setOnClick(this.plusButton, this.mCallback2, rentDateValueJavaLangObjectNull);
            if (getBuildSdkInt() >= 11) {
                this.mboundView5.setAlpha(rentDateFloat05Float10);
            }
        }
        // gymCard gets the details listener and roomCard the payment listener. Without a view
        // model both are null, which removes any earlier listener.
        if ((dirtyFlags & 0x300L) != 0) {
            this.gymCard.setOnClickListener(showDetailsListener);
            this.roomCard.setOnClickListener(showPaymentListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.gymCard.setDescriptionText(gymName);
        }
        if ((dirtyFlags & 0x310L) != 0 && getBuildSdkInt() >= 11) {
            this.durationCard.setAlpha(priceListFloat05Float10);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.roomCard.setDescriptionText(selectedItem);
        }
        if ((dirtyFlags & 0x30cL) != 0) {
            // minusButton is enabled only under the combined date-and-quantity rule built above.
            ViewBindingAdapter.setOnClick(this.minusButton, this.mCallback4, quantityValueIntInt0);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, rootLayoutAndroidStringTaldeNorDurationRowTitleValue);
        }
        // Uses the same 0x302 mask as totalText, so tvTotal is written only when the total or the
        // view model changed, or on a full refresh.
        if (totalPriceDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.tvTotal, totalText);
        }
    }

    /**
     * Receives change notices by slot: 0 gym, 1 totalPrice, 2 rentDate, 3 quantity, 4 priceList, 5
     * selectedRoom, 6 selectedPrice and 7 priceLabel, the same slots g() uses. Only fieldId 0 sets
     * a bit and returns true; any other fieldId, or an unknown slot, returns false.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1:
                return onChangeAmount(fieldId);
            case 2:
                return onChangeDate(fieldId);
            case 3:
                return onChangeCount(fieldId);
            case 4:
                return onChangeItems(fieldId);
            case 5:
                return onChangeStatus(fieldId);
            case 6:
                return onChangeSelectedItem(fieldId);
            case 7:
                return onChangeLabel(fieldId);
            default:
                return false;
        }
    }

    /**
     * A new view model, or null, sets 0x100. That bit is part of every group mask, so the next
     * pass in g() rereads every field.
     */
    @Override
    public final void setViewModel(final TaldeNorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        e();
        n();
    }

    /**
     * Each onChange method ORs its own bit under the same lock g() uses to take the flags, so a
     * bit set from another thread is not lost between the copy and the reset.
     */
    public final boolean onChangeItems(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 is checked by the 0x302 mask that writes tvTotal.
     */
    public final boolean onChangeAmount(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 drives only mboundView6's title choice.
     */
    public final boolean onChangeLabel(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 sits in the 0x30c mask, so a quantity change reruns the minus-button enable check.
     */
    public final boolean onChangeCount(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 drives plus and minus visibility, dateCard alpha and durationCard text.
     */
    public final boolean onChangeSelectedItem(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x20 drives only roomCard's description.
     */
    public final boolean onChangeStatus(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 drives the date text, plus-button enabling and mboundView5 alpha, and through 0x30c also
     * the minus button.
     */
    public final boolean onChangeDate(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports whether any change is still waiting for g(), reading the flags under the lock.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    // Listener Stub Implementations
    public static final class ShowDetailsClickListener implements android.view.View.OnClickListener {
        // value object
        public TaldeNorViewModel viewModel;

        /**
         * On a tap of gymCard, sets loading10 only while taldeNorData is null. viewModel is read
         * without a null check; g() attaches this listener only after giving it a non-null view
         * model.
         */
        @Override
        public final void onClick(final android.view.View callbackArg_0) {
            // localize variables for thread safety
            final TaldeNorViewModel viewModel = this.viewModel;
            // viewModel.taldeNorData.getValue() == null
            final boolean viewModelLockerDetailsDataValueJavaLangObjectNull = (viewModel.taldeNorData.getValue()) == null;
            // Only acts while taldeNorData holds no value.
            if (viewModelLockerDetailsDataValueJavaLangObjectNull) {
                viewModel.loading10.setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Attached to roomCard by g(). The same instance is reused across binds with its viewModel
     * field replaced.
     */
    public static final class ShowPaymentClickListener implements android.view.View.OnClickListener {
        // value object
        public TaldeNorViewModel viewModel;

        /**
         * On a tap, sets loadError only while taldeNorData is null.
         */
        @Override
        public final void onClick(final android.view.View callbackArg_0) {
            // localize variables for thread safety
            final TaldeNorViewModel viewModel = this.viewModel;
            // viewModel.taldeNorData.getValue() == null
            final boolean viewModelLockerDetailsDataValueJavaLangObjectNull = (viewModel.taldeNorData.getValue()) == null;
            // Only acts while taldeNorData holds no value.
            if (viewModelLockerDetailsDataValueJavaLangObjectNull) {
                viewModel.loadError.setValue(Boolean.TRUE);
            }
        }
    }

    /**
     * Drops any pending bits and keeps only 0x200, which still covers every group, so the
     * requested rebind rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted and the value is cast to TaldeNorViewModel; any other id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((TaldeNorViewModel) variable);
            return true;
        }
        return false;
    }
}
