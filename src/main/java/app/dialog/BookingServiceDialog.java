/*
 * Shows a list of service entries in a dialog and hands the one the user taps to a listener. The
 * constructor builds an ItemAdapter with an empty list and a ServiceEntryBinder, and onCreateView
 * attaches that adapter to the RecyclerView before filling it with the entries. The binder then
 * formats each row, calls the listener on a tap and dismisses this dialog. onCreateDialog removes
 * the window title, and onStart widens the window to the screen and clears its background.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.ServiceEntrySelectListener;
import app.model.ServiceEntry;
import app.ui.common.ItemAdapter;

import com.nfg.fizkult.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BookingServiceDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Cleared each time the view is destroyed.
     */
    public final LinkedHashMap boundViews = new LinkedHashMap<>();
    /**
     * Null only after the no-argument constructor, which is the case onCreate checks for.
     */
    public final ArrayList<ServiceEntry> serviceEntries;
    public final ItemAdapter adapter;

    /**
     * ServiceEntryBinder keeps its listener as this type and calls it with the tapped entry just
     * before it dismisses the dialog.
     */
    public interface ServiceSelectListener {
        void onServiceSelected(ServiceEntry serviceEntry);
    }

    public BookingServiceDialog() {
        super();
        // Only the system calls this, to restore a shown dialog; the entries and listener it was
        // built with are gone, so onCreate closes it.
        this.serviceEntries = null;
        this.adapter = null;
    }

    public BookingServiceDialog(ArrayList arrayList, ServiceEntrySelectListener serviceEntrySelectListener) {
        super();
        Intrinsics.checkNotNullParameter(arrayList, "serviceEntries");
        this.serviceEntries = arrayList;
        // The binder gets this dialog so it can read string resources and dismiss the dialog after
        // a selection.
        this.adapter = new ItemAdapter(new ArrayList(), R.layout.item_booking_service_entry, new ServiceEntryBinder(this, serviceEntrySelectListener));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.serviceEntries == null)
            dismissAllowingStateLoss();
    }

    @Override
    public final void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.btnOk) {
            dismiss();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.boundViews.clear();
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Only checks its argument, so cancelling triggers no callback here.
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_booking_service, viewGroup, false);
        ((RecyclerView) inflate.findViewById(R.id.rvServiceEntries)).setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvServiceEntries);
        // The adapter is attached first and then given the entries, so each new view reloads the
        // same list.
        recyclerView.setAdapter(this.adapter);
        this.adapter.setItems(this.serviceEntries);
        return inflate;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // Feature 1 is FEATURE_NO_TITLE, and a window feature has to be requested before
            // content is set, which is why this happens here rather than in onStart.
            window.requestFeature(1);
        }
        return onCreateDialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT and -2 WRAP_CONTENT, giving full screen width and the
                // content's height. This runs after super.onStart has shown the dialog.
                window.setLayout(-1, -2);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // ColorDrawable(0) is fully transparent, so only the inflated layout draws a
                // background.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
}
