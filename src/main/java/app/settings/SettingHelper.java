package app.settings;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.nfg.fizkult.R;

/** The background colour of the member QR codes. */
public final class SettingHelper {

    private SettingHelper() {
    }

    public static int getSelectedIndex(Context context) {
        return ContextCompat.getColor(context, R.color.white);
    }
}
