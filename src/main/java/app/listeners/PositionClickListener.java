package app.listeners;

import android.view.View;

/**
 * Click listener that passes the position of the clicked view to the callback
 */
public final class PositionClickListener implements View.OnClickListener {

    public final PositionClickCallback callback;

    public final int position;

    /**
     * The position is fixed when the listener is created and never updated, so a new listener is
     * needed whenever the view shows a different position.
     */
    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view and the stored position are both passed on to the callback.
        callback.onItemClick(v, position);
    }

    public interface PositionClickCallback {
        void onItemClick(View view, int position);
    }
}
