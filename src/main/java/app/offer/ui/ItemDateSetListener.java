/*
 * Receives the date chosen in a DatePickerDialog and applies it to one form field. The item's
 * value gets a date-and-time string, and the card shows day, month name and year. The title colour
 * becomes textLight, which clears any required-field red.
 */
package app.offer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.nfg.fizkult.R;

import app.model.OfferDataDocumentField;
import app.ui.common.DateTime;
import util.PriceFormatter;

import hammer.system.onsport.widgets.EditTextCard;

public final class ItemDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final /* synthetic */ OfferDataDocumentField item;
    public final /* synthetic */ EditTextCard card;

    public ItemDateSetListener(OfferDataDocumentField item, EditTextCard card) {
        this.item = item;
        this.card = card;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        OfferDataDocumentField item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        EditTextCard etCard = this.card;
        Intrinsics.checkNotNullParameter(etCard, "$etCard");
        // DatePicker months run from 0, so 1 is added; the picker's month index 0 becomes month 1.
        DateTime date = new DateTime(i, i2 + 1, i3);
        item.setValue(date.format2("yyyy-MM-dd'T'HH:mm:ss"));
        etCard.setValueText(date.format2("dd MMMM yyyy"));
        PriceFormatter.setTextColor(etCard.getTitle(), R.color.textLight);
    }
}
