/*
 * Reacts to three kinds of LiveData values for MembershipListFragment, chosen by type: a list of
 * memberships, a prepared payment and a customer type. Type 0 puts the list into the fragment's
 * adapter. Type 1 starts PaymentActivity with the payment as JSON, waits for its result and clears
 * the selections. Other types style the two customer-type buttons so the chosen one is red and the
 * other is ghost. The button branch first maps the Beneficiary to a small code and then styles
 * from that code.
 */
package app.membership4;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;

import app.binding.CardBinding;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;

import app.model.Beneficiary;

import java.util.ArrayList;

import util.PriceFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentStateObserver implements Observer<Object> {

    /**
     * 0, 1 or any other value; onChanged casts the incoming value to the class that each one
     * expects.
     */
    public final int type;
    public final MembershipListFragment fragment;

    public PaymentStateObserver(MembershipListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {

        // Set only in the default branch: -1 for null, 1 for self, 2 for other and 3 for any other
        // Beneficiary.
        int code;

        switch (type) {

            case 0:

                ArrayList memberships = (ArrayList) o;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // A null list is ignored, so the adapter keeps the items it already shows. An
                // empty list clears the adapter.
                if (memberships != null) {
                    Intrinsics.checkNotNullExpressionValue(memberships, "it");
                    fragment.membershipAdapter.setItems(memberships);
                }
                break;

            case 1:

                PaymentPreparationRequestObject object = (PaymentPreparationRequestObject) o;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                if (object != null) {
                    FragmentActivity activity = fragment.getActivity();

                    if (activity != null) {
                        Intent payIntent = new Intent(activity, PaymentActivity.class);
                        // The payment object goes as a JSON string under paymentPreparation.
                        payIntent.putExtra("paymentPreparation", PriceFormatter.toJson(object));
                        // Started through the fragment, not the activity, so the result comes back
                        // to the fragment's onActivityResult with fragment.requestCode.
                        fragment.startActivityForResult(payIntent, fragment.requestCode);
                    }

                    // clearSelections() runs even when no activity was available, so the same object
                    // does not start payment again.
                    MembershipViewModel viewModel = fragment.viewModel;

                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    viewModel.clearSelections();
                }
                break;

            default:

                Beneficiary customerType = (Beneficiary) o;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Example: a null customer type gives code -1, which no case below matches, so it
                // reaches the default case and throws.
                if (customerType == null) {
                    code = -1;
                } else if (customerType == Beneficiary.self) {
                    code = 1;
                } else if (customerType == Beneficiary.other) {
                    code = 2;
                } else {
                    // Any other Beneficiary gives code 3, which styles both buttons as ghost, so
                    // neither looks chosen.
                    code = 3;
                }

                switch (code) {

                    case 1:

                        // binding must be set while this observer runs; a null binding throws
                        // before any button is styled, and it is read again from the fragment
                        // before the second button.
                        CardBinding binding = fragment.binding;

                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;

                        } else {
                            MaterialButton button = binding.self;
                            Intrinsics.checkNotNullExpressionValue(button, "binding.self");
                            // Self is chosen: the self button turns red and the others button
                            // turns ghost.
                            fragment.styleRedButton(button);
                            binding = fragment.binding;

                            if (binding != null) {
                                button = binding.others;
                                Intrinsics.checkNotNullExpressionValue(button, "binding.others");
                                fragment.styleGhostButton(button);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        break;

                    case 2:

                        binding = fragment.binding;

                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            MaterialButton button = binding.others;
                            Intrinsics.checkNotNullExpressionValue(button, "binding.others");
                            // Other is chosen: the others button turns red and the self button
                            // turns ghost.
                            fragment.styleRedButton(button);
                            binding = fragment.binding;

                            if (binding != null) {
                                button = binding.self;
                                Intrinsics.checkNotNullExpressionValue(button, "binding.self");
                                fragment.styleGhostButton(button);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        break;

                    case 3:

                        binding = fragment.binding;

                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            MaterialButton button = binding.self;
                            Intrinsics.checkNotNullExpressionValue(button, "binding.self");
                            fragment.styleGhostButton(button);
                            binding = fragment.binding;

                            if (binding != null) {
                                button = binding.others;
                                Intrinsics.checkNotNullExpressionValue(button, "binding.others");
                                fragment.styleGhostButton(button);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        break;

                    default:

                        // Reached only for code -1, a null customer type. sneakyThrow lets the
                        // checked Exception leave onChanged, which declares none.
                        throw sneakyThrow(new Exception("PaymentTypeState is null"));
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so at runtime the same Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
