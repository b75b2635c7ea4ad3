package app.startup;

import events.Event;
import events.EventListener;

import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;

/**
 * Splash screen listener that ignores the event.
 */
public final class SplashEventListener implements EventListener {
    /**
     * The event is ignored; only SplashScreenActivity's DEFAULT_FLAG is read.
     */
    @Override
    public final void onEvent(Event event) {
        int splashFlag = SplashScreenActivity.DEFAULT_FLAG;
    }
}
