/*
 * Defines a bottom sheet that shows a certificate activation form bound to an ActivationViewModel,
 * routes its submit button to a ClickHandler2 and observes the model's data while its view exists.
 * When an activity result arrives with this sheet's request code and RESULT_OK, it parses the
 * returned customer JSON into a GymId. It then combines that GymId's uid with the uid and serial
 * number of the certificate held in the model into a CertificateActivationRequest. The request
 * goes to the listener given at construction, or else to a forwarder for a parent
 * CertificateFragment, and the sheet then dismisses itself.
 */
package app.activation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.nfg.fizkult.R;

import app.balance.history.ViewModelFactory;
import app.certificate2.CertificateFragment;
import app.certificate2.ItemSelectForwarder;
import app.binding.CommentBinding;
import app.listitems.ClickHandler2;
import account.ChangeObserver;
import app.model.CertificateActivationRequest;
import app.model.CertificateFindResponse;
import app.model.GymId;

import hammer.system.onsport.network.ApiRequestKt;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationSheet extends BottomSheetDialogFragment
{
    /**
     * Always 1923, set by the constructor; results carrying any other request code are ignored.
     */
    public final int requestCode;
    public static final int DEFAULT_CODE = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    public CommentBinding binding;
    /**
     * Created in onCreateView; a result handled before that throws an uninitialized-property
     * exception.
     */
    public ActivationViewModel viewModel;
    /**
     * Null when the no-argument constructor was used, which is how the system re-creates
     * fragments; onActivityResult then falls back to findHostListener.
     */
    public final ActivationListener listener;
    /**
     * Emptied each time the view is destroyed.
     */
    public final LinkedHashMap pendingResults;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass; a cancelled result or another request's result leaves the sheet
        // open.
        if(requestCode == this.requestCode && resultCode == Activity.RESULT_OK)
        {
            Gson gson = ApiRequestKt.getGson();
            // A missing intent or extra gives a null string, which Gson turns into a null object,
            // so nothing further happens.
            String json = data != null ? data.getStringExtra("customerSimpleData") : null;
            GymId simpleData = (GymId) gson.fromJson(json, GymId.class);
            if(simpleData != null)
            {
                ActivationViewModel model = viewModel;
                if(model == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // If no certificate has been found yet, no request is built and the sheet is not
                // dismissed.
                CertificateFindResponse response = (CertificateFindResponse) model.data.getValue();
                if (response != null)
                {
                    CertificateActivationRequest certificateActivationRequest = new CertificateActivationRequest(response.getUid(),
                            response.getUidSerialNumber(), simpleData.getUid());

                    // An explicit listener wins over the parent lookup; if neither exists the
                    // request is dropped, yet the sheet still dismisses.
                    ActivationListener target = listener != null ? listener : findHostListener();
                    if (target != null)
                        target.accept(certificateActivationRequest);

                    // Runs only after any available listener has received the request.
                    this.dismiss();
                }

            }
        }
    }

    public interface ActivationListener
    {
        void accept(CertificateActivationRequest certificateActivationRequest);
    }

    /**
     * Returns null when the parent is not a CertificateFragment.
     */
    private ActivationListener findHostListener()
    {
        // A sheet restored by the system lost the ItemSelectForwarder it was built with; only
        // CertificateFragment shows this sheet.
        if (getParentFragment() instanceof CertificateFragment)
            return new ItemSelectForwarder((CertificateFragment) getParentFragment());
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.ResizeCustomBottomSheetDialogTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent because the dialog hosts the returned root view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet_activate_certificate, null, false);
        Activity activity = getActivity();
        if (activity == null)
            throw new IllegalArgumentException("Required value was null.".toString());
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireNotNull(activity).application");

        // Scoped to this fragment, so the same model instance is kept across configuration changes
        // for as long as the sheet lives.
        viewModel = (new ViewModelProvider(this, new ViewModelFactory(application, 1))).get(ActivationViewModel.class);
        CommentBinding formBinding = binding;
        Intrinsics.checkNotNull(formBinding);
        ActivationViewModel viewModel = this.viewModel;
        if(viewModel == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        formBinding.setViewModel(viewModel);
        CommentBinding formBinding1 = binding;
        Intrinsics.checkNotNull(formBinding1);
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh the
        // views.
        formBinding1.setLifecycleOwner(this);

        CommentBinding formBinding2 = binding;
        Intrinsics.checkNotNull(formBinding2);

        ClickHandler2 clickHandler = new ClickHandler2(11, this);
        formBinding2.submitButton.setOnClickListener(clickHandler);
        ActivationViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Tied to the view lifecycle so the observer is removed in onDestroyView and never stacks
        // up when the view is re-created.
        viewModel2.data.observe(this.getViewLifecycleOwner(), new ChangeObserver( 5, this));

        CommentBinding formBinding3 = binding;
        Intrinsics.checkNotNull(formBinding3);
        View root = formBinding3.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView()
    {
        // Cleared before the superclass teardown so no code keeps using views that are being
        // destroyed.
        binding = null;
        super.onDestroyView();
        pendingResults.clear();
    }

    public ActivationSheet()
    {
        this(null);
    }

    /**
     * The listener is fixed for the fragment's lifetime and is not saved in any state.
     */
    public ActivationSheet(ActivationListener listener)
    {
        super();
        pendingResults = new LinkedHashMap();
        this.listener = listener;
        this.requestCode = 1923;
    }

}
