/*
 * Handles a chosen certificate: it is stored as the view model's selected certificate, then the
 * customer picker screen is started for a result under the fragment's certificateRequestCode. If
 * the fragment has no view model, the Kotlin uninitialized-property exception is thrown and
 * nothing is stored.
 */
package app.certificate2;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.model.Certificate;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

public final class BelnoTixLauncher extends Lambda implements Function1 {
    public final CertificateFragment fragment;

    public BelnoTixLauncher(CertificateFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Certificate it = (Certificate) obj;
        CertificateViewModel certificateViewModel = fragment.viewModel;
        if (certificateViewModel != null) {
            certificateViewModel.selectedCertificate = it;
            // With no attached activity the selection stays stored, but no picker opens.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, CustomerPickerActivity.class);
                fragment.startActivityForResult(intent, fragment.certificateRequestCode);
            }
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
