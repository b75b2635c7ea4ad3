/*
 * Text watcher that inserts a mask's literal characters as the user types and reports whether the
 * text length equals the mask length. For each edit, onTextChanged runs first: it records whether
 * characters were added and notifies the listener. afterTextChanged then uses that flag to decide
 * whether to insert literals.
 */
package app.ui.common;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class MaskTextWatcher implements TextWatcher {
    /**
     * Placeholders are '#'; any other character is a literal that gets inserted automatically.
     */
    public String mask;
    /**
     * Cleared by deletions, so backspacing over a literal does not insert it again.
     */
    public boolean enabled;
    public final char maskChar;
    public MaskListener listener;

    public MaskTextWatcher() {
        this.maskChar = '#';
        this.enabled = true;
    }

    public interface MaskListener {
        void onLengthMatch(boolean matches);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int maskEmpty;
        Intrinsics.checkNotNullParameter(editable, "editable");
        int nothingToInsert = 1;
        if (this.enabled) {
            String mask = this.mask;
            if (mask == null || mask.length() == 0) {
                maskEmpty = 1;
            } else {
                maskEmpty = 0;
            }
            if (maskEmpty == 0) {
                String maskText = this.mask;
                Intrinsics.checkNotNull(maskText);
                // Starts at the position of the last typed character. With mask "##-##" and text
                // "123", index 2 finds "-" and the scan stops at the next '#', so the text becomes
                // "12-3".
                int index = editable.length() - 1;
                // Collect the literal mask characters up to the next placeholder
                StringBuilder literals = new StringBuilder();
                int maskLength = maskText.length();
                while (index < maskLength && maskText.charAt(index) != this.maskChar) {
                    literals.append(maskText.charAt(index));
                    index++;
                }
                if (literals.length() != 0) {
                    nothingToInsert = 0;
                }
                if (nothingToInsert != 0) {
                    return;
                }
                InputFilter[] filters = editable.getFilters();
                // Filters are removed during the insert so that a length or character filter
                // cannot reject the literals, then put back.
                editable.setFilters(new InputFilter[0]);
                // The literals go before the last character, which pushes the typed character
                // after them.
                editable.insert(editable.length() - 1, literals);
                editable.setFilters(filters);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean textAdded;
        boolean lengthMatches = true;
        if (count != 0) {
            textAdded = true;
        } else {
            textAdded = false;
        }
        this.enabled = textAdded;
        String mask = this.mask;
        if (mask != null) {
            if (charSequence == null || charSequence.length() != mask.length()) {
                lengthMatches = false;
            }
            if (lengthMatches) {
                MaskListener listener = this.listener;
                if (listener != null) {
                    listener.onLengthMatch(true);
                    return;
                }
                return;
            }
            MaskListener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onLengthMatch(false);
            }
        }
    }
}
