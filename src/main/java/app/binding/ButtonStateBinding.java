/*
 * Wraps a single MaterialButton with a ButtonState slot; the constructor stores only the button
 * and subclasses implement setState.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import update.ButtonState;

abstract public class ButtonStateBinding extends BaseBinding {

    public final MaterialButton  button;

    public ButtonState  mState;

    public ButtonStateBinding(Object _bindingComponent, View _root
        , MaterialButton  button
    ) {
        super(0, _root, _bindingComponent);
        this.button = button;
    }

    public abstract void setState(ButtonState state);

}
