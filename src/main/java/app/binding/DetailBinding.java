/*
 * Abstract data-binding holder for a membership detail screen. The constructor passes the root
 * view to BaseBinding with a count of 1 and stores about forty buttons, layouts, lists and text
 * views in final fields. setModel is left to a concrete subclass, which attaches a
 * MembershipViewModel. Many constructor parameters are stored under different field names, so the
 * parameter order, not the field names, decides which view lands in which field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.membership.MembershipViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class DetailBinding extends BaseBinding{
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout contentLayout;
    public final MaterialButton leftButton;
    public final MaterialButton centerButton;
    public final MaterialButton btnDetails;
    public final MaterialButton topButton;
    public final MaterialButton btnPay;
    public final FrameLayout card;
    public final CardView cardView;
    public final TextView client;
    public final TextView contract;
    public final TextView tvDescription;
    public final FrameLayout fabNext;
    public final ImageView iconImage;
    public final ImageView ivStatus;
    public final TextView name;
    public final NestedScrollView listScroll;
    public final NestedScrollView detailScroll;
    public final ConstraintLayout paymentLayout;
    public final TextView price;
    public final ProgressBar progressBar;
    public final RecyclerView mainList;
    public final RecyclerView sideList;
    public final RecyclerView extraList;
    public final MaterialButton actionButton;
    public final MaterialButton cancelButton;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final TextView infoText1;
    public final TextView tvClubName;
    public final TextView tvDayRemainder;
    public final TextView infoText4;
    public final TextView tvFreezeDays;
    public final TextView infoText6;
    public final TextView tvGymAccess;
    public final TextView infoText8;
    public final TextView infoText9;
    public final TextView tvStatus;
    public final TextView tvTextDayRemainder;
    /** The layout's servicesGift and servicesGiftRow buttons (the About / Services gift tabs). */
    public final MaterialButton servicesGift;
    public final MaterialButton servicesGiftRow;

    /**
     * Public, non-final slot for the MembershipViewModel; the constructor never assigns it, so it
     * stays null until setModel or a caller sets it.
     */
    public app.membership.MembershipViewModel model;

    /**
     * Arguments are assigned by position, with renames: rightButton becomes btnDetails,
     * bottomButton btnPay, frameTop card, frameBottom fabNext, titleText client, subtitleText
     * contract, summaryText tvDescription, avatarImage ivStatus, captionText name, rootLayout
     * paymentLayout, headerText price and loadingBar progressBar. A caller must pass the views in
     * this order.
     */
    public DetailBinding(Object _bindingComponent, View _root
        , MaterialButton primaryButton, MaterialButton secondaryButton, ConstraintLayout contentLayout,
        MaterialButton leftButton, MaterialButton centerButton, MaterialButton rightButton,
        MaterialButton topButton, MaterialButton bottomButton, FrameLayout frameTop, CardView cardView,
        TextView titleText, TextView subtitleText, TextView summaryText,
        FrameLayout frameBottom, ImageView iconImage, ImageView avatarImage,
        TextView captionText, NestedScrollView listScroll, NestedScrollView detailScroll,
        ConstraintLayout rootLayout, TextView headerText, ProgressBar loadingBar,
        RecyclerView mainList, RecyclerView sideList, RecyclerView extraList,
        MaterialButton actionButton, MaterialButton cancelButton, SwipeRefreshLayout refreshLayout,
        TextView infoText1, TextView infoText2, TextView infoText3, TextView infoText4,
        TextView infoText5, TextView infoText6, TextView infoText7, TextView infoText8,
        TextView infoText9, TextView infoText10, TextView infoText11) {
        super(_bindingComponent, _root, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.leftButton = leftButton;
        this.centerButton = centerButton;
        this.btnDetails = rightButton;
        this.topButton = topButton;
        this.btnPay = bottomButton;
        this.card = frameTop;
        this.cardView = cardView;
        this.client = titleText;
        this.contract = subtitleText;
        this.tvDescription = summaryText;
        this.fabNext = frameBottom;
        this.iconImage = iconImage;
        this.ivStatus = avatarImage;
        this.name = captionText;
        this.listScroll = listScroll;
        this.detailScroll = detailScroll;
        this.paymentLayout = rootLayout;
        this.price = headerText;
        this.progressBar = loadingBar;
        this.mainList = mainList;
        this.sideList = sideList;
        this.extraList = extraList;
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        // servicesGift and servicesGiftRow are not separate views: they hold the same objects as
        // actionButton and cancelButton, so anything done through servicesGift acts on
        // actionButton's view, and the same holds for servicesGiftRow and cancelButton.
        this.servicesGift = actionButton;
        this.servicesGiftRow = cancelButton;
        this.refreshLayout = refreshLayout;
        // infoText2, 3, 5, 7, 10 and 11 are stored as tvClubName, tvDayRemainder, tvFreezeDays,
        // tvGymAccess, tvStatus and tvTextDayRemainder. infoText1, 4, 6, 8 and 9 keep their own
        // names.
        this.infoText1 = infoText1;
        this.tvClubName = infoText2;
        this.tvDayRemainder = infoText3;
        this.infoText4 = infoText4;
        this.tvFreezeDays = infoText5;
        this.infoText6 = infoText6;
        this.tvGymAccess = infoText7;
        this.infoText8 = infoText8;
        this.infoText9 = infoText9;
        this.tvStatus = infoText10;
        this.tvTextDayRemainder = infoText11;
    }
    /**
     * Abstract, so each concrete binding decides how the MembershipViewModel is stored and applied
     * to the views.
     */
    public abstract void setModel(app.membership.MembershipViewModel model);
}
