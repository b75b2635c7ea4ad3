/*
 * Handles a row click in one of two lists by flipping a flag on the row's model object and asking
 * the owning adapter to redraw that row. Type 0 expects a FaqQuestion with a FaqAdapter and
 * toggles expanded; any other type expects a RoomRent with a RoomAdapter and toggles selected.
 */
package app.faq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FaqQuestion;
import app.model.RoomRent;
import app.roomrent.RoomAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class FaqItemClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick, and so decides which classes data and adapter must be. A
     * mismatched pair fails with ClassCastException on click, not at construction.
     */
    public final int type;
    public final Object data;
    public final RecyclerView.Adapter adapter;
    /**
     * The adapter position when the listener was made; only this row is rebound after the toggle.
     */
    public final int position;

    public FaqItemClickListener(Object data, RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.data = data;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        switch (type) {

            case 0:

                FaqQuestion faqQuestion = (FaqQuestion) data;
                FaqAdapter faqAdapter = (FaqAdapter) adapter;

                Intrinsics.checkNotNullParameter(faqQuestion, "$faqQuestion");
                Intrinsics.checkNotNullParameter(faqAdapter, "this$0");

                // FaqAdapter's rebind reads the new value and shows or hides the answer and arrow
                // to match.
                faqQuestion.expanded = !faqQuestion.expanded;
                faqAdapter.notifyItemChanged(position);

                break;

            default:

                RoomRent roomRent = (RoomRent) data;
                RoomAdapter roomAdapter = (RoomAdapter) adapter;

                Intrinsics.checkNotNullParameter(roomRent, "$roomRent");
                Intrinsics.checkNotNullParameter(roomAdapter, "this$0");

                roomRent.selected = !roomRent.selected;
                roomAdapter.notifyItemChanged(position);

                break;
        }
    }
}
