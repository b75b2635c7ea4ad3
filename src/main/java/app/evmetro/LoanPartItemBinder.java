/*
 * Binds each loan-part row in the parts sheet and leaves only the clicked part selected. Binding
 * shows the instalment count as a plural, the formatted price, and a filled or empty checkbox
 * taken from the part's enabled flag. A click clears the flag on every part in the sheet's list,
 * sets it on the clicked one and redraws the list.
 */
package app.evmetro;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import util.PriceFormatter;
import app.model.BankLoanDetails;
import app.ui.common.ItemAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.nfg.fizkult.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class LoanPartItemBinder implements ItemAdapter.ItemCallbacks {
    public final LoanPartsSheet sheet;

    @Override
    public void onBind(View itemView, Object item, int position, ItemAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        BankLoanDetails part = (BankLoanDetails) item;
        TextView installments = itemView.findViewById(R.id.tvCount);
        LoanPartsSheet sheet = this.sheet;
        installments.setText(
                sheet.getResources().getQuantityString(R.plurals.bank_loan_payments,
                        part.getPartsCount(), part.getPartsCount()));
        TextView price = itemView.findViewById(R.id.tvPrice);
        String str = sheet.getString(R.string.bank_loan_price_text);
        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.bank_loan_price_text)");

        // A part with no amount leaves the price argument null, and that null is still passed to
        // the format string.
        Float f = part.getAmount();
        String str3 = null;
        if (f != null) {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            str3 = PriceFormatter.formatPrice(f.floatValue(), context, true);
        }
        price.setText(String.format(str, Arrays.copyOf(new Object[] { str3 }, 1)));

        RequestManager glide;
        int r;
        // Comparing with areEqual treats a null flag as not selected.
        if (Intrinsics.areEqual(part.enabled, (Object) true)) {
            glide = Glide.with((ImageView) itemView.findViewById(R.id.imgSelected));
            r = R.drawable.ic_ok_filled;
        } else {
            glide = Glide.with((ImageView) itemView.findViewById(R.id.imgSelected));
            r = R.drawable.ic_checkbox_black_empty;
        }
        glide.load(r).into((ImageView) itemView.findViewById(R.id.imgSelected));
    }

    @Override
    public void onItemClick(View v, Object data, int position, ItemAdapter adapter) {
        BankLoanDetails detail = (BankLoanDetails) data;
        Iterable iterable = this.sheet.loanParts;
        for (Object o : iterable) {
            // Clearing every part first is what makes the selection single-choice; the clicked
            // part is then enabled, and the full redraw refreshes every checkbox.
            Boolean deselected = false;
            ((BankLoanDetails) o).enabled = deselected;
        }
        detail.enabled = true;
        adapter.notifyDataSetChanged();
    }

    public LoanPartItemBinder(LoanPartsSheet sheet) {
        this.sheet = sheet;
    }
}
