/*
 * Handles clicks for a sign-in fragment and picks the action by the type given at construction.
 * Type 0 opens the chain picker screen for a result, and any other type flips the remember
 * checkbox.
 */
package app.phone;

import android.content.Intent;
import android.view.View;

import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PickerClickListener implements View.OnClickListener {
    public final int type;
    public final SignInFragment fragment;

    public PickerClickListener(SignInFragment signInFragment, int type) {
        this.type = type;
        this.fragment = signInFragment;
    }

    @Override
    public final void onClick(View view) {
        SignInFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Request code 1123 identifies this result when it returns to the fragment.
                fragment.startActivityForResult(new Intent(fragment.requireContext(), ChainPickerActivity.class), 1123);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().rememberCheckBox.setChecked(!fragment.getBinding().rememberCheckBox.isChecked());
                return;
        }
    }
}
