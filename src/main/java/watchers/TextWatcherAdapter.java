package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * Passes every finished text change of a field to a binding's reverse listener, which reads the
 * field back into its model.
 */
public final class TextWatcherAdapter implements TextWatcher {
    private final InverseBindingListener listener;

    public TextWatcherAdapter(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onChange();
    }
}
