package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import mask.MaskDefinition;

/** Keeps a text field in the form of its mask while the user types. */
public abstract class MaskWatcher implements TextWatcher {
    public TextView textView;
    private final MaskDefinition mask;
    private boolean formatting;

    protected MaskWatcher(MaskDefinition mask) {
        this.mask = mask;
    }

    /** The mask, with what was typed last. */
    public MaskDefinition getValue() {
        return mask;
    }

    public void attach(TextView view) {
        textView = view;
        view.addTextChangedListener(this);
        afterTextChanged(view.getEditableText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting || s == null) {
            return;
        }
        String masked = mask.format(s);
        if (!masked.contentEquals(s)) {
            formatting = true;
            s.replace(0, s.length(), masked);
            formatting = false;
        }
    }
}
