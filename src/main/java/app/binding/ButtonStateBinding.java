package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.state.ButtonState;

/**
 * Holds the button of a layout bound to a ButtonState. state stays null until a subclass's
 * setState assigns it.
 */
abstract public class ButtonStateBinding extends ViewDataBinding {

    public final MaterialButton  button;

    public ButtonState  state;

    public ButtonStateBinding(Object _bindingComponent, View _root
        , MaterialButton  button
    ) {
        super(_bindingComponent, _root, 0);
        this.button = button;
    }

    public abstract void setState(ButtonState state);

}
