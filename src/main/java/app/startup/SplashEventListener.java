/*
 * Map-ready callback whose handler only reads the splash screen's default flag into a local and
 * has no other effect.
 */
package app.startup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;

/**
 * Splash screen listener that ignores the event.
 */
public final class SplashEventListener implements OnMapReadyCallback {
    @Override
    public final void onMapReady(GoogleMap event) {
        int splashFlag = SplashScreenActivity.DEFAULT_FLAG;
    }
}
