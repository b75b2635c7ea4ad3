/*
 * Volley error listener for the startup requests, with mode choosing the reaction. Mode 1, used
 * for the profile request, still marks the view model ready; mode 0 (config), mode 2 (device
 * registration) and any other value fall back to checkSavedChat, so the splash keeps moving after
 * a failed request.
 */
package app.startup;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Do actions on error request
 *
 */
public final class ErrorCallback implements Response.ErrorListener {
    public final int mode;
    public final StartupViewModel owner;

    public ErrorCallback(StartupViewModel startupViewModel, int mode) {
        this.mode = mode;
        this.owner = startupViewModel;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int mode = this.mode;
        StartupViewModel startupViewModel = this.owner;
        switch (mode) {
            case 0:
                startupViewModel.checkSavedChat();
                return;
            case 1:
                startupViewModel.isReady.setValue(Boolean.TRUE);
                return;
            default:
                startupViewModel.checkSavedChat();
                return;
        }
    }
}
