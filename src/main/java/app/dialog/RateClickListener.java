/*
 * Handles a button in RateDialog. Both modes store appRateDoNotShowAgain as true through the
 * dialog's preferences editor. Mode 0 then opens the app's store page, and every mode ends by
 * dismissing the dialog.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RateClickListener implements View.OnClickListener {
    public final int mode;
    public final RateDialog dialog;

    public RateClickListener(RateDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    // Mode 0 opens the store page, any other mode only stops asking again.
    @Override
    public final void onClick(View view) {
        int i = this.mode;
        RateDialog rateDialog = this.dialog;
        switch (i) {
            case 0:
                final RateDialog owner = rateDialog;
                int i2 = RateDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SharedPreferences.Editor editor = owner.getEditor();
                if (editor != null) {
                    // The flag is saved before the store opens, so the prompt stays off even if no
                    // store can be launched. apply writes it in the background.
                    SharedPreferences.Editor putBoolean = editor.putBoolean("appRateDoNotShowAgain", true);
                    if (putBoolean != null) {
                        putBoolean.apply();
                    }
                }
                Context context = owner.getActivity();
                // With no attached activity there is no package name, so nothing opens, but the
                // flag is still saved.
                if (context != null) {
                    try {
                        // The market: link needs an installed store app. When none handles it,
                        // ActivityNotFoundException falls back to the web page for the same
                        // package id.
                        owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName())));
                        break;
                    } catch (ActivityNotFoundException unused) {
                        owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        break;
                    }
                }
                break;
            default:
                RateDialog owner2 = rateDialog;
                int i3 = RateDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                SharedPreferences.Editor editor2 = owner2.getEditor();
                if (editor2 != null) {
                    editor2.putBoolean("appRateDoNotShowAgain", true);
                    editor2.apply();
                    break;
                }
                break;
        }
        // Reached after either branch, so the dialog closes whether or not the store opened.
        rateDialog.dismiss();
    }
}
