/*
 * Click handler whose four untyped slots are cast according to `mode`. In mode 0 the slots hold a
 * warning dialog, a list adapter, the chain picker activity and a chain, in constructor order.
 * Confirming dismisses the dialog, refreshes the list and starts device registration for that
 * chain, which leads into the AuthCallback flow. In any other mode the slots hold a date-pick
 * callback, a date holder, a document field and its input card, and a click opens a date picker.
 */
package setup;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.ItemAdapter;
import app.ui.common.DateTime;

import app.dialog.CommonDialog;

import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;
import hammer.system.onsport.widgets.EditTextCard;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.model.Chain;
import app.model.OfferDataDocumentField;

import app.offer.ui.ItemDateSetListener;
import app.offer.ui.OfferDataAdapter;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object subject;
    public final Object target;
    public final Object owner;
    public final Object source;

    /**
     * Parameter names fit only mode 0; in other modes the same positions carry the date-picker
     * objects.
     */
    public DialogClickListener(Object warningDialog, Object adapter, Object chain, Object obj, int i) {
        this.mode = i;
        this.subject = warningDialog;
        this.target = adapter;
        this.owner = chain;
        this.source = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.source;
        Object obj2 = this.owner;
        Object obj3 = this.target;
        Object obj4 = this.subject;
        switch (i) {
            case 0:
                DialogFragment warningDialog = (CommonDialog) obj4;
                RecyclerView.Adapter adapter = (ItemAdapter) obj3;
                ChainPickerActivity this$0 = (ChainPickerActivity) obj2;
                Chain chain = (Chain) obj;
                Intrinsics.checkNotNullParameter(warningDialog, "$warningDialog");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(chain, "$chain");
                warningDialog.dismiss();
                adapter.notifyDataSetChanged();
                this$0.getViewModel().registerDevice(chain);
                break;
            default:
                OfferDataAdapter.DatePickCallback datePickCallback = (OfferDataAdapter.DatePickCallback) obj4;
                Ref.ObjectRef date = (Ref.ObjectRef) obj3;
                OfferDataDocumentField item = (OfferDataDocumentField) obj2;
                EditTextCard etCard = (EditTextCard) obj;
                int i2 = OfferDataAdapter.DateViewHolder.placeholderTag;
                Intrinsics.checkNotNullParameter(date, "$date");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(etCard, "$etCard");
                // Unlike the other slots, the callback is not null-checked up front; a null
                // callback makes the click do nothing.
                if (datePickCallback != null) {
                    // The picker opens at the date currently held in `date.element`, and
                    // ItemDateSetListener gets the field and card that the picked date belongs to.
                    datePickCallback.showDatePicker((DateTime) date.element, new ItemDateSetListener(item, etCard));
                    break;
                }
                break;
        }
    }
}
