/*
 * Reacts to a dialog being cancelled, choosing by kind how to treat the stored target. Kinds 0 to
 * 3 run the target as a no-argument action; any other kind treats it as a DatePickerFragment and
 * tells it to ignore events.
 */
package taldenor;

import android.content.DialogInterface;

import app.dialog.DatePickerFragment;
import kotlin.jvm.functions.Function0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    /**
     * The target must match the kind, or the cast on cancel throws ClassCastException.
     */
    public DialogCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Function0 dismissAction1 = (Function0) target;
                dismissAction1.invoke();
                return;
            case 1:
                Function0 listenerAction = (Function0) target;
                listenerAction.invoke();
                return;
            case 2:
                Function0 listenerAction2 = (Function0) target;
                listenerAction2.invoke();
                return;
            case 3:
                Function0 dismissAction2 = (Function0) target;
                dismissAction2.invoke();
                return;
            default:
                DatePickerFragment datePickerFragment = (DatePickerFragment) target;
                datePickerFragment.setIgnoreEvents(true);
                return;
        }
    }
}
