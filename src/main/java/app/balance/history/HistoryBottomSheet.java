/*
 * Shows one financial history operation in a bottom sheet dialog: its date and time, document name
 * and amount, then one row per service, then its payments grouped under a header per holder.
 * onCreateView builds all rows in code and adds them to the serviceLayout and paymentLayout
 * containers of the inflated layout. The operation comes in through the one-argument constructor.
 * A sheet recreated through the no-argument constructor has no operation and dismisses itself in
 * onCreate.
 */
package app.balance.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import hammer.system.onsport.widgets.TextValue;

import app.listitems.ClickHandler2;

import app.model.FinancialHistoryOperation;
import app.model.FinancialPayment;
import app.model.FinancialService;

import util.PriceFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * In the shown code this map is only ever cleared, in onDestroyView.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * The operation shown; it is null only when the sheet was created through the no-argument
     * constructor.
     */
    public final FinancialHistoryOperation history;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_balance_operation_history_bottom_sheet, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tvDate);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvTitle);
        TextView textView3 = (TextView) inflate.findViewById(R.id.tvAmount);
        ViewGroup viewGroup2 = (LinearLayout) inflate.findViewById(R.id.serviceLayout);
        ViewGroup viewGroup3 = (LinearLayout) inflate.findViewById(R.id.paymentLayout);
        View view = (MaterialButton) inflate.findViewById(R.id.btnNext);
        FinancialHistoryOperation financialHistoryOperation = this.history;
        // The pattern dd.MM.yyyy, HH:mm shows day, month, year, hours and minutes, more detail
        // than the list header's day and month.
        textView.setText(financialHistoryOperation.getDate().format2("dd.MM.yyyy, HH:mm"));
        textView2.setText(financialHistoryOperation.getDoc().getName());
        float amount = financialHistoryOperation.getAmount();
        Context context = textView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "tvTitle.context");
        // The amount appears here without a sign, unlike the list row, which prefixes income with
        // a plus.
        textView3.setText(PriceFormatter.formatPrice(amount, context, true));
        // Each service becomes a TextValue row with its name and amount in dark 14 sp text,
        // appended in list order. An empty list leaves serviceLayout empty.
        for (FinancialService financialService : financialHistoryOperation.getServiceList()) {
            Context context1 = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context1, "tvDate.context");
            TextValue textValue = new TextValue(context1, null);
            TextView title = textValue.getTitle();
            title.setTextColor(ContextCompat.getColor(textValue.getContext(), R.color.dark));
            title.setTextSize(14.0f);
            TextView value = textValue.getValue();
            value.setTextColor(ContextCompat.getColor(textValue.getContext(), R.color.dark));
            value.setTextSize(14.0f);
            textValue.getTitle().setText(financialService.getName());
            TextView value2 = textValue.getValue();
            float amount2 = financialService.getAmount();
            Context context2 = textValue.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "textValue.context");
            value2.setText(PriceFormatter.formatPrice(amount2, context2, true));
            viewGroup2.addView(textValue);
        }
        // Group the payments by their holder
        Iterable iterable = financialHistoryOperation.getPaymentList();
        // A LinkedHashMap keeps holders in the order they first appear, and each holder's payments
        // in list order. Payments with equal holder strings share one group, and a null holder
        // forms its own group.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object next : iterable) {
            String holder = ((FinancialPayment) next).getHolder();
            Object obj = linkedHashMap.get(holder);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(holder, obj);
            }
            ((List) obj).add(next);
        }
        // Each holder gets a bold, dark header sized by text_size_l, followed by that holder's
        // payment rows.
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            Context context3 = textView.getContext();
            TextView textView8 = new TextView(context3);
            textView8.setTextColor(ContextCompat.getColor(textView8.getContext(), R.color.dark));
            // Style 1 is Typeface.BOLD.
            textView8.setTypeface(textView8.getTypeface(), 1);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension, since that returns
            // pixels.
            textView8.setTextSize(0, getResources().getDimension(R.dimen.text_size_l));
            String string = getString(R.string.transactions_payment_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.transactions_payment_title)");
            // The holder fills the single placeholder of the transactions_payment_title string.
            String format = String.format(string, Arrays.copyOf(new Object[]{entry.getKey()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView8.setText(format);
            viewGroup3.addView(textView8);
            // Payment rows use the dark colour but keep TextValue's default text size, unlike the
            // 14 sp service rows.
            for (FinancialPayment financialPayment : (Iterable<FinancialPayment>) entry.getValue()) {
                Context context4 = textView.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "tvDate.context");
                TextValue textValue2 = new TextValue(context4, null);
                TextView title2 = textValue2.getTitle();
                title2.setTextColor(ContextCompat.getColor(textValue2.getContext(), R.color.dark));
                TextView value3 = textValue2.getValue();
                value3.setTextColor(ContextCompat.getColor(textValue2.getContext(), R.color.dark));
                textValue2.getTitle().setText(financialPayment.getName());
                TextView value4 = textValue2.getValue();
                float amount3 = financialPayment.getAmount();
                Context context5 = textValue2.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "textValue.context");
                value4.setText(PriceFormatter.formatPrice(amount3, context5, true));
                viewGroup3.addView(textValue2);
            }
        }
        view.setOnClickListener(new ClickHandler2(6, this));
        return inflate;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    /**
     * Only the system calls this, to restore a shown sheet; the operation it was built with is
     * gone, so onCreate closes it.
     */
    public HistoryBottomSheet() {
        this.history = null;
    }

    /**
     * The constructor the app uses to open the sheet; the operation must not be null.
     */
    public HistoryBottomSheet(FinancialHistoryOperation financialHistoryOperation) {
        Intrinsics.checkNotNullParameter(financialHistoryOperation, "history");
        this.history = financialHistoryOperation;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style is set in onCreate, before the dialog is built, so the custom bottom sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (this.history == null)
            dismissAllowingStateLoss();
    }
}
