/*
 * Handles a tap on a date row's value field by asking the adapter's DatePickCallback to show a
 * picker for the row's current date. It also attaches a listener that writes the chosen date back
 * into the field item and the card.
 */
package app.offer.ui;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.model.OfferDataDocumentField;
import app.ui.common.DateTime;

import hammer.system.onsport.widgets.EditTextCard;

import kotlin.jvm.internal.Ref;

public final class DateClickListener implements View.OnClickListener {
    public final /* synthetic */ OfferDataAdapter.DatePickCallback callback;
    /**
     * Shared with the card's own click listener. Its element is the parsed stored date, or null
     * when the field has no value, and it is passed to the picker as is.
     */
    public final /* synthetic */ Ref.ObjectRef<DateTime> date;
    public final /* synthetic */ OfferDataDocumentField item;
    public final /* synthetic */ EditTextCard card;

    public DateClickListener(OfferDataAdapter.DatePickCallback datePickCallback, Ref.ObjectRef<DateTime> date, OfferDataDocumentField item, EditTextCard card) {
        this.callback = datePickCallback;
        this.date = date;
        this.item = item;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef<DateTime> date = this.date;
        Intrinsics.checkNotNullParameter(date, "$date");
        OfferDataDocumentField item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        EditTextCard etCard = this.card;
        Intrinsics.checkNotNullParameter(etCard, "$etCard");
        OfferDataAdapter.DatePickCallback datePickCallback = this.callback;
        // A null callback makes the tap do nothing, and no date listener is created.
        if (datePickCallback != null) {
            datePickCallback.showDatePicker((DateTime) date.element, new ItemDateSetListenerCopy(item, etCard));
        }
    }
}
