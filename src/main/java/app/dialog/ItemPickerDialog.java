/*
 * Shows a titled list of GymId items by name and reports the one the user taps to a PickCallback,
 * then closes. onCreateView hides the title when none is given. It then attaches a new ItemAdapter
 * over the given list, with callbacks that bind each row's name and handle taps. Like the other
 * dialogs, it drops the window title, and in onStart it spans the screen width with a transparent
 * background.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.model.GymId;
import app.ui.common.ItemAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ItemPickerDialog extends DialogFragment {
    /**
     * Public and optional. It must be set before a tap to receive the item; without it, a tap just
     * closes the dialog.
     */
    public PickCallback callback;
    public final LinkedHashMap boundViews = new LinkedHashMap<>();
    /**
     * Handed straight to the adapter in onCreateView.
     */
    public final ArrayList<GymId> items;
    public final String title;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.boundViews.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -2);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    /**
     * Builds a dialog with no title and an empty list, so nothing can be picked.
     */
    public ItemPickerDialog() {
        this(null, new ArrayList<>());
    }

    public ItemPickerDialog(String str, ArrayList<GymId> arrayList) {
        super();
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.items = arrayList;
        this.title = str;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_picker, viewGroup, false);
        ((RecyclerView) inflate.findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(inflate.getContext()));
        TextView titleView = (TextView) inflate.findViewById(R.id.tvTitle);
        String str = this.title;
        // A null or empty title hides the title view, so it takes no space.
        if (str == null || str.length() == 0) {
            titleView.setVisibility(8);
        } else {
            titleView.setText(str);
        }
        ItemAdapter.ItemCallbacks callbacks = new ItemAdapter.ItemCallbacks() {
            @Override
            public final void onItemClick(View view, Object obj, int i, ItemAdapter itemAdapter) {
                ItemPickerDialog pickerDialog = ItemPickerDialog.this;
                PickCallback pickCallback = pickerDialog.callback;
                if (pickCallback != null) {
                    // The item is passed on untyped, as the same GymId the adapter bound.
                    pickCallback.onPicked(obj);
                }
                // Dismisses whether or not a callback was set.
                pickerDialog.dismiss();
            }

            @Override
            public final void onBind(View view, Object obj, int i, ItemAdapter itemAdapter) {
                Intrinsics.checkNotNullParameter(itemAdapter, "adapter");
                // Every item must be a GymId, and the row shows only its name.
                GymId simpleData = (GymId) obj;
                ((TextView) view.findViewById(R.id.textView)).setText(simpleData.getName());
            }
        };
        ((RecyclerView) inflate.findViewById(R.id.recyclerView)).setAdapter(new ItemAdapter(this.items, R.layout.item_picker_data, callbacks));
        return inflate;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.requestFeature(1);
        }
        return onCreateDialog;
    }
}
