package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.viewmodel.TextViewModel;

/**
 * Base of the password form binding (fragment_password_setup): two text fields bound two ways to
 * the model's label and message, and the reveal icon.
 */
public abstract class ProgressBindingBase extends BaseBinding {
    public final EditText etEmail;
    public final EditText etPassword;
    public final ImageView imgPasswordReveal;
    public TextViewModel model;

    protected ProgressBindingBase(Object bindingComponent, View root, int localFieldCount,
            EditText etEmail, EditText etPassword, ImageView imgPasswordReveal) {
        super(bindingComponent, root, localFieldCount);
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.imgPasswordReveal = imgPasswordReveal;
    }
}
