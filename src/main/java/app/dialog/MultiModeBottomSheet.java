/*
 * Shows one of three bottom sheets chosen by the constructor: either a title with an HTML
 * description, or a data-bound layout driven by a membership or payment schedule view model. The
 * constructor stores the mode and its argument. onCreate applies the sheet style in every mode,
 * and onCreateView inflates the layout for the mode and wires the argument into it. In mode 0 the
 * binding field carries the description string; in the other modes onCreateView replaces it with
 * the inflated binding. onDestroyView clears boundViews whatever the mode.
 */
package app.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nfg.fizkult.R;

import app.binding.ButtonBarBinding;
import app.binding.ButtonsPanelBinding;
import app.membership3.MembershipViewModel;
import app.observers.ObserverDispatcher;
import app.payment.viewmodel.PaymentScheduleViewModel;
import androidx.core.text.HtmlCompat;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet with three layouts: 0 shows a title and description, 1 the membership
 * freeze extension, 2 the payment schedule.
 */
public final class MultiModeBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set only by the constructor: (String, String) and the no-argument one give 0,
     * MembershipViewModel gives 1, PaymentScheduleViewModel gives 2. Every switch sends any other
     * value to the payment schedule branch.
     */
    public final int mode;
    public final LinkedHashMap boundViews = new LinkedHashMap<>();
    /**
     * Holds the title String, possibly null, in mode 0, the view model in modes 1 and 2, and null
     * after the no-argument constructor.
     */
    public final Object argument;
    // Holds the description in mode 0 and the inflated binding otherwise.
    public Object binding;

    /**
     * Gives mode 0 with no description, which is the case onCreate detects.
     */
    public MultiModeBottomSheet() {
        super();
        // Only the system calls this, to restore a shown sheet; the title, description or view
        // model it was built with are gone, so onCreate closes it.
        this.mode = DEFAULT_MODE;
        this.argument = null;
    }

    /**
     * The view model is not checked here; onCreateView passes it to the layout.
     */
    public MultiModeBottomSheet(MembershipViewModel membershipViewModel) {
        super();
        this.mode = 1;
        this.argument = membershipViewModel;
    }

    @Override
    public final void onDestroyView() {
        // Every branch does the same thing: the platform teardown first, then clearBindings.
        switch (this.mode) {
            case 0:
                super.onDestroyView();
                clearBindings();
                return;
            case 1:
                super.onDestroyView();
                clearBindings();
                return;
            default:
                super.onDestroyView();
                clearBindings();
                return;
        }
    }

    public final void clearBindings() {
        // In every mode this only empties boundViews.
        switch (this.mode) {
            case 0:
                this.boundViews.clear();
                return;
            case 1:
                this.boundViews.clear();
                return;
            default:
                this.boundViews.clear();
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        switch (this.mode) {
            case 0:
                super.onCreate(bundle);
                setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
                // The (String, String) constructor always sets a description; without one the
                // sheet was restored through the no-argument constructor.
                if (this.binding == null)
                    dismissAllowingStateLoss();
                return;
            case 1:
                super.onCreate(bundle);
                // A restored instance always comes from the no-argument constructor, which gives
                // mode 0, so modes 1 and 2 need no dismiss check.
                setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
                return;
            default:
                super.onCreate(bundle);
                setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
                return;
        }
    }

    public MultiModeBottomSheet(PaymentScheduleViewModel paymentScheduleViewModel) {
        super();
        this.mode = 2;
        this.argument = paymentScheduleViewModel;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        switch (this.mode) {
            case 0:
                Unit unit;
                View inflate = layoutInflater.inflate(R.layout.common_bottom_sheet, viewGroup, false);
                TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
                TextView textView2 = (TextView) inflate.findViewById(R.id.tvDescription);
                textView2.setLinksClickable(true);
                textView2.setMovementMethod(LinkMovementMethod.getInstance());
                // A null title leaves unit null, which hides the title view below.
                String str = (String) this.argument;
                if (str != null) {
                    textView.setText(str);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    textView.setVisibility(8);
                }
                // Flag 0 is the legacy HTML mode. With the movement method set above, links in the
                // description can be tapped.
                textView2.setText(HtmlCompat.fromHtml((String) this.binding, 0));
                return inflate;
            case 1:
                // Inflated from getContext() with no parent, rather than through the given
                // inflater and container.
                ButtonBarBinding inflate2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.extend_freeze_bottom_sheet, null, false, null);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(LayoutInflater.from(context))");
                this.binding = inflate2;
                // With this fragment as lifecycle owner, LiveData bound in the layout updates the
                // views while the fragment is active.
                inflate2.setLifecycleOwner(this);
                ButtonBarBinding buttonBarBinding = (ButtonBarBinding) this.binding;
                if (buttonBarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                buttonBarBinding.setViewModel((MembershipViewModel) this.argument);
                ViewDataBinding viewDataBinding = (ButtonBarBinding) this.binding;
                if (viewDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return viewDataBinding.getRoot();
            default:
                ButtonsPanelBinding inflate3 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.payment_schedule_bottom_sheet, null, false, null);
                Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(LayoutInflater.from(context))");
                this.binding = inflate3;
                inflate3.setLifecycleOwner(this);
                ButtonsPanelBinding buttonsPanelBinding = (ButtonsPanelBinding) this.binding;
                if (buttonsPanelBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // argument must be a PaymentScheduleViewModel here, or this cast throws.
                PaymentScheduleViewModel paymentScheduleViewModel = (PaymentScheduleViewModel) this.argument;
                buttonsPanelBinding.setViewModel(paymentScheduleViewModel);
                // The observer is registered with the view's lifecycle owner, so it stops with
                // this view, and a later onCreateView adds a fresh one.
                paymentScheduleViewModel.selectedSchedule.observe(getViewLifecycleOwner(), new ObserverDispatcher(29, this));
                ViewDataBinding viewDataBinding2 = (ButtonsPanelBinding) this.binding;
                if (viewDataBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return viewDataBinding2.getRoot();
        }
    }

    /**
     * The title may be null, which hides the title view. The description is required and is kept
     * in binding until onCreateView reads it.
     */
    public MultiModeBottomSheet(String str, String str2) {
        super();
        this.mode = 0;
        Intrinsics.checkNotNullParameter(str2, "description");
        this.argument = str;
        this.binding = str2;
    }
}
