/*
 * Text watcher that passes the full text to a callback after each change and ignores the
 * before-change and during-change notifications.
 */
package app.ui.common;

import android.text.Editable;
import android.text.TextWatcher;

import app.evmetro.InputFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextChangedListener implements TextWatcher {
    public final Function1<String, Unit> callback;

    public TextChangedListener(InputFieldUpdater inputFieldUpdater) {
        this.callback = inputFieldUpdater;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        this.callback.invoke(String.valueOf(editable));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
