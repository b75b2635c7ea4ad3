/*
 * Click handler that turns the membership into a payment request: one PaymentObject with its uid
 * and InvoiceType.pack, wrapped in a PaymentPreparationRequestObject, is set on the fragment's
 * viewModel.paymentRequest for observers to act on.
 */
package app.membership;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import app.model.InvoiceType;
import app.model.Membership;
import app.model.PaymentObject;


import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class PayButtonClickHandler extends Lambda implements Function1 {
    public final Membership membership;
    public final MembershipAboutFragment fragment;

    public PayButtonClickHandler(Membership membership, MembershipAboutFragment fragment) {
        super(1);
        this.membership = membership;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String uid = this.membership.getUid();
        // Without a uid nothing is posted; the click argument is never read, and Unit is always
        // returned for the Function1 contract.
        if (uid != null) {
            PaymentPreparationRequestObject paymentPreparationRequestObject = new PaymentPreparationRequestObject(CollectionsKt.arrayListOf(new PaymentObject[]{new PaymentObject(uid, InvoiceType.pack, null)}), null, null);
            MembershipViewModel membershipViewModel = this.fragment.viewModel;
            // LiveData.setValue must be called on the main thread.
            membershipViewModel.paymentRequest.setValue(paymentPreparationRequestObject);
        }
        return Unit.INSTANCE;
    }
}
