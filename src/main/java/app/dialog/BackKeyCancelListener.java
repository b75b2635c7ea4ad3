package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Cancels the dialog on the back key and consumes every key event. */
public final class BackKeyCancelListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // 4 is KeyEvent.KEYCODE_BACK. Cancel runs for both the down and the up event, and every
        // key, back or not, is reported as handled.
        if (i == 4) {
            dialogInterface.cancel();
        }
        return true;
    }
}
