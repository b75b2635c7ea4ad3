/*
 * Opens the PaymentActivity with an order for the certificate item the user tapped to buy. It
 * reads the current gym from the fragment's view model and builds a CustomerOrderRequestObject
 * whose basket holds only that certificate, with quantity 1. The request is converted by
 * PriceFormatter.toJson and the resulting string is passed as the "customerOrder" intent extra.
 */
package app.certificate;

import android.content.Intent;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;

import kotlin.jvm.functions.Function1;
import app.model.CertificateBuyItem;
import app.model.OrderBasket;
import app.model.OrderCart;
import app.model.GymId;

import kotlin.Unit;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.PriceFormatter;
import kotlin.collections.CollectionsKt;

public final class BuyClickAction extends Lambda implements Function1 {
    public final CertificateFragment fragment;

    public BuyClickAction(CertificateFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        CertificateBuyItem it = (CertificateBuyItem) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        CertificateFragment fragment = this.fragment;
        CertificateViewModel certificateViewModel = fragment.viewModel;
        // The view model must be assigned before any tap; otherwise an uninitialized-property
        // exception naming viewModel is thrown.
        if (certificateViewModel != null) {
            GymId value = certificateViewModel.certificateLiveData.getValue();
            // While the live data holds no gym, a tap does nothing and still returns Unit.
            if (value != null) {
                Intent intent = new Intent(fragment.requireContext(), PaymentActivity.class);
                CustomerOrderRequestObject customerOrderRequestObject = new CustomerOrderRequestObject(null,
                        null,
                        null,
                        null,
                        new OrderBasket(value.getUid(), CollectionsKt.arrayListOf(new OrderCart[]{new OrderCart(it.getUid(), 1)})),
                        15,
                        null);
                String str = "customerOrder";
                String json = PriceFormatter.toJson(customerOrderRequestObject);
                intent.putExtra(str, json);
                fragment.startActivity(intent);
            }
            return Unit.INSTANCE;
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
