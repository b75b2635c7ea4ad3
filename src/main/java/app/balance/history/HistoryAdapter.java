/*
 * Feeds a RecyclerView with a mixed list of date headers (DateTime) and financial history
 * operations, choosing a view type and a matching view holder for each element. An operation row
 * shows the signed, coloured amount, the document name and a service summary. Its background is
 * rounded at the top, the bottom, both or neither, depending on where the row sits between the
 * headers around it. A header row shows the date, with the year only when it differs from the
 * current one. A tap on an operation row goes to the replaceable onItemClickListener.
 */
package app.balance.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.binding.SimpleTextBinding;
import app.binding.ThreeTextBinding;

import app.model.FinancialHistoryOperation;
import app.model.FinancialService;
import app.model.TransactionType2;

import app.ui.common.DataAdapter;
import app.ui.common.DateTime;

import util.PriceFormatter;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * The inherited data list holds FinancialHistoryOperation and DateTime elements, and the whole
 * adapter depends on that mix.
 */
public final class HistoryAdapter extends DataAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Click callback for operation rows. The default only checks its argument for null and does
     * nothing, so a caller assigns a real function to react to taps.
     */
    public Function1<? super FinancialHistoryOperation, Unit> onItemClickListener = new Function1<FinancialHistoryOperation, Unit>() {
        @Override
        public final Unit invoke(FinancialHistoryOperation financialHistoryOperation) {
            Intrinsics.checkNotNullParameter(financialHistoryOperation, "it");
            return Unit.INSTANCE;
        }
    };

    /**
     * Maps each element to a view type that onCreateViewHolder understands: 1 for an operation, 2
     * for a date header. A null or any other element throws IllegalArgumentException.
     */
    @Override
    public final int getItemViewType(int i) {
        Object a12 = data.get(i);
        if (a12 instanceof FinancialHistoryOperation) {
            return 1;
        }
        if (a12 instanceof DateTime) {
            return 2;
        }
        throw new IllegalArgumentException("Invalid data");
    }

    /**
     * Binds by holder class, not by view type. The cast of data.get(i) relies on getItemViewType
     * having chosen the holder for that same element.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        boolean z10 = viewHolder instanceof TopViewHolder;
        ArrayList arrayList = this.data;
        if (z10) {
            TopViewHolder topViewHolder = (TopViewHolder) viewHolder;
            FinancialHistoryOperation financialHistoryOperation = (FinancialHistoryOperation) arrayList.get(i);
            Intrinsics.checkNotNullParameter(financialHistoryOperation, "item");
            ThreeTextBinding financialHistoryOperation2 = topViewHolder.binding;
            financialHistoryOperation2.third.setText(financialHistoryOperation.getDoc().getName());
            View root = financialHistoryOperation2.getRoot();
            // Income shows a leading plus in green; every other direction shows no sign, in
            // textDark. Both branches set the colour because a recycled view keeps the previous
            // row's colour.
            if (financialHistoryOperation.getDirection() == TransactionType2.income) {
                TextView tvFirst = financialHistoryOperation2.first;
                StringBuilder sb2 = new StringBuilder("+");
                float amount = financialHistoryOperation.getAmount();
                Context context = root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
                sb2.append(PriceFormatter.formatPrice(amount, context, true));
                tvFirst.setText(sb2.toString());
                TextView first = financialHistoryOperation2.first;
                PriceFormatter.setTextColor(first, R.color.green);
            } else {
                TextView tvFirst2 = financialHistoryOperation2.first;
                float amount2 = financialHistoryOperation.getAmount();
                Context context2 = root.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
                tvFirst2.setText(PriceFormatter.formatPrice(amount2, context2, true));
                TextView first2 = financialHistoryOperation2.first;
                PriceFormatter.setTextColor(first2, R.color.textDark);
            }
            // One service shows its name. Several fill the name_service_else string with the first
            // name and the count of the rest, so 3 services give the first name and 2. None clears
            // the text, so a recycled row shows no stale name.
            if (financialHistoryOperation.getServiceList().size() == 1) {
                financialHistoryOperation2.second.setText(((FinancialService) financialHistoryOperation.getServiceList().get(0)).getName());
            } else if (financialHistoryOperation.getServiceList().size() != 0) {
                TextView tvSecond = financialHistoryOperation2.second;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(root.getContext().getString(R.string.name_service_else, ((FinancialService) financialHistoryOperation.getServiceList().get(0)).getName(), Integer.valueOf(financialHistoryOperation.getServiceList().size() - 1)));
                tvSecond.setText(sb3.toString());
            } else {
                financialHistoryOperation2.second.setText("");
            }
            // Round the corners of the item according to its place between the date headers
            int size = data.size();
            // Every position is scanned, but only the pass where i10 equals the bound position
            // does any work.
            for (int i10 = 0; i10 < size; i10++) {
                ArrayList arrayList2 = data;
                if (i10 == i && arrayList2.get(i10) instanceof FinancialHistoryOperation) {
                    int i11 = i10;
                    int i12 = i11;
                    boolean z11 = false;
                    // i11 walks back to the previous DateTime, and i12 walks forward to the next
                    // DateTime or one past the end. The backward walk stops only at a DateTime, so
                    // each operation needs a header somewhere above it. Example: for [Date, Op,
                    // Op, Date, Op] and i = 1, i11 ends at 0 and i12 at 3.
                    while (!(CollectionsKt.getOrNull(arrayList2, i11) instanceof DateTime) || !z11) {
                        if (!(CollectionsKt.getOrNull(arrayList2, i11) instanceof DateTime)) {
                            i11--;
                        }
                        if (!z11) {
                            if (!(CollectionsKt.getOrNull(arrayList2, i12) instanceof DateTime)) {
                                i12++;
                            }
                            if (i12 > arrayList2.size() - 1) {
                                z11 = true;
                            } else if (CollectionsKt.getOrNull(arrayList2, i12) instanceof DateTime) {
                                z11 = true;
                            }
                        }
                    }
                    // i13 is the distance to the header above, and i12 - i10 is the distance to
                    // the header below or the list end; a distance of 1 means the row touches that
                    // boundary. In the example above, position 1 gets a rounded top, position 2 a
                    // rounded bottom, and position 4, alone before the end, is rounded on all
                    // corners.
                    int i13 = i10 - i11;
                    if (i13 == 1 && i12 - i10 == 1) {
                        root.setBackgroundResource(R.drawable.background_rounded16);
                    } else if (i13 == 1) {
                        root.setBackgroundResource(R.drawable.background_rounded16_top);
                    } else if (i12 - i10 == 1) {
                        root.setBackgroundResource(R.drawable.background_rounded16_bottom);
                    } else {
                        // Middle rows get a plain white background, which replaces any rounded
                        // drawable left from a recycled view.
                        root.setBackgroundColor(ContextCompat.getColor(root.getContext(), R.color.white));
                    }
                }
            }
            // The listener field is read at click time, so a listener assigned after binding still
            // receives the tap.
            root.setOnClickListener(v -> onItemClickListener.invoke(financialHistoryOperation));
        } else if (viewHolder instanceof TimeViewHolder) {
            TimeViewHolder timeViewHolder = (TimeViewHolder) viewHolder;
            DateTime dateTime = (DateTime) arrayList.get(i);
            Intrinsics.checkNotNullParameter(dateTime, "item");
            // The year is added only when the date's year differs from that of a new DateTime;
            // otherwise the header shows day and month name.
            timeViewHolder.binding.labelText.setText(dateTime.format2(dateTime.getYear() != new DateTime().getYear() ? "dd MMMM yyyy" : "dd MMMM"));
        }
    }

    /**
     * Inflates the row layout for view type 1 (operation) or 2 (header) with attachToRoot false,
     * since RecyclerView attaches the view itself. Any other type throws.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 1) {
            ThreeTextBinding binding2 = (ThreeTextBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_rv_history_top, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding2, "inflate(\n               \u2026, false\n                )");
            return new TopViewHolder(binding2);
        } else if (i != 2) {
            throw new IllegalArgumentException("Invalid viewType");
        } else {
            SimpleTextBinding binding3 = (SimpleTextBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_rv_history_time, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding3, "inflate(\n               \u2026, false\n                )");
            return new TimeViewHolder(binding3);
        }
    }

    /**
     * Keeps the binding of a date header row so onBindViewHolder can set its label directly.
     */
    public final class TimeViewHolder extends RecyclerView.ViewHolder {
        public final SimpleTextBinding binding;

        public TimeViewHolder(SimpleTextBinding simpleTextBinding) {
            super(simpleTextBinding.getRoot());
            this.binding = simpleTextBinding;
        }
    }

    /**
     * Keeps the binding of an operation row: its first, second and third texts take the amount,
     * the services and the document name.
     */
    public final class TopViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;
        public final ThreeTextBinding binding;

        public TopViewHolder(ThreeTextBinding threeTextBinding) {
            super(threeTextBinding.getRoot());
            this.binding = threeTextBinding;
        }
    }
}
