/*
 * Shows the top-up amount sheet. onCreate makes sure a listener exists and sets the sheet theme.
 * onCreateView inflates the layout and checks its four required child views into a binding, and
 * onViewCreated attaches a ClickHandler to the next button. binding is filled in onCreateView and
 * read in onViewCreated, so it is null before the view exists.
 */
package app.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.listitems.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nfg.fizkult.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet for entering a top-up amount. It holds the selection listener passed in at
 * construction, or, when the system restores the sheet, one made for its BalanceFragment.
 */
public final class TopUpBottomSheet extends BottomSheetDialogFragment {
	public static final int ZERO_CODE = 0;
	public TopUpSheetBinding binding;
	public final LinkedHashMap cache = new LinkedHashMap();
	public BalanceFragment.OnSelectionListener listener;

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// cache is emptied with each destroyed view, so nothing in it outlives the view it
		// belonged to.
		this.cache.clear();
	}

	/**
	 * Fragments are recreated through a public no-argument constructor; such a sheet starts
	 * without a listener until onCreate supplies one.
	 */
	public TopUpBottomSheet() {
		this(null);
	}

	public TopUpBottomSheet(TopUpAmountListener topUpAmountListener) {
		this.listener = topUpAmountListener;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// A sheet restored by the system lost the listener it was built with; only BalanceFragment
		// shows this sheet, on its child fragment manager.
		if (this.listener == null) {
			// The cast throws ClassCastException if the parent fragment is of another type.
			this.listener = new TopUpAmountListener((BalanceFragment) getParentFragment());
		}
		// setStyle must run before the dialog is built, which is why it is set in onCreate and not
		// later.
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// attachToRoot is false: the dialog adds the returned view itself.
		View inflate = getLayoutInflater().inflate(R.layout.bottom_sheet_balance_top_up, viewGroup, false);
		// i tracks the ID being checked, so the exception below names the first view that is
		// missing.
		int i = R.id.btnNext;
		MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btnNext);
		if (materialButton != null) {
			i = R.id.etPhone;
			TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.etPhone);
			if (textInputEditText != null) {
				i = R.id.textInputLayoutPhone;
				TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.textInputLayoutPhone);
				if (textInputLayout != null) {
					i = R.id.tvTitle;
					TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
					if (textView != null) {
						// The root LinearLayout is passed as both the first and second binding
						// argument.
						LinearLayout linearLayout = (LinearLayout) inflate;
						this.binding = new TopUpSheetBinding(linearLayout, linearLayout, materialButton, textInputEditText, textInputLayout, textView);
						return (View) linearLayout;
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		TopUpSheetBinding cardItemLayout = this.binding;
		if (cardItemLayout != null) {
			((MaterialButton) cardItemLayout.nextButton).setOnClickListener(new ClickHandler(5, this));
		} else {
			// Reached only if onCreateView did not set the binding.
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
