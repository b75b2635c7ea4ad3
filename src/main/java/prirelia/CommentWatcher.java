/*
 * Copies an input row's comment text into its bound Answer.
 */
package prirelia;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.Answer;

public final class CommentWatcher implements TextWatcher {
    public final Answer item;
    public final ActionCardViewModel viewModel;

    public CommentWatcher(ActionCardViewModel viewModel, Answer item) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current text replaces the stored comment on every keystroke. The callbacks
        // before and after the change do nothing.
        this.item.setComment(String.valueOf(s));
    }
}
