/*
 * Shows a message dialog with an optional title, an OK button and an optional cancel button, sized
 * and styled like the other dialogs. The constructor fixes the texts, while the public
 * positiveListener and cancelListener are read when the view is built, so they must be set before
 * the dialog is shown. OK dismisses unless a positiveListener replaces it. The cancel button, and
 * the back key when a cancelListener is set, cancel the dialog, which reaches onCancel and from
 * there the cancelListener.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nfg.fizkult.R;

import android.text.TextUtils;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CommonDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Passing this as the last constructor argument keeps every given value.
     */
    public static final int FLAG_NONE = 0;
    /**
     * When set, it replaces the default handler entirely, so OK then dismisses only if this
     * listener does so.
     */
    public View.OnClickListener positiveListener;
    /**
     * Also decides in onCreateView whether the back-key listener is installed.
     */
    public DialogInterface.OnCancelListener cancelListener;
    public final LinkedHashMap boundViews = new LinkedHashMap<>();
    public final String message;
    public final String title;
    public final boolean showCancel;
    public final String cancelText;

    /**
     * Gives an empty message with no title and no cancel button, so both text views end up hidden.
     */
    public CommonDialog() {
        this("", null, false, null, 0);
    }

    // Bits of i mark arguments that take their default value: 2 title, 4 showCancel, 8 cancelText.
    public CommonDialog(String str, String str2, boolean z, String str3, int i) {
        super();
        Intrinsics.checkNotNullParameter(str, "message");
        // Example: i = 6 sets bits 2 and 4, so the title becomes null and showCancel false while
        // cancelText is kept. With i = 0, all three given values are kept.
        str2 = (i & 2) != 0 ? null : str2;
        z = (i & 4) != 0 ? false : z;
        str3 = (i & 8) != 0 ? null : str3;
        this.message = str;
        this.title = str2;
        this.showCancel = z;
        this.cancelText = str3;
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
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_common, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tvTitle);
        TextView textView2 = (TextView) inflate.findViewById(R.id.tvMessage);
        Button button = (Button) inflate.findViewById(R.id.btnOk);
        Button button2 = (Button) inflate.findViewById(R.id.btnCancel);
        if (this.positiveListener == null) {
            button.setOnClickListener(this);
        } else {
            button.setOnClickListener(this.positiveListener);
        }
        String str = this.title;
        if (str == null || str.length() == 0) {
            textView.setVisibility(8);
        } else {
            textView.setText(str);
        }
        if (this.showCancel) {
            if (button2 != null) {
                button2.setVisibility(0);
            }
            if (button2 != null) {
                // Cancelling, rather than dismissing, is what routes this button through onCancel
                // to cancelListener.
                button2.setOnClickListener(view -> {
                    Dialog dialog = getDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }
                });
            }
        } else if (button2 != null) {
            button2.setVisibility(8);
        }
        String str2 = this.message;
        // isEmpty is true for null and for an empty string, and either one hides the message view.
        if (!TextUtils.isEmpty(str2)) {
            textView2.setText(str2);
        } else {
            textView2.setVisibility(8);
        }
        if (this.cancelListener != null) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // BackKeyCancelListener cancels on the back key and consumes every key, including
                // ones the dialog would otherwise handle.
                dialog.setOnKeyListener(new BackKeyCancelListener());
            }
        }
        String str3 = this.cancelText;
        if (str3 != null) {
            // Replaces the cancel button's label even when showCancel is false and the button is
            // hidden.
            button2.setText(str3);
        }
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

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full screen width with the height of the content, applied after super.onStart
                // has shown the dialog.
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
}
