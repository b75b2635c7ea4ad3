package app.settings;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.nfg.fizkult.R;

/** The colour of the modules (the dark squares) of the member QR codes. */
public final class FillColorHelper {

    private FillColorHelper() {
    }

    public static int getFillColor(Context context) {
        return ContextCompat.getColor(context, R.color.black);
    }
}
