/*
 * Listener that DateClickListener hands to the date picker. On a chosen date it stores the date in
 * the field item in a year-month-day-with-time form and shows it on the card as day, month name
 * and year. It also turns the card title to textLight, so a required field no longer shows red.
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

public final class ItemDateSetListenerCopy implements DatePickerDialog.OnDateSetListener {
    public final /* synthetic */ OfferDataDocumentField item;
    public final /* synthetic */ EditTextCard card;

    public ItemDateSetListenerCopy(OfferDataDocumentField item, EditTextCard card) {
        this.item = item;
        this.card = card;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        OfferDataDocumentField item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        EditTextCard etCard = this.card;
        Intrinsics.checkNotNullParameter(etCard, "$etCard");
        // The picker's month argument starts at 0, hence the +1.
        DateTime date = new DateTime(i, i2 + 1, i3);
        item.setValue(date.format2("yyyy-MM-dd'T'HH:mm:ss"));
        etCard.setValueText(date.format2("dd MMMM yyyy"));
        PriceFormatter.setTextColor(etCard.getTitle(), R.color.textLight);
    }
}
