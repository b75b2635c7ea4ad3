package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hammer.system.onsport.widgets.ActionCard;

import app.feedback.form.FeedbackViewModel;

/**
 * Three ActionCards, a save button, an edit field and an icon. They are bound to a
 * FeedbackViewModel through editState, which stays null until a subclass's setEditState assigns
 * it.
 */
abstract public class ActionCardEditBinding extends ViewDataBinding {

    public final ActionCard  cardFirst;

    public final ActionCard  cardSecond;

    public final ActionCard  cardThird;

    public final MaterialButton  buttonSave;

    public final EditText  editText;

    public final ImageView  imageIcon;

    public FeedbackViewModel  editState;

    public ActionCardEditBinding(Object _bindingComponent, View _root
        , ActionCard  cardFirst, ActionCard  cardSecond, ActionCard  cardThird
        , MaterialButton  buttonSave, EditText  editText, ImageView  imageIcon
    ) {
        super(_bindingComponent, _root, 5);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.buttonSave = buttonSave;
        this.editText = editText;
        this.imageIcon = imageIcon;
    }

    public abstract void setEditState(FeedbackViewModel editState);

}
