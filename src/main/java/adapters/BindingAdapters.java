package adapters;

import android.widget.EditText;

import com.nfg.fizkult.R;

import hammer.system.onsport.widgets.SwitchCard;

/**
 * Two-way binding of a SwitchCard's write-off amount, the number typed in its
 * etWillWriteOffValue field.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    private static Float parse(CharSequence text) {
        if (text == null) {
            return null;
        }
        String value = text.toString().trim().replace(',', '.');
        if (value.isEmpty()) {
            return null;
        }
        try {
            return Float.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The amount in the card's field; null while the field is empty or holds no number. */
    public static Float getWriteOffValue(SwitchCard card) {
        EditText field = card.findViewById(R.id.etWillWriteOffValue);
        return parse(field.getText());
    }

    /**
     * Shows the amount in the card's field. A value equal to what the field already holds is not
     * written again, so the text the user types (and the cursor) stays as it is.
     */
    public static void setWriteOffValue(SwitchCard card, Float value) {
        EditText field = card.findViewById(R.id.etWillWriteOffValue);
        Float current = parse(field.getText());
        if (value == null ? current == null : value.equals(current)) {
            return;
        }
        String text;
        if (value == null) {
            text = "";
        } else if (value == Math.rint(value) && !value.isInfinite()) {
            text = String.valueOf(value.longValue());
        } else {
            text = String.valueOf(value);
        }
        field.setText(text);
        field.setSelection(text.length());
    }
}
