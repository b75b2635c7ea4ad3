/*
 * Drives two reactions of OfferDataFragment, picked by kind. Kind 0 takes the chosen
 * OfferDataDocument and loads its fields, sorted by order, into the fragment's OfferDataAdapter
 * for the field list. Any other kind takes a Boolean launch signal. It packs the fragment's order
 * data into a Bundle, picks the next screen from the gift list, order scenario and payment type,
 * opens it, and then clears the view model's empty-fields alert. The fragment's binding and
 * viewModel must be set before a branch touches them, or an UninitializedPropertyAccessException
 * is thrown.
 */
package app.offer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import app.binding.FormInputBinding;
import app.membership6.MembershipOrderData;
import app.membership6.OrderScenario;
import app.model.BuyMembershipSection;
import app.model.MembershipGiftGroup;
import app.model.MembershipPriceInfo;
import app.model.MembershipPriceItem;
import app.model.OfferDataDocument;
import app.model.OfferDataDocumentField;
import app.model.PaymentMethod;
import util.PriceFormatter;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import hammer.system.onsport.navigation.HostActivity;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FragmentLaunchObserver implements Observer {
    /**
     * 0 selects the field list branch; any other value selects the launch branch.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ OfferDataFragment fragment;

    public FragmentLaunchObserver(OfferDataFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        int kind = this.kind;
        OfferDataFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                OfferDataDocument offerDocument = (OfferDataDocument) it;
                int danceGroup = OfferDataFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null document, a document without fields, or a detached fragment leaves the
                // list as it was.
                if (offerDocument != null) {
                    ArrayList<OfferDataDocumentField> itemsObj = offerDocument.getFields();
                    if (itemsObj != null) {
                        Collection fieldsCopy = CollectionsKt.toMutableList(itemsObj);
                        Context context = fragment.getContext();
                        if (context != null) {
                            FormInputBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The layout manager is replaced on every emission, and the fragment's
                            // single adapter is attached again each time.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            binding.rvFields.setLayoutManager((RecyclerView.LayoutManager) layoutManager);

                            FormInputBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            RecyclerView schedulePager = binding2.rvFields;
                            // fragment.adapter is shared state: this branch overwrites its items
                            // field directly rather than passing the list through a method.
                            OfferDataAdapter adapter = fragment.adapter;
                            schedulePager.setAdapter((RecyclerView.Adapter) adapter);
                            // The adapter gets its own list built from the copy, so the sort below
                            // never reorders the document's fields list.
                            ArrayList<OfferDataDocumentField> items = new ArrayList<OfferDataDocumentField>((Collection) fieldsCopy);
                            OfferDataAdapter offerAdapter = adapter;
                            offerAdapter.getClass();
                            offerAdapter.items = items;
                            // Lists of zero or one field skip sorting; otherwise fields are
                            // ordered by getOrder with null first, so 3, null, 1 becomes null, 1,
                            // 3.
                            if (items.size() > 1) {
                                CollectionsKt.sortWith((List)items, new ItemComparator());
                            }
                            // The items were swapped behind the adapter's back, so a full refresh
                            // is needed for the RecyclerView to show them.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                break;
            }
            default: {
                Boolean launchFragment = (Boolean) it;
                int danceGroup = OfferDataFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null value runs this branch, FALSE included; only null is ignored.
                if (launchFragment != null) {
                    // The activity is read once; the same instance later receives either the
                    // Intent or the y.m call.
                    FragmentActivity activityObj = fragment.getActivity();
                    // Breaking out of launch skips all navigation and goes straight to the alert
                    // reset below.
                    launch: {
                        // Without an activity no screen opens, but the alert is still cleared
                        // afterwards.
                        if (activityObj != null) {
                            String MembershipItem = PriceFormatter.toJson(fragment.orderData);
                            // The serialized order data is logged at error level before any
                            // navigation.
                            Log.e("OfferDataFragment", "Membership order data: ".concat(MembershipItem));

                            Bundle orderBundle = new Bundle();
                            // The order data is stored under orderDataJson as the string
                            // PriceFormatter.toJson returns. Every destination below receives this
                            // same bundle.
                            orderBundle.putString("orderDataJson", PriceFormatter.toJson(fragment.orderData));

                            boolean hasGiftList = false;
                            MembershipOrderData orderData = fragment.orderData;
                            if (orderData != null) {
                                MembershipPriceInfo membershipPriceItemInfo = orderData.getMembershipPriceItemInfo();
                                if (membershipPriceItemInfo != null) {
                                    Collection giftList = membershipPriceItemInfo.getGiftList();
                                    // A null or empty gift list skips the gift check and goes
                                    // straight to the scenario choice.
                                    if (giftList != null && !giftList.isEmpty()) {
                                        hasGiftList = true;
                                    }
                                }
                            }

                            // Every path that reaches the start code after the block has assigned
                            // intentObj first; every other path leaves through break launch.
                            Intent intentObj;
                            // Leaving this block normally starts the activity with intentObj
                            startActivity: {
                                // Even with gifts present, the gift picker opens only when at
                                // least one group has type giftChoose; otherwise control falls
                                // through to the scenario choice.
                                if (hasGiftList) {
                                    boolean isGiftAviable = false;
                                    MembershipOrderData mOrderData = fragment.orderData;
                                    if (mOrderData != null) {
                                        MembershipPriceInfo membershipPriceItemInfo = mOrderData.getMembershipPriceItemInfo();
                                        if (membershipPriceItemInfo != null) {
                                            ArrayList<MembershipGiftGroup> giftList = membershipPriceItemInfo.getGiftList();
                                            if (giftList != null) {
                                                boolean allOf;
                                                if (!giftList.isEmpty()) {
                                                    // The loop stops at the first group of type
                                                    // giftChoose with allOf true, and reaching the end
                                                    // sets it false; null groups never match. For two
                                                    // groups where only the second is giftChoose, the
                                                    // loop ends on the second and the gift picker opens.
                                                    Iterator<MembershipGiftGroup> iterator = giftList.iterator();
                                                    while (true) {
                                                        if (iterator.hasNext()) {
                                                            MembershipGiftGroup groupObj = iterator.next();
                                                            BuyMembershipSection groupType = groupObj != null ? groupObj.getTypeGiftGroup() : null;
                                                            allOf = groupType == BuyMembershipSection.giftChoose;
                                                            if (allOf) break;
                                                        } else {
                                                            allOf = false;
                                                            break;
                                                        }
                                                    }
                                                    if (allOf) {
                                                        isGiftAviable = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (isGiftAviable) {
                                        // The gift picker slides in from the bottom, as every
                                        // destination here does.
                                        Screen screen = Screen.GiftsPicker;
                                        ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                                        intentObj = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activityObj, HostActivity.class, "fragmentType", screen);
                                        // When q_2.i returns true the launch is abandoned after a
                                        // log entry, and no screen opens.
                                        if (q_2.i(intentObj, "activityAnimation", screenTransition, screen)) {
                                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                            break launch;
                                        }
                                        // A HostActivity gets y.m with the screen and bundle, and
                                        // no Intent is started. Any other activity leaves the
                                        // block to start intentObj.
                                        if (activityObj instanceof HostActivity) {
                                            y.m((HostActivity) activityObj, screen, orderBundle, false, false);
                                            break launch;
                                        }
                                        break startActivity;
                                    }
                                }

                                MembershipOrderData scenarioData = fragment.orderData;
                                // Missing order data or a missing scenario means no screen opens
                                // at all.
                                if (scenarioData == null) break launch;
                                OrderScenario scenario = scenarioData.getOrderScenario();
                                if (scenario == null) break launch;

                                // Each case repeats the gift picker's three outcomes with its own
                                // screen: abandon when q_2.i is true, call y.m on a HostActivity,
                                // or break out of the switch to start intentObj. For example,
                                // scenario default_ with payment type installment and no
                                // giftChoose group ends on the Installment screen.
                                switch (scenario) {
                                    // bankLoan always leads to the MembershipOrder screen.
                                    case bankLoan: {
                                        Screen screen = Screen.MembershipOrder;
                                        ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                                        intentObj = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activityObj, HostActivity.class, "fragmentType", screen);
                                        if (q_2.i(intentObj, "activityAnimation", screenTransition, screen)) {
                                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                            break launch;
                                        }
                                        if (activityObj instanceof HostActivity) {
                                            y.m((HostActivity) activityObj, screen, orderBundle, false, false);
                                            break launch;
                                        }
                                        break;
                                    }
                                    // default_ chooses by the price item's payment type:
                                    // installment opens Installment, and anything else, null
                                    // included, opens MembershipOrder.
                                    case default_: {
                                        MembershipOrderData priceData = fragment.orderData;
                                        MembershipPriceItem susPriceItem = priceData != null ? priceData.getMembershipPriceItem() : null;
                                        PaymentMethod paymentType = susPriceItem != null ? susPriceItem.getPaymentType() : null;

                                        // A null order data or price item leaves paymentType null,
                                        // which sends the flow to MembershipOrder.
                                        if (paymentType == PaymentMethod.installment) {
                                            Screen screen = Screen.Installment;
                                            ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                                            intentObj = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activityObj, HostActivity.class, "fragmentType", screen);
                                            if (q_2.i(intentObj, "activityAnimation", screenTransition, screen)) {
                                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                                break launch;
                                            }
                                            if (activityObj instanceof HostActivity) {
                                                y.m((HostActivity) activityObj, screen, orderBundle, false, false);
                                                break launch;
                                            }
                                            break;
                                        }
                                        Screen screen = Screen.MembershipOrder;
                                        ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                                        intentObj = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activityObj, HostActivity.class, "fragmentType", screen);
                                        if (q_2.i(intentObj, "activityAnimation", screenTransition, screen)) {
                                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                            break launch;
                                        }
                                        if (activityObj instanceof HostActivity) {
                                            y.m((HostActivity) activityObj, screen, orderBundle, false, false);
                                            break launch;
                                        }
                                        break;
                                    }
                                    // Any other scenario opens nothing.
                                    default:
                                        break launch;
                                }
                            }
                            // Reached only when the activity is not a HostActivity; hideBackButton
                            // and hideActionBar are both sent as false.
                            intentObj.putExtra("bundle", orderBundle);
                            intentObj.putExtra("hideBackButton", false);
                            intentObj.putExtra("hideActionBar", false);
                            activityObj.startActivity(intentObj);
                        }
                    }

                    // The alert is reset after every non-null launch signal, whether or not a
                    // screen opened, leaving null in the LiveData, which FragmentDataObserver
                    // ignores.
                    OfferDataViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        viewModel.emptyFieldsAlert.setValue(null);
                        OfferDataViewModel viewModel2 = fragment.viewModel;
                        if (viewModel2 != null) {
                            viewModel2.emptyFieldsAlert.setValue(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                        return;
                    }

                    // Reached when the fragment's viewModel is unset.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
        }

    }
}
