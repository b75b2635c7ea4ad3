package app.signup;

import android.content.Intent;
import android.view.View;

import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;

/**
 * Kind 0 (the title) opens the chain picker, whose result comes back under request code 1099; any
 * other kind (the rules text) toggles the rules checkbox.
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final SignUpFragment fragment;
    public final int kind;

    public SignUpClickListener(SignUpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.startActivityForResult(new Intent(fragment.requireContext(), ChainPickerActivity.class), 1099);
            return;
        }
        fragment.binding.enabledCheckBox.setChecked(!fragment.binding.enabledCheckBox.isChecked());
    }
}
