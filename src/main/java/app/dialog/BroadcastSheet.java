/*
 * Shows a bottom sheet listing external links as action cards, each labelled and given an icon by
 * its SocialApp type. Tapping a card passes its link to the listener and closes the sheet. The
 * constructor builds the adapter empty with BroadcastCallbacks, and onCreateView attaches the
 * adapter and then loads the links. onCreate applies the sheet style and closes any instance that
 * has no listener.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nfg.fizkult.R;

import app.model.ExternalRef;
import app.model.SocialApp;
import app.ui.common.ItemAdapter;
import hammer.system.onsport.widgets.ActionCard;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BroadcastSheet extends BottomSheetDialogFragment {
    public final LinkedHashMap boundViews = new LinkedHashMap<>();
    public final ArrayList<ExternalRef> broadcasts;
    /**
     * Null only after the no-argument constructor, and onItemClick calls it without a check.
     */
    public final BroadcastListener listener;
    public final ItemAdapter adapter;

    public interface BroadcastListener {
        void onBroadcastSelected(ExternalRef externalRef);
    }

    public BroadcastSheet() {
        // Only the system calls this, to restore a shown sheet; the links and listener it was
        // built with are gone, so onCreate closes it.
        this(new ArrayList<>(), null);
    }

    public BroadcastSheet(ArrayList<ExternalRef> arrayList, BroadcastListener broadcastListener) {
        super();
        // The links may be empty but not null, and the listener is not checked.
        Intrinsics.checkNotNullParameter(arrayList, "refs");
        this.broadcasts = arrayList;
        this.listener = broadcastListener;
        this.adapter = new ItemAdapter(new ArrayList(), R.layout.item_action_card, new BroadcastCallbacks());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.boundViews.clear();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created, so it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Both callers pass a listener; without one the sheet was restored by the system.
        if (this.listener == null)
            dismissAllowingStateLoss();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.broadcast_bottom_sheet, viewGroup, false);
        ((RecyclerView) inflate.findViewById(R.id.rvBroadcasts)).setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvBroadcasts);
        ItemAdapter itemAdapter = this.adapter;
        recyclerView.setAdapter(itemAdapter);
        this.adapter.setItems(this.broadcasts);
        return inflate;
    }

    /**
     * An inner class, so it can reach the sheet's getString, listener and dismiss.
     */
    public final class BroadcastCallbacks implements ItemAdapter.ItemCallbacks {
        BroadcastCallbacks() {
        }

        @Override
        public final void onBind(View view, Object obj, int i, ItemAdapter itemAdapter) {
            Intrinsics.checkNotNullParameter(itemAdapter, "adapter");
            ExternalRef externalRef = (ExternalRef) obj;
            // The casts assume the root view of item_action_card is an ActionCard and every item
            // is an ExternalRef. Anything else throws ClassCastException.
            ActionCard actionCard = (ActionCard) view;
            SocialApp type = externalRef.getType();
            // A ref with no type gets an empty title; bindCard's default iconRes hides the icon.
            if (type == null) {
                ActionCard.bindCard(actionCard, "");
            } else {
                // The card title is the app's localised name and the icon is its resource, both
                // taken from the SocialApp.
                String str = BroadcastSheet.this.getString(type.getNameRes());
                Intrinsics.checkNotNullExpressionValue(str, "getString(it.nameRes)");
                ActionCard.bindCard(actionCard, str);
                actionCard.setIconRes(type.getIconRes());
            }
            // Only the first two cards show the top separator.
            actionCard.getTopSeparator().setVisibility(i > 1 ? 8 : 0);
        }

        @Override
        public final void onItemClick(View view, Object obj, int i, ItemAdapter itemAdapter) {
            // The listener runs before dismiss, so it still sees the sheet attached.
            BroadcastSheet.this.listener.onBroadcastSelected((ExternalRef) obj);
            BroadcastSheet.this.dismiss();
        }
    }
}
