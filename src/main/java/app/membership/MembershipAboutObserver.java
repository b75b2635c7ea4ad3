/*
 * Reacts to LiveData changes for the membership detail screen, with type choosing which value it
 * expects and what it does: 0 opens the price list, 1 renders the membership card and its payment
 * action, 2 asks the user to confirm activation, 3 fills the sales list, and any other value fills
 * the service list. The branches read the fragment's binding or viewModel when they act, so
 * changes must only arrive while the fragment has both set. Each branch casts obj to the type it
 * expects, so pairing an instance with the wrong LiveData throws ClassCastException.
 */
package app.membership;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.y;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import app.binding.DetailBinding;

import app.dialog.CommonDialog;

import app.membership5.ActionClickListener;

import app.membership.ui.MembershipActionClickListener;
import app.membership.ui.MembershipCardBinder;
import app.membership.ui.MembershipClickListener;

import app.model.Membership;
import app.model.MembershipPaymentSchedule;
import app.model.Beneficiary;
import app.model.SubscriptionStatus;

import app.ui.common.DateTime;

import app.ui.items.ClickHandler;

import util.PriceFormatter;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;


import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import kotlin.collections.CollectionsKt;

public final class MembershipAboutObserver implements Observer {
    /**
     * Fixed at construction; 0 to 3 pick their own handlers and every other value falls to the
     * service-list handler.
     */
    public final int type;
    public final MembershipAboutFragment fragment;

    public MembershipAboutObserver(MembershipAboutFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Shared by the two future-date schedule filters below, which assign it inside their
        // conditions.
        DateTime date;
        switch (type) {
            case 0: {
                // Any non-null value, true or false, starts navigation; a null value does nothing.
                Boolean bool = (Boolean) obj;
                int i = MembershipAboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (bool != null) {
                    MembershipAboutFragment membershipAboutFragment = this.fragment;
                    FragmentActivity activity = membershipAboutFragment.getActivity();
                    // A fragment that is not attached has no activity to launch from, so the
                    // change is dropped.
                    if (activity == null) {
                        return;
                    }
                    // The bundle is filled before any launch path runs, so the HostActivity path
                    // and the intent path both carry the same two values.
                    Bundle bundle = new Bundle();
                    MembershipViewModel membershipViewModel = membershipAboutFragment.viewModel;
                    if (membershipViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // upgradeUid carries the currently selected membership as a JSON string from
                    // PriceFormatter.toJson, read at the moment of the change.
                    bundle.putString("upgradeUid", PriceFormatter.toJson(membershipViewModel.selectedMembership.getValue()));
                    MembershipViewModel membershipViewModel2 = membershipAboutFragment.viewModel;
                    if (membershipViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // customerType carries the selected owner as a Serializable, read from the
                    // view model's LiveData at the same moment.
                    bundle.putSerializable("customerType", membershipViewModel2.selectedOwner.getValue());
                    Screen screen = Screen.MembershipPriceList;
                    ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                    // The intent is built before the checks, but it is started only in the last
                    // branch.
                    Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                            HostActivity.class, "fragmentType", screen);
                    // When this check returns true, nothing is launched and only an error is
                    // logged.
                    if (q_2.i(intent, "activityAnimation", transition, screen)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity instanceof HostActivity) {
                        // A HostActivity gets the screen and the bundle directly, and no new
                        // activity is started.
                        y.m((HostActivity) activity, screen, bundle, false, false);
                    } else {
                        // Any other activity receives the bundle plus the two visibility flags,
                        // both false, as intent extras on the new activity.
                        intent.putExtra("bundle", bundle);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        activity.startActivity(intent);
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Renders the card from a Membership; the value is checked below before building,
                // so a null one fails there with an exception.
                Membership membership = (Membership) obj;
                int i2 = MembershipAboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // The builder is filled field by field from the binding before build. The binding
                // is read again for each field and throws UninitializedPropertyAccessException if
                // the fragment has not set it.
                MembershipCardBinder.MembershipCardBuilder membershipCardBuilder = new MembershipCardBinder.MembershipCardBuilder();
                DetailBinding detailBinding = this.fragment.binding;
                if (detailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = detailBinding.card;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.card");
                membershipCardBuilder.statusBackground = frameLayout;
                DetailBinding detailBinding2 = this.fragment.binding;
                if (detailBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView cardView = detailBinding2.cardView;
                Intrinsics.checkNotNullExpressionValue(cardView, "binding.cardView");
                membershipCardBuilder.cardView = cardView;
                DetailBinding detailBinding3 = this.fragment.binding;
                if (detailBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = detailBinding3.client;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.client");
                membershipCardBuilder.clientLabel = textView;
                DetailBinding detailBinding4 = this.fragment.binding;
                if (detailBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = detailBinding4.contract;
                Intrinsics.checkNotNullExpressionValue(textView2, "binding.contract");
                membershipCardBuilder.contractLabel = textView2;
                DetailBinding detailBinding5 = this.fragment.binding;
                if (detailBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView3 = detailBinding5.tvDayRemainder;
                Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvDayRemainder");
                membershipCardBuilder.daysLabel = textView3;
                DetailBinding detailBinding6 = this.fragment.binding;
                if (detailBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialButton materialButton = detailBinding6.btnDetails;
                Intrinsics.checkNotNullExpressionValue(materialButton, "binding.btnDetails");
                membershipCardBuilder.primaryButton = materialButton;
                DetailBinding detailBinding7 = this.fragment.binding;
                if (detailBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = detailBinding7.ivStatus;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivStatus");
                membershipCardBuilder.statusIcon = imageView;
                // Turns off the builder's clickable flag for this detail card before build, even
                // though clickArea is still assigned below.
                membershipCardBuilder.clickable = false;
                DetailBinding detailBinding8 = this.fragment.binding;
                if (detailBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView4 = detailBinding8.name;
                Intrinsics.checkNotNullExpressionValue(textView4, "binding.name");
                membershipCardBuilder.membershipIdLabel = textView4;
                DetailBinding detailBinding9 = this.fragment.binding;
                if (detailBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout2 = detailBinding9.fabNext;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.fabNext");
                membershipCardBuilder.clickArea = frameLayout2;
                DetailBinding detailBinding10 = this.fragment.binding;
                if (detailBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MaterialButton materialButton2 = detailBinding10.btnPay;
                Intrinsics.checkNotNullExpressionValue(materialButton2, "binding.btnPay");
                membershipCardBuilder.secondaryButton = materialButton2;
                DetailBinding detailBinding11 = this.fragment.binding;
                if (detailBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = detailBinding11.paymentLayout;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.paymentLayout");
                membershipCardBuilder.actionsLayout = constraintLayout;
                DetailBinding detailBinding12 = this.fragment.binding;
                if (detailBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView5 = detailBinding12.price;
                Intrinsics.checkNotNullExpressionValue(textView5, "binding.price");
                membershipCardBuilder.priceLabel = textView5;
                DetailBinding detailBinding13 = this.fragment.binding;
                if (detailBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ProgressBar progressBar = detailBinding13.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                membershipCardBuilder.progressBar = progressBar;
                DetailBinding detailBinding14 = this.fragment.binding;
                if (detailBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView6 = detailBinding14.tvTextDayRemainder;
                Intrinsics.checkNotNullExpressionValue(textView6, "binding.tvTextDayRemainder");
                membershipCardBuilder.progressLabel = textView6;
                DetailBinding detailBinding15 = this.fragment.binding;
                if (detailBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView7 = detailBinding15.tvStatus;
                Intrinsics.checkNotNullExpressionValue(textView7, "binding.tvStatus");
                membershipCardBuilder.statusLabel = textView7;
                // A null membership fails here, before any view is bound.
                Intrinsics.checkNotNullExpressionValue(membership, "membership");
                // build gives the binder whose paymentState picks the action section below. bind
                // is called with Beneficiary.self before that state is read.
                MembershipCardBinder b3 = membershipCardBuilder.build(membership);
                b3.bind(Beneficiary.self);
                // One handler for this membership and fragment, shared by the leftButton
                // listeners; the frozen and Active paths leave it unused.
                PayButtonClickHandler numberPickerHost = new PayButtonClickHandler(membership, this.fragment);
                // A frozen membership shows contentLayout and topButton and returns before
                // paymentState is read, so no left or center button listener is set for it.
                if (membership.getStatus() == SubscriptionStatus.frozen) {
                    DetailBinding detailBinding16 = this.fragment.binding;
                    if (detailBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE throughout this class.
                    detailBinding16.contentLayout.setVisibility(0);
                    DetailBinding detailBinding17 = this.fragment.binding;
                    if (detailBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailBinding17.topButton.setVisibility(0);
                    return;
                }
                DetailBinding detailBinding18 = this.fragment.binding;
                if (detailBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hidden for every state that is not frozen, including the default one that
                // changes nothing else. In this observer contentLayout, leftButton and
                // centerButton are only ever made visible, never hidden.
                detailBinding18.topButton.setVisibility(8);
                MembershipCardBinder.ActionState actionState = b3.paymentState;
                // paymentState is still null if the binder never set it; reading it then throws,
                // reported under the name buttonState.
                if (actionState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonState");
                    throw null;
                }
                // PayNext, Payment and Pay each set a label in infoText8 and a price in infoText9,
                // then wire leftButton. Active wires centerButton instead, and any other state
                // leaves the section as it is.
                switch (actionState) {
                    case PayNext: {
                        Iterable<MembershipPaymentSchedule> paymentSchedule = membership.getPaymentSchedule();
                        MembershipPaymentSchedule membershipPaymentSchedule = null;
                        // A null schedule leaves the chosen entry null, and the price is then
                        // formatted as a null argument.
                        if (paymentSchedule != null) {
                            ArrayList arrayList = new ArrayList();
                            for (Object obj2 : paymentSchedule) {
                                MembershipPaymentSchedule membershipPaymentSchedule2 = (MembershipPaymentSchedule) obj2;
                                // Keeps only entries whose date is strictly after now, dropping
                                // null entries and null dates, and reads the current time again
                                // for each entry. Example: dates of yesterday, in 10 days and in
                                // 40 days leave the last two.
                                if ((membershipPaymentSchedule2 == null || (date = membershipPaymentSchedule2.getDate()) == null) ? false : date.toDate().getTime() > Calendar.getInstance().getTime().getTime()) {
                                    arrayList.add(obj2);
                                }
                            }
                            // Takes the entry that comes first under EndDateComparator; getOrNull
                            // gives null when no entry lies in the future.
                            membershipPaymentSchedule = (MembershipPaymentSchedule) CollectionsKt.getOrNull(CollectionsKt.sortedWith(arrayList, new EndDateComparator<>()), 0);
                        }
                        DetailBinding detailBinding19 = this.fragment.binding;
                        if (detailBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailBinding19.contentLayout.setVisibility(0);
                        DetailBinding detailBinding20 = this.fragment.binding;
                        if (detailBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // PayNext uses leftButton, not centerButton, for its action.
                        detailBinding20.leftButton.setVisibility(0);
                        DetailBinding detailBinding21 = this.fragment.binding;
                        if (detailBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailBinding21.infoText8.setText(this.fragment.getString(R.string.my_member_ship_next));
                        DetailBinding detailBinding22 = this.fragment.binding;
                        if (detailBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Float amount;
                        String price = null;
                        // price stays null when there is no future entry or its amount is null.
                        // Otherwise the amount is formatted with the fragment's context.
                        if (membershipPaymentSchedule != null && (amount = membershipPaymentSchedule.getAmount()) != null) {
                            price = PriceFormatter.formatPrice(amount, this.fragment.requireContext(), false);
                        }
                        // currency_string takes the formatted price as its only argument, which is
                        // null in the cases above.
                        String string = this.fragment.getString(R.string.currency_string, price);
                        detailBinding22.infoText9.setText(string);
                        DetailBinding detailBinding23 = this.fragment.binding;
                        if (detailBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // PayNext wires MembershipActionClickListener with 4; Pay uses the same
                        // class with 3, and Payment uses MembershipClickListener with 3.
                        detailBinding23.leftButton.setOnClickListener(new MembershipActionClickListener(numberPickerHost, 4));
                        return;
                    }
                    case Payment: {
                        // Same future-date filter as PayNext, but the entry taken is the first
                        // under StartDateComparator, so the two states can show different payments
                        // from the same schedule.
                        Iterable<MembershipPaymentSchedule> paymentSchedule2 = membership.getPaymentSchedule();
                        MembershipPaymentSchedule membershipPaymentSchedule3 = null;
                        if (paymentSchedule2 != null) {
                            ArrayList arrayList2 = new ArrayList();
                            for (Object obj3 : paymentSchedule2) {
                                MembershipPaymentSchedule membershipPaymentSchedule4 = (MembershipPaymentSchedule) obj3;
                                if ((membershipPaymentSchedule4 == null || (date = membershipPaymentSchedule4.getDate()) == null) ? false : date.toDate().getTime() > Calendar.getInstance().getTime().getTime()) {
                                    arrayList2.add(obj3);
                                }
                            }
                            membershipPaymentSchedule3 = (MembershipPaymentSchedule) CollectionsKt.getOrNull(CollectionsKt.sortedWith(arrayList2, new StartDateComparator<>()), 0);
                        }
                        DetailBinding detailBinding24 = this.fragment.binding;
                        if (detailBinding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailBinding24.contentLayout.setVisibility(0);
                        DetailBinding detailBinding25 = this.fragment.binding;
                        if (detailBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailBinding25.leftButton.setVisibility(0);
                        DetailBinding detailBinding26 = this.fragment.binding;
                        if (detailBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailBinding26.infoText8.setText(this.fragment.getString(R.string.my_member_ship_payment));
                        DetailBinding detailBinding27 = this.fragment.binding;
                        if (detailBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Float amount2;
                        String price2 = null;
                        // Null when no schedule, no future entry or no amount is found, exactly as
                        // in PayNext.
                        if (membershipPaymentSchedule3 != null && (amount2 = membershipPaymentSchedule3.getAmount()) != null) {
                            price2 = PriceFormatter.formatPrice(amount2, this.fragment.requireContext(), false);
                        }
                        String string2 = this.fragment.getString(R.string.currency_string, price2);
                        detailBinding27.infoText9.setText(string2);
                        DetailBinding detailBinding28 = this.fragment.binding;
                        if (detailBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Payment is the only state that wires MembershipClickListener rather than
                        // MembershipActionClickListener.
                        detailBinding28.leftButton.setOnClickListener(new MembershipClickListener(numberPickerHost, 3));
                        return;
                    }
                    case Pay: {
                        DetailBinding detailBinding29 = this.fragment.binding;
                        if (detailBinding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailBinding29.contentLayout.setVisibility(0);
                        DetailBinding detailBinding30 = this.fragment.binding;
                        if (detailBinding30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailBinding30.leftButton.setVisibility(0);
                        DetailBinding detailBinding31 = this.fragment.binding;
                        if (detailBinding31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Pay uses its own label in infoText8 but the same leftButton as the two
                        // schedule-based states.
                        detailBinding31.infoText8.setText(this.fragment.getString(R.string.my_member_ship_pay));
                        DetailBinding detailBinding32 = this.fragment.binding;
                        if (detailBinding32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // price of the first scheduled payment
                        ArrayList<MembershipPaymentSchedule> schedules = membership.getPaymentSchedule();
                        MembershipPaymentSchedule firstPayment;
                        Float amount3;
                        String price3 = null;
                        // The first entry is used as stored, with no date filter or sort, so a
                        // past payment can be shown. A null or empty schedule, a null first entry
                        // or a null amount leaves price3 null.
                        if (schedules != null && (firstPayment = (MembershipPaymentSchedule) CollectionsKt.getOrNull(schedules, 0)) != null && (amount3 = firstPayment.getAmount()) != null) {
                            price3 = PriceFormatter.formatPrice(amount3, this.fragment.requireContext(), false);
                        }
                        String string3 = this.fragment.getString(R.string.currency_string, price3);
                        detailBinding32.infoText9.setText(string3);
                        DetailBinding detailBinding33 = this.fragment.binding;
                        if (detailBinding33 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Same listener class as PayNext, told apart by passing 3 instead of 4.
                        detailBinding33.leftButton.setOnClickListener(new MembershipActionClickListener(numberPickerHost, 3));
                        return;
                    }
                    case Active: {
                        DetailBinding detailBinding34 = this.fragment.binding;
                        if (detailBinding34 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailBinding34.contentLayout.setVisibility(0);
                        DetailBinding detailBinding35 = this.fragment.binding;
                        if (detailBinding35 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Active shows centerButton instead of leftButton and leaves infoText8 and
                        // infoText9 as they were.
                        detailBinding35.centerButton.setVisibility(0);
                        DetailBinding detailBinding36 = this.fragment.binding;
                        if (detailBinding36 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // ClickHandler 10 gets the fragment and the membership directly; the
                        // payment handler built above is not used here.
                        detailBinding36.centerButton.setOnClickListener(new ClickHandler(10, this.fragment, membership));
                        return;
                    }
                    default:
                        return;
                }
            }
            case 2: {
                // A non-null Membership opens a confirmation dialog; null values do nothing.
                Membership membership2 = (Membership) obj;
                int i3 = MembershipAboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (membership2 != null) {
                    MembershipAboutFragment membershipAboutFragment2 = this.fragment;
                    String string4 = membershipAboutFragment2.getString(R.string.membership_list_alert_activate_title);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.membe\u2026ist_alert_activate_title)");
                    // The dialog gets only a title string. Its positive listener is set after
                    // construction and before show, so it is in place when the dialog appears.
                    CommonDialog commonDialog = new CommonDialog(string4, null, true, null, 8);
                    // ActionClickListener receives the dialog, the fragment and the membership
                    // this change carried.
                    commonDialog.positiveListener = new ActionClickListener(commonDialog, membershipAboutFragment2, membership2);
                    // Shown through the child fragment manager under the tag activationDialog, so
                    // the dialog is tied to this fragment.
                    commonDialog.show(membershipAboutFragment2.getChildFragmentManager(), "activationDialog");
                    MembershipViewModel membershipViewModel2 = membershipAboutFragment2.viewModel;
                    if (membershipViewModel2 != null) {
                        // clearResults is called only after the dialog has been handed to the
                        // fragment manager.
                        membershipViewModel2.clearResults();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                // Sales list: a null or empty list hides sideList together with infoText4.
                // Otherwise salesAdapter gets the items and both views are shown.
                ArrayList arrayList3 = (ArrayList) obj;
                int i4 = MembershipAboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (arrayList3 == null || arrayList3.isEmpty()) {
                    DetailBinding detailBinding37 = this.fragment.binding;
                    if (detailBinding37 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both views are hidden together, so infoText4 is never left showing over an
                    // empty list.
                    detailBinding37.sideList.setVisibility(8);
                    DetailBinding detailBinding38 = this.fragment.binding;
                    if (detailBinding38 != null) {
                        detailBinding38.infoText4.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(arrayList3, "it");
                // Items go to salesAdapter before sideList becomes visible.
                this.fragment.salesAdapter.setItems(arrayList3);
                DetailBinding detailBinding39 = this.fragment.binding;
                if (detailBinding39 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                detailBinding39.sideList.setVisibility(0);
                DetailBinding detailBinding40 = this.fragment.binding;
                if (detailBinding40 != null) {
                    detailBinding40.infoText4.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                // Any type above 3 lands here. It uses the same show-or-hide rule, applied to
                // mainList, infoText1 and serviceAdapter.
                ArrayList arrayList4 = (ArrayList) obj;
                int i5 = MembershipAboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (arrayList4 == null || arrayList4.isEmpty()) {
                    DetailBinding detailBinding41 = this.fragment.binding;
                    if (detailBinding41 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailBinding41.mainList.setVisibility(8);
                    DetailBinding detailBinding42 = this.fragment.binding;
                    if (detailBinding42 != null) {
                        detailBinding42.infoText1.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(arrayList4, "it");
                // Items go to serviceAdapter before mainList becomes visible, as in the sales
                // branch.
                this.fragment.serviceAdapter.setItems(arrayList4);
                DetailBinding detailBinding43 = this.fragment.binding;
                if (detailBinding43 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                detailBinding43.mainList.setVisibility(0);
                DetailBinding detailBinding44 = this.fragment.binding;
                if (detailBinding44 != null) {
                    detailBinding44.infoText1.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
