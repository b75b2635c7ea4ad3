/*
 * Keeps one form field item in step with its text card while the user types. Every change is
 * written to the item, and the card title turns red when a required field becomes empty and
 * textLight otherwise.
 */
package app.offer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import com.nfg.fizkult.R;

import app.model.OfferDataDocumentField;
import util.PriceFormatter;

import hammer.system.onsport.widgets.EditTextCard;

public final class ItemTextWatcher implements TextWatcher {
    public final /* synthetic */ OfferDataDocumentField item;
    public final /* synthetic */ EditTextCard card;

    public ItemTextWatcher(OfferDataDocumentField item, EditTextCard card) {
        this.item = item;
        this.card = card;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String stringValue = String.valueOf(charSequence);
        OfferDataDocumentField it = this.item;
        it.setValue(stringValue);
        // i4 is 1 for null or zero-length text. Only that together with getRequired being TRUE
        // picks red, so a null required flag counts as optional.
        int i4 = charSequence == null || charSequence.length() == 0 ? 1 : 0;
        if ((i4 != 0) && Intrinsics.areEqual(it.getRequired(), Boolean.TRUE)) {
            PriceFormatter.setTextColor(this.card.getTitle(), R.color.red);
        } else {
            PriceFormatter.setTextColor(this.card.getTitle(), R.color.textLight);
        }
    }
}
