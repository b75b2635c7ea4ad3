/*
 * Reacts to LiveData values for the membership details screen, with kind choosing one of four
 * handlers that all act on the same fragment. Kind 0 stores the selected price item in the order
 * data and fills the photo, name, duration, tags, colors and price from it. Kind 1 splits the gift
 * entries into discounts and the rest and feeds each group to its own adapter. Kind 2 opens the
 * gym list screen with the contract's gyms as JSON, and any other kind shows the empty-customer
 * dialog. Kinds 2 and up act on any non-null value, then call clearPendingEvents and ignore the
 * nulls it delivers.
 */
package membership2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nfg.fizkult.R;

import app.binding.DetailScreenBinding;
import app.dialog.CommonDialog;

import hammer.system.onsport.navigation.HostActivity;

import app.model.MembershipGym;
import app.model.MembershipPriceInfo;
import app.model.MembershipPriceItem;
import app.model.ProductType;
import app.model.Tag;

import app.membership7.MembershipPriceListViewModel;

import kotlin.jvm.internal.Intrinsics;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;
import util.PriceFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;

public final class FragmentObserver implements Observer {
    // Selects which of the fragment's observations this instance handles
    public final int kind;
    /**
     * Fragment shared by all four handlers. Binding and viewModel are null-checked on each use and
     * throw UninitializedPropertyAccessException if the fragment has not set them yet.
     */
    public final MembershipDetailsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        MembershipDetailsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                MembershipPriceItem item = (MembershipPriceItem) obj;
                int i2 = MembershipDetailsFragment.REQUEST_CODE_BASE;
                if (item != null) {
                    // The item is stored first, so a later order scenario event serializes it
                    // together with the rest of the order data.
                    fragment.orderData.setMembershipPriceItem(item);
                    DetailScreenBinding detailScreenBinding = fragment.binding;
                    if (detailScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Glide loads the photo asynchronously, using the image view's context, and
                    // places it into iconThree when it is ready.
                    RequestBuilder<Drawable> request = Glide.with(detailScreenBinding.iconThree.getContext()).load(item.getPhoto());
                    DetailScreenBinding detailScreenBinding2 = fragment.binding;
                    if (detailScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    request.into(detailScreenBinding2.iconThree);
                    DetailScreenBinding detailScreenBinding3 = fragment.binding;
                    if (detailScreenBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailScreenBinding3.valueOne.setText(item.getName());
                    DetailScreenBinding detailScreenBinding4 = fragment.binding;
                    if (detailScreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // getQuantityString picks the plural form from the duration and also passes
                    // the duration as the format argument, so 1 day and 5 days can use different
                    // wording.
                    detailScreenBinding4.footerOne.setText(fragment.getResources().getQuantityString(R.plurals.common_plurals_days, item.getDuration(), Integer.valueOf(item.getDuration())));
                    DetailScreenBinding detailScreenBinding5 = fragment.binding;
                    if (detailScreenBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A recurring payment type gets the recaring label; every other type is shown
                    // as prepayment.
                    detailScreenBinding5.valueTwo.setText(fragment.getString(MembershipPriceListViewModel.PaymentType.Recaring.getPaymentType() == item.getPaymentType() ? R.string.recaring : R.string.prepayment));
                    String str = null;
                    String str2 = null;
                    // Each matching tag overwrites the previous one, so with two AgeGroup tags the
                    // last one in the list is shown, and tags of other types are skipped. The loop
                    // runs over getTagList directly, so that list must not be null.
                    for (Tag tag : item.getTagList()) {
                        if (tag.getType() == Tag.TagType.AgeGroup) {
                            str = tag.getTag();
                        }
                        if (tag.getType() == Tag.TagType.Other) {
                            str2 = tag.getTag();
                        }
                    }
                    // A missing or empty age group tag hides both headerText and iconOne;
                    // otherwise both are shown and the header carries the tag.
                    if (str == null || str.length() == 0) {
                        DetailScreenBinding detailScreenBinding6 = fragment.binding;
                        if (detailScreenBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding6.headerText.setVisibility(8);
                        DetailScreenBinding detailScreenBinding7 = fragment.binding;
                        if (detailScreenBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding7.iconOne.setVisibility(8);
                    } else {
                        DetailScreenBinding detailScreenBinding8 = fragment.binding;
                        if (detailScreenBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding8.headerText.setVisibility(0);
                        DetailScreenBinding detailScreenBinding9 = fragment.binding;
                        if (detailScreenBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding9.iconOne.setVisibility(0);
                        DetailScreenBinding detailScreenBinding10 = fragment.binding;
                        if (detailScreenBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding10.headerText.setText(str);
                    }
                    // footerSix carries the Other tag and is hidden when there is none.
                    if (str2 == null || str2.length() == 0) {
                        DetailScreenBinding detailScreenBinding11 = fragment.binding;
                        if (detailScreenBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding11.footerSix.setVisibility(8);
                    } else {
                        DetailScreenBinding detailScreenBinding12 = fragment.binding;
                        if (detailScreenBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding12.footerSix.setVisibility(0);
                        DetailScreenBinding detailScreenBinding13 = fragment.binding;
                        if (detailScreenBinding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding13.footerSix.setText(str2);
                    }
                    // The same recurring test as the payment label sets the colors: dark shades
                    // for recurring, red for every other type. footerSix gets its color even while
                    // it is hidden.
                    if (item.getPaymentType() == MembershipPriceListViewModel.PaymentType.Recaring.getPaymentType()) {
                        DetailScreenBinding detailScreenBinding14 = fragment.binding;
                        if (detailScreenBinding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding14.actionButton.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.dark_full2));
                        DetailScreenBinding detailScreenBinding15 = fragment.binding;
                        if (detailScreenBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding15.footerSix.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.dark_full));
                    } else {
                        DetailScreenBinding detailScreenBinding16 = fragment.binding;
                        if (detailScreenBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding16.actionButton.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.red));
                        DetailScreenBinding detailScreenBinding17 = fragment.binding;
                        if (detailScreenBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding17.footerSix.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.red));
                    }
                    DetailScreenBinding detailScreenBinding18 = fragment.binding;
                    if (detailScreenBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The price is formatted by formatPrice with false as its third argument and
                    // then placed into the currency_string template.
                    detailScreenBinding18.priceText.setText(fragment.getString(R.string.currency_string, new Object[]{PriceFormatter.formatPrice(item.getPrice(), fragment.requireContext(), false)}));
                    return;
                }
                return;
            case 1:
                // This is a copy of the ArrayList the LiveData delivered, so the removals below
                // leave that list intact. Afterwards the copy holds only non-discount entries.
                ArrayList it = new ArrayList((ArrayList) obj);
                int i3 = MembershipDetailsFragment.REQUEST_CODE_BASE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Collects the discount entries. Removing them through the iterator avoids the
                // ConcurrentModificationException that calling remove on the list inside the loop
                // would cause.
                ArrayList arrayList = new ArrayList();
                // Move discount entries into their own list
                Iterator<MembershipViewModel.GiftListItem> iterator = it.iterator();
                while (iterator.hasNext()) {
                    MembershipViewModel.GiftListItem next = iterator.next();
                    // Only the discount type moves, and entries with a null type, such as
                    // gift-choice entries, stay with the rest. Example: [gift A, discount B,
                    // choice C] leaves A and C here and moves B to the discount list.
                    if (next.type == ProductType.discount) {
                        arrayList.add(next);
                        iterator.remove();
                    }
                }
                // An empty remainder hides listThree and footerFour without updating itemAdapter,
                // so the adapter keeps its previous items while hidden.
                if (it.size() == 0) {
                    DetailScreenBinding detailScreenBinding19 = fragment.binding;
                    if (detailScreenBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailScreenBinding19.listThree.setVisibility(8);
                    DetailScreenBinding detailScreenBinding20 = fragment.binding;
                    if (detailScreenBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailScreenBinding20.footerFour.setVisibility(8);
                } else {
                    DetailScreenBinding detailScreenBinding21 = fragment.binding;
                    if (detailScreenBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailScreenBinding21.listThree.setVisibility(0);
                    DetailScreenBinding detailScreenBinding22 = fragment.binding;
                    if (detailScreenBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailScreenBinding22.footerFour.setVisibility(0);
                    fragment.itemAdapter.setItems(it);
                }
                // The discount section follows the same rule, using listTwo, footerThree and
                // discountAdapter.
                if (arrayList.size() == 0) {
                    DetailScreenBinding detailScreenBinding23 = fragment.binding;
                    if (detailScreenBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailScreenBinding23.listTwo.setVisibility(8);
                    DetailScreenBinding detailScreenBinding24 = fragment.binding;
                    if (detailScreenBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    detailScreenBinding24.footerThree.setVisibility(8);
                    return;
                }
                DetailScreenBinding detailScreenBinding25 = fragment.binding;
                if (detailScreenBinding25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                detailScreenBinding25.listTwo.setVisibility(0);
                DetailScreenBinding detailScreenBinding26 = fragment.binding;
                if (detailScreenBinding26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                detailScreenBinding26.footerThree.setVisibility(0);
                fragment.discountAdapter.setItems(arrayList);
                return;
            case 2:
                Boolean it2 = (Boolean) obj;
                int i4 = MembershipDetailsFragment.REQUEST_CODE_BASE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (it2 != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        MembershipViewModel membershipViewModel = fragment.viewModel;
                        if (membershipViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The gyms come from the contract currently held in the view model; the
                        // event value only triggers the launch.
                        MembershipPriceInfo priceInfo = membershipViewModel.contract.getValue();
                        List list = null;
                        if (priceInfo != null) {
                            Iterable gymList = priceInfo.getGymList();
                            if (gymList != null) {
                                // Each gym is mapped to its summary in order, and a null gym gives
                                // a null entry, so the result has the same size as the gym list,
                                // which is also used to presize it.
                                List summary = new ArrayList(CollectionsKt.collectionSizeOrDefault(gymList, 10));
                                Iterator it3 = gymList.iterator();
                                while (it3.hasNext()) {
                                    MembershipGym membershipGym = (MembershipGym) it3.next();
                                    summary.add(membershipGym != null ? membershipGym.toSummary() : null);
                                }
                                list = summary;
                            }
                        }
                        // With no contract or no gym list, null is serialized in place of a list.
                        bundle.putString("gymsSimpleData", PriceFormatter.toJson(list));
                        Screen screen = Screen.GymSimpleList;
                        ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activity, HostActivity.class, "fragmentType", screen);
                        // When this check on the intent returns true nothing is opened and only an
                        // error is logged.
                        if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            // Inside a HostActivity the bundle goes to y.m; otherwise a new
                            // HostActivity is started with the bundle and both hide flags set to
                            // false.
                            y.m((HostActivity) activity, screen, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    // Events are cleared even when no activity was attached, so the request is
                    // dropped rather than acted on later by the next observer.
                    MembershipViewModel membershipViewModel2 = fragment.viewModel;
                    if (membershipViewModel2 != null) {
                        membershipViewModel2.clearPendingEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                // Any kind from 3 upward shows the empty-customer alert; the value itself is only
                // tested for null.
                Boolean it4 = (Boolean) obj;
                int i5 = MembershipDetailsFragment.REQUEST_CODE_BASE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (it4 != null) {
                    String string = fragment.getString(R.string.buy_membership_details_empty_customer_alert);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.buy_m\u2026ils_empty_customer_alert)");
                    // The dialog is added to the child fragment manager under the
                    // emptyCustomerDialog tag, so it belongs to this fragment.
                    new CommonDialog(string, null, false, null, 14).show(fragment.getChildFragmentManager(), "emptyCustomerDialog");
                    MembershipViewModel membershipViewModel3 = fragment.viewModel;
                    if (membershipViewModel3 != null) {
                        // Clearing the events stops a recreated view from showing the dialog
                        // again, because LiveData replays its last value to new observers.
                        membershipViewModel3.clearPendingEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }

    /**
     * kind fixes the handler for the observer's whole lifetime.
     */
    public FragmentObserver(MembershipDetailsFragment membershipDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = membershipDetailsFragment;
    }
}
