/*
 * Fills one row of BookingServiceDialog's service list and reports a tapped row. onBind writes the
 * entry's name and a subtitle built from a string resource with the duration and, when present,
 * the employee kind. It then hides the selection mark and shows the price or a free label.
 * onItemClick passes the entry to the listener and dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.booking.ServiceEntrySelectListener;
import app.model.ServiceEntry;
import app.ui.common.ItemAdapter;
import util.PriceFormatter;

import com.nfg.fizkult.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceEntryBinder implements ItemAdapter.ItemCallbacks {
    /**
     * Supplies the string resources and is dismissed after a selection.
     */
    public final BookingServiceDialog dialog;
    public final BookingServiceDialog.ServiceSelectListener listener;

    public ServiceEntryBinder(BookingServiceDialog bookingServiceDialog, ServiceEntrySelectListener serviceEntrySelectListener) {
        this.dialog = bookingServiceDialog;
        this.listener = serviceEntrySelectListener;
    }

    @Override
    public final void onBind(View view, Object obj, int i, ItemAdapter itemAdapter) {
        Intrinsics.checkNotNullParameter(itemAdapter, "adapter");
        ServiceEntry serviceEntry = (ServiceEntry) obj;
        ((TextView) view.findViewById(R.id.tvTitle)).setText(serviceEntry.getName());
        String employeeKind = serviceEntry.getEmployeeKind();
        TextView textView;
        String format;
        // A null or empty kind uses the minutes-only resource with one argument. Otherwise the
        // resource takes the duration and then the kind, in that order.
        if (employeeKind == null || employeeKind.length() == 0) {
            textView = (TextView) view.findViewById(R.id.tvSubtitle);
            String string = this.dialog.getString(R.string.booking_service_entry_subtitle_minutes_only);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.booki\u2026ry_subtitle_minutes_only)");
            format = String.format(string, Arrays.copyOf(new Object[]{serviceEntry.getDuration()}, 1));
        } else {
            textView = (TextView) view.findViewById(R.id.tvSubtitle);
            String string2 = this.dialog.getString(R.string.booking_service_entry_subtitle);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.booking_service_entry_subtitle)");
            format = String.format(string2, Arrays.copyOf(new Object[]{serviceEntry.getDuration(), serviceEntry.getEmployeeKind()}, 2));
        }
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        ((ImageView) view.findViewById(R.id.imgSelected)).setVisibility(8);
        // A missing or zero price is shown as free.
        if (serviceEntry.getPrice() == null || Intrinsics.areEqual(serviceEntry.getPrice(), 0.0f)) {
            ((TextView) view.findViewById(R.id.tvPrice)).setText(this.dialog.getString(R.string.booking_personal_entry_free));
            return;
        }
        TextView textView3 = (TextView) view.findViewById(R.id.tvPrice);
        Float price = serviceEntry.getPrice();
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        // Only reached with a non-null, non-zero price, so unboxing here cannot hit null.
        textView3.setText(PriceFormatter.formatPrice((float) price.floatValue(), context, true));
    }

    @Override
    public final void onItemClick(View view, Object obj, int i, ItemAdapter itemAdapter) {
        // The listener runs before dismiss.
        this.listener.onServiceSelected((ServiceEntry) obj);
        this.dialog.dismiss();
    }
}
