/*
 * Passes an activation request from the activation sheet to the certificate fragment's view model,
 * which activates the certificate. If the view model was never set, the Kotlin
 * uninitialized-property exception is thrown instead.
 */
package app.certificate2;

import app.activation.ActivationSheet;
import kotlin.jvm.internal.Intrinsics;
import app.model.CertificateActivationRequest;

public final class ItemSelectForwarder implements ActivationSheet.ActivationListener {
    public final CertificateFragment fragment;

    public ItemSelectForwarder(CertificateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(CertificateActivationRequest req) {
        CertificateViewModel certificateViewModel = fragment.viewModel;
        if (certificateViewModel != null) {
            certificateViewModel.activateCertificate(req);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
