/*
 * Observes the chain-picker view model: mode 0 reacts to the ready signal and any other mode to
 * error messages. A ready value of any kind, even false, sets the result to -1 (RESULT_OK) and
 * closes the activity. A non-null error message shows a CommonDialog and then resets the message
 * to null. If that null comes back to this observer, the null check skips it, so each message is
 * shown once.
 */
package setup;

import androidx.lifecycle.Observer;

import app.dialog.CommonDialog;

import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChainPickerObserver implements Observer {
    public final int mode;
    public final ChainPickerActivity activity;

    public ChainPickerObserver(ChainPickerActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ChainPickerActivity this$0 = this.activity;
        int i = this.mode;
        switch (i) {
            case 0:
                Boolean isReady = (Boolean) obj;
                int i2 = ChainPickerActivity.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.setResult(-1);
                this$0.finish();
                break;
            default:
                String error = (String) obj;
                int i3 = ChainPickerActivity.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (error != null) {
                    CommonDialog dialog = new CommonDialog(error, null, false, null, 14);
                    dialog.show(this$0.getSupportFragmentManager(), "CommonDialog");
                    this$0.getViewModel().errorMessage.setValue(null);
                    break;
                }
                break;
        }
    }
}
