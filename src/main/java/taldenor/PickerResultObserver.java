/*
 * Further LiveData observers for the TaldeNor fragment that start picker and payment screens for a
 * result. Kind 0 opens the gym picker limited to one gym, with the current gym preselected. Kind 1
 * opens the locker number picker with the price list and locker type, and any other kind opens
 * payment for a customer order. Each launch uses its own request code on the fragment. After
 * acting, each kind clears the view model's errors, even when no context was available to launch.
 */
package taldenor;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.model.GymId;
import app.model.TaldeNor;
import util.PriceFormatter;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.lockers.lockerRent.lockerNumberPicker.LockerNumberPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import java.util.ArrayList;
import kotlin.collections.ArraysKt;

/**
 * Raw Observer, so the value is cast by kind: Boolean for 0 and 1, CustomerOrderRequestObject
 * otherwise.
 */
public final class PickerResultObserver implements Observer {
    public final int kind;
    public final TaldeNorFragment fragment;

    public PickerResultObserver(TaldeNorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        int kind = this.kind;
        TaldeNorFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Boolean it = (Boolean) t;
                int i = TaldeNorFragment.ZERO;
                // Only TRUE starts the gym picker; null and false do nothing.
                if (it != null && Intrinsics.areEqual(it, Boolean.TRUE)) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, GymPickerActivity.class);
                        intent.putExtra("selection_limit", 1);
                        TaldeNorViewModel taldeNorViewModel = fragment.viewModel;
                        if (taldeNorViewModel != null) {
                            GymId gymId = taldeNorViewModel.gym.getValue();
                            if (gymId != null) {
                                // The current gym's uid is wrapped in a one-element list and
                                // passed through PriceFormatter.toJson as selected_gyms_ids; with
                                // no gym set, the extra is left out.
                                intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(ArraysKt.asList(new String[]{gymId.getUid()})));
                            }
                            fragment.startActivityForResult(intent, fragment.gymRequestCode);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    // Runs whenever the flag was TRUE, even if the fragment had no activity.
                    TaldeNorViewModel taldeNorViewModel2 = fragment.viewModel;
                    if (taldeNorViewModel2 != null) {
                        taldeNorViewModel2.clearErrors();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 1:
                Boolean it2 = (Boolean) t;
                int i2 = TaldeNorFragment.ZERO;
                // Any non-null value, false included, starts the locker number picker.
                if (it2 != null) {
                    // getContext is checked first, so the following requireContext call does not
                    // throw on a detached fragment.
                    if (fragment.getContext() != null) {
                        Intent intent2 = new Intent(fragment.requireContext(), LockerNumberPickerActivity.class);
                        TaldeNorViewModel taldeNorViewModel3 = fragment.viewModel;
                        if (taldeNorViewModel3 != null) {
                            ArrayList<TaldeNor> arrayList = taldeNorViewModel3.priceList.getValue();
                            if (arrayList != null) {
                                // The whole price list goes out as numbers_data; a null list
                                // leaves the extra out.
                                intent2.putExtra("numbers_data", PriceFormatter.toJson(arrayList));
                            }
                            TaldeNorViewModel taldeNorViewModel4 = fragment.viewModel;
                            if (taldeNorViewModel4 != null) {
                                intent2.putExtra("lockerType", taldeNorViewModel4.lockerType);
                                // The fragment's lockerNumberRequestCode tells this result apart
                                // from the others.
                                fragment.startActivityForResult(intent2, fragment.lockerNumberRequestCode);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    TaldeNorViewModel taldeNorViewModel5 = fragment.viewModel;
                    if (taldeNorViewModel5 != null) {
                        taldeNorViewModel5.clearErrors();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                CustomerOrderRequestObject customerOrder = (CustomerOrderRequestObject) t;
                int i3 = TaldeNorFragment.ZERO;
                // The value is the order to pay for; a null value is ignored.
                if (customerOrder != null) {
                    Context context2 = fragment.getContext();
                    if (context2 != null) {
                        Intent intent3 = new Intent(context2, PaymentActivity.class);
                        // The order reaches the payment screen as the customerOrder extra produced
                        // by PriceFormatter.toJson.
                        intent3.putExtra("customerOrder", PriceFormatter.toJson(customerOrder));
                        fragment.startActivityForResult(intent3, fragment.paymentRequestCode);
                    }
                    // Errors are cleared after a non-null order, even if no context allowed the
                    // payment screen to open.
                    TaldeNorViewModel taldeNorViewModel6 = fragment.viewModel;
                    if (taldeNorViewModel6 != null) {
                        taldeNorViewModel6.clearErrors();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
        }
    }
}
