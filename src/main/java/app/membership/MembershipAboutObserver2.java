/*
 * Turns LiveData emissions into UI actions for MembershipAboutFragment, using its viewModel,
 * binding and adapter. A Screen value opens a sub-screen and hands it the selected membership's
 * data in a Bundle; a payment request opens PaymentActivity for a result; a card type swaps the
 * list and gift panes and starts the matching load; a gift list fills the gift adapter. The first
 * two paths call viewModel.clearResults once a non-null value is handled, whether or not anything
 * was launched.
 */
package app.membership;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;
import hammer.system.onsport.screens.payment.PaymentActivity;


import app.model.Membership;
import app.model.MembershipGym;
import app.model.MembershipPaymentSchedule;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import util.PriceFormatter;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

// One observer class for several LiveData sources of the fragment; type selects which one.
public final class MembershipAboutObserver2 implements Observer {
    /**
     * 0 for Screen, 1 for PaymentPreparationRequestObject, 2 for CardType; any other number falls
     * to the gift-list branch, so each source's value must match the type it was built with or the
     * cast throws ClassCastException.
     */
    public final int type;
    public final MembershipAboutFragment fragment;

    public MembershipAboutObserver2(MembershipAboutFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MembershipAboutFragment membershipAboutFragment = this.fragment;
        switch (this.type) {
            case 0: {
                Screen screen = (Screen) obj;
                // A null screen is ignored entirely, including clearResults.
                if (screen != null) {
                    Activity activity = membershipAboutFragment.getActivity();
                    if (activity != null) {
                        MembershipViewModel membershipViewModel = membershipAboutFragment.viewModel;
                        Membership membership = membershipViewModel.selectedMembership.getValue();
                        if (membership != null) {
                            Bundle bundle = new Bundle();
                            // Each screen adds at most one key; these checks are independent, so a
                            // screen not listed here gets an empty bundle. Values are strings from
                            // PriceFormatter.toJson.
                            if (screen == Screen.MembershipFreeze) {
                                bundle.putString("membershipData", PriceFormatter.toJson(membership));
                            }
                            if (screen == Screen.CustomerList) {
                                bundle.putString("customersData", PriceFormatter.toJson(membership.getCustomerList()));
                            }
                            if (screen == Screen.GymSimpleList) {
                                Iterable<MembershipGym> gymList = membership.getGymList();
                                ArrayList gymSummaries = null;
                                if (gymList != null) {
                                    // collectionSizeOrDefault uses the real size when gymList is a
                                    // Collection, else 10, as the initial capacity. Null gyms stay
                                    // as null entries, keeping positions; a null gymList sends
                                    // null to toJson.
                                    ArrayList summaries = new ArrayList(CollectionsKt.collectionSizeOrDefault(gymList, 10));
                                    for (MembershipGym membershipGym : gymList) {
                                        summaries.add(membershipGym != null ? membershipGym.toSummary() : null);
                                    }
                                    gymSummaries = summaries;
                                }
                                bundle.putString("gymsSimpleData", PriceFormatter.toJson(gymSummaries));
                            }
                            if (screen == Screen.MembershipPaymentSchedule) {
                                ArrayList<MembershipPaymentSchedule> paymentSchedule = membership.getPaymentSchedule();
                                // A missing schedule stores null under the key instead of a
                                // serialised value.
                                bundle.putString("paymentScheduleData", paymentSchedule != null ? PriceFormatter.toJson(paymentSchedule) : null);
                            }
                            if (screen == Screen.MembershipHistory) {
                                // History receives only the uid, not serialised data.
                                bundle.putString("membershipUid", membership.getUid());
                            }
                            ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                            Intent intent = new Intent(activity, HostActivity.class);
                            // The Intent is built first because the check below receives it; it is
                            // only started in the last branch.
                            intent.putExtra("fragmentType", screen);
                            // When this check returns true nothing is opened and only an error is
                            // logged; clearResults still runs afterwards.
                            if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if (activity instanceof HostActivity) {
                                // Already inside HostActivity, no new activity starts; the screen
                                // and bundle go to y.m with both flags false.
                                y.m((HostActivity) activity, screen, bundle, false, false);
                            } else {
                                // From any other activity the bundle rides on the Intent, with
                                // hideBackButton and hideActionBar set false.
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    // Runs for every non-null screen, even when the activity or selected
                    // membership was null and nothing opened.
                    membershipAboutFragment.viewModel.clearResults();
                }
                return;
            }
            case 1: {
                PaymentPreparationRequestObject paymentPreparationRequestObject = (PaymentPreparationRequestObject) obj;
                if (paymentPreparationRequestObject != null) {
                    FragmentActivity activity = membershipAboutFragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        intent.putExtra("paymentPreparation", PriceFormatter.toJson(paymentPreparationRequestObject));
                        // The outcome comes back to the fragment's onActivityResult under its
                        // requestCode field; with no activity nothing starts, but results are
                        // still cleared.
                        membershipAboutFragment.startActivityForResult(intent, membershipAboutFragment.requestCode);
                    }
                    membershipAboutFragment.viewModel.clearResults();
                }
                return;
            }
            case 2: {
                MembershipViewModel.CardType cardType = (MembershipViewModel.CardType) obj;
                // Card shows the list panes, hides the detail pane and reloads memberships; its
                // two buttons are styled red and the gift pair transparent. ServiceGift mirrors
                // this. Null or any other CardType changes nothing.
                if (cardType == MembershipViewModel.CardType.Card) {
                    membershipAboutFragment.binding.listScroll.setVisibility(0);
                    membershipAboutFragment.binding.contentLayout.setVisibility(0);
                    membershipAboutFragment.binding.detailScroll.setVisibility(8);
                    membershipAboutFragment.viewModel.loadMemberships();
                    membershipAboutFragment.styleRedButton(membershipAboutFragment.binding.primaryButton);
                    membershipAboutFragment.styleTransparentButton(membershipAboutFragment.binding.servicesGift);
                    membershipAboutFragment.styleRedButton(membershipAboutFragment.binding.secondaryButton);
                    membershipAboutFragment.styleTransparentButton(membershipAboutFragment.binding.servicesGiftRow);
                    return;
                } else if (cardType == MembershipViewModel.CardType.ServiceGift) {
                    membershipAboutFragment.binding.listScroll.setVisibility(8);
                    membershipAboutFragment.binding.contentLayout.setVisibility(8);
                    membershipAboutFragment.binding.detailScroll.setVisibility(0);
                    MembershipViewModel membershipViewModel = membershipAboutFragment.viewModel;
                    Membership membership = membershipViewModel.selectedMembership.getValue();
                    // With no selected membership, String.valueOf turns the null uid into the text
                    // "null", and that is what loadGifts receives.
                    membershipViewModel.loadGifts(String.valueOf(membership != null ? membership.getUid() : null));
                    membershipAboutFragment.styleRedButton(membershipAboutFragment.binding.servicesGift);
                    membershipAboutFragment.styleTransparentButton(membershipAboutFragment.binding.primaryButton);
                    membershipAboutFragment.styleRedButton(membershipAboutFragment.binding.servicesGiftRow);
                    membershipAboutFragment.styleTransparentButton(membershipAboutFragment.binding.secondaryButton);
                    return;
                } else {
                    return;
                }
            }
            default: {
                boolean hasGifts = true;
                ArrayList gifts = (ArrayList) obj;
                // Null and empty lists count the same: both hide the gift list and its label.
                if (gifts == null || gifts.isEmpty()) {
                    hasGifts = false;
                }
                if (hasGifts) {
                    membershipAboutFragment.giftAdapter.setItems(gifts);
                    membershipAboutFragment.binding.extraList.setVisibility(0);
                    membershipAboutFragment.binding.infoText6.setVisibility(0);
                } else {
                    // The adapter is not cleared here, so it keeps its last items while hidden.
                    membershipAboutFragment.binding.extraList.setVisibility(8);
                    membershipAboutFragment.binding.infoText6.setVisibility(8);
                }
                return;
            }
        }
    }
}
