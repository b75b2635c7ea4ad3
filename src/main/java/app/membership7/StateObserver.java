/*
 * Handles view model events for the price list fragment, chosen by kind. Kind 0 opens the gym
 * picker, 1 copies the beneficiary into the order data, 2 shows an empty-customer alert, and 3
 * loads price items and may preselect one named in the fragment arguments. Any other kind applies
 * a payment type by reloading prices and restyling the two toggle buttons. Kinds 0 and 2 call
 * resetState afterwards. Each branch reads late-set fragment fields and throws when one is unset,
 * so values must only arrive once viewModel, binding and gymPickerLauncher are set.
 */
package app.membership7;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.fizkult.R;

import app.binding.RefreshListBinding5;
import app.dialog.CommonDialog;
import util.PriceFormatter;

import hammer.system.onsport.screens.gymPicker.GymPickerActivity;

import app.model.MembershipPriceItem;
import app.model.Beneficiary;
import app.model.GymId;
import app.model.TrainingFormat;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import androidx.core.widget.TextViewCompat;

public final class StateObserver implements Observer {
    public final MembershipPriceListFragment owner;
    /**
     * 0 to 3 select their own branches; any other value reads the event as a payment type, so a
     * value of another type fails that cast.
     */
    public final int kind;

    public StateObserver(MembershipPriceListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        MembershipPriceListFragment fragment = this.owner;
        // Only the default branch uses i: it becomes 1 for Recaring and stays 0 for Prepayment or
        // null.
        int i = 0;
        switch (this.kind) {
            case 0: {
                Boolean open = (Boolean) o;
                // Any non-null value, false included, opens the picker; only null is skipped.
                if (open == null)
                    return;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Intent navIntent = new Intent(activity, GymPickerActivity.class);
                    // gymLiveData supplies the current gym; without a viewModel the picker never
                    // opens and this branch throws.
                    MembershipPriceListViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        GymId gymData = viewModel.gymLiveData.getValue();
                        // When there is a current gym, its uid goes in as a one-element JSON list
                        // under selected_gyms_ids. Without one, that extra is left out.
                        if (gymData != null)
                            navIntent.putExtra("selected_gyms_ids", PriceFormatter.toJson(CollectionsKt.listOf(new String[]{gymData.getUid()})));
                        // gym_type is always TrainingFormat.gym, with or without a current gym.
                        navIntent.putExtra("gym_type", TrainingFormat.gym);
                        ActivityResultLauncher<Intent> gymPickerLauncher = fragment.gymPickerLauncher;
                        if (gymPickerLauncher != null) {
                            gymPickerLauncher.launch(navIntent);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("gymPickerLauncher");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                // resetState runs even when the activity is gone and no picker opened.
                MembershipPriceListViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.resetState();
                return;
            }
            case 1: {
                Beneficiary customerType = (Beneficiary) o;
                // A null beneficiary is passed on unchanged.
                fragment.pageState.setCustomerType(customerType);
                return;
            }
            case 2: {
                Boolean showAlert = (Boolean) o;
                // Any non-null value shows the dialog; false is not handled differently from true.
                if (showAlert == null)
                    return;
                String description = fragment.getString(R.string.buy_membership_empty_customer_alert);
                // The dialog is shown on the child fragment manager, so it belongs to this
                // fragment rather than the activity.
                new CommonDialog(description, null, false, null, 14)
                        .show(fragment.getChildFragmentManager(), "emptyCustomerDialog");
                MembershipPriceListViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.resetState();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 3: {
                ArrayList<MembershipPriceItem> items = (ArrayList<MembershipPriceItem>) o;
                // A null list is ignored and the adapter keeps its previous items.
                if (items == null)
                    return;
                // The full list is shown before any preselection, so it appears even when no
                // argument matches.
                fragment.membershipAdapter.setItems(items);
                Bundle arguments = fragment.getArguments();
                boolean bool = false;
                if (arguments != null) {
                    bool = arguments.containsKey("priceItemUid");
                }
                // Without a priceItemUid argument, handling ends once the list is filled.
                if (bool == false)
                    return;
                Object itemObj = null;
                Iterator iterable = items.iterator();
                // Finds the first item whose uid equals the argument; later matches are ignored,
                // and itemObj stays null if none matches. For example, uids a, b, b with argument
                // b pick the second item.
                while (true) {
                    if (iterable.hasNext()) {
                        Object item = (MembershipPriceItem) iterable.next();
                        Bundle arguments3 = fragment.getArguments();
                        if (Intrinsics.areEqual(((MembershipPriceItem) item).getUid(), arguments3 != null ? arguments3.getString("priceItemUid") : null)) {
                            itemObj = item;
                        } else continue;
                    }
                    break;
                }
                MembershipPriceItem item2 = (MembershipPriceItem) itemObj;
                // With no match the argument is kept, so a later list that does contain the item
                // can still select it.
                if (item2 == null)
                    return;
                Bundle arguments2 = fragment.getArguments();
                // Removing the key makes the preselection happen once; later lists are shown
                // without reselecting.
                if (arguments2 != null)
                    arguments2.remove("priceItemUid");
                MembershipPriceListViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.selectPriceItem(item2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            default: {
                // Null is allowed here and is styled like Prepayment.
                MembershipPriceListViewModel.PaymentType paymentState = (MembershipPriceListViewModel.PaymentType) o;
                MembershipPriceListViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    // Prices reload first for every payment value, null included.
                    viewModel.loadMembershipPriceList();
                    // ActionClickListener publishes Prepayment, which takes the i = 0 path.
                    if (paymentState != null)
                        i = paymentState == MembershipPriceListViewModel.PaymentType.Recaring ? 1 : 0;
                    ColorStateList list;
                    RefreshListBinding5 binding;
                    // With Recaring the secondary button is emphasised with the larger style and
                    // white text on a dark tint. The primary button gets the smaller style, gray
                    // text and a transparent tint.
                    if (i == 1) {
                        // binding is read again before each step and each read throws when unset,
                        // so the fragment's view must exist when a payment type arrives.
                        binding = fragment.binding;
                        if (binding != null) {
                            TextViewCompat.setTextAppearance(binding.buttonSecondary, R.style.tv14Medium);
                            binding = fragment.binding;
                            if (binding != null) {
                                TextViewCompat.setTextAppearance(binding.buttonPrimary, R.style.tv12Medium);
                                binding = fragment.binding;
                                if (binding != null) {
                                    // requireContext throws when the fragment is detached, so this
                                    // path expects an attached fragment.
                                    Context context = fragment.requireContext();
                                    binding.buttonSecondary.setTextColor(ContextCompat.getColor(context, R.color.white_full));
                                    binding = fragment.binding;
                                    if (binding != null) {
                                        Context context2 = fragment.requireContext();
                                        list = ColorStateList.valueOf(ContextCompat.getColor(context2, R.color.dark_full2));
                                        binding.buttonSecondary.setBackgroundTintList(list);
                                        binding = fragment.binding;
                                        if (binding != null) {
                                            Context context3 = fragment.requireContext();
                                            binding.buttonPrimary.setTextColor(ContextCompat.getColor(context3, R.color.gray3));
                                            binding = fragment.binding;
                                            if (binding != null) {
                                                Context context4 = fragment.requireContext();
                                                // The transparent tint is only stored in list here;
                                                // the shared step after both branches applies it to
                                                // the primary button.
                                                list = ColorStateList.valueOf(ContextCompat.getColor(context4, R.color.transparent));
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {

                        // Prepayment or null mirrors the other branch. The primary button gets the
                        // larger style and white text. The secondary gets the smaller style, gray
                        // text and a transparent tint, and list holds red for the primary.
                        binding = fragment.binding;
                        if (binding != null) {
                            TextViewCompat.setTextAppearance(binding.buttonPrimary, R.style.tv14Medium);
                            binding = fragment.binding;
                            if (binding != null) {
                                TextViewCompat.setTextAppearance(binding.buttonSecondary, R.style.tv12Medium);
                                binding = fragment.binding;
                                if (binding != null) {
                                    Context context5 = fragment.requireContext();
                                    binding.buttonSecondary.setTextColor(ContextCompat.getColor(context5, R.color.gray3));
                                    binding = fragment.binding;
                                    if (binding != null) {
                                        Context context6 = fragment.requireContext();
                                        list = ColorStateList.valueOf(ContextCompat.getColor(context6, R.color.transparent));
                                        binding.buttonSecondary.setBackgroundTintList(list);
                                        binding = fragment.binding;
                                        if (binding != null) {
                                            Context context7 = fragment.requireContext();
                                            binding.buttonPrimary.setTextColor(ContextCompat.getColor(context7, R.color.white_full));
                                            binding = fragment.binding;
                                            if (binding != null) {
                                                Context context8 = fragment.requireContext();
                                                list = ColorStateList.valueOf(ContextCompat.getColor(context8, R.color.red));
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // Both branches leave the primary button's tint in list: Recaring gives
                    // transparent and Prepayment gives red. This single call applies it.
                    binding = fragment.binding;
                    if (binding != null) {
                        binding.buttonPrimary.setBackgroundTintList(list);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }
}
