package app.startup;

import loader.ApiResponse2;
import loader.DataLoader;

/**
 * Do actions on error request
 *
 */
public final class ErrorCallback implements DataLoader.Observer {
    public final int mode;
    public final StartupViewModel owner;

    public ErrorCallback(StartupViewModel startupViewModel, int mode) {
        this.mode = mode;
        this.owner = startupViewModel;
    }

    /**
     * Mode 1, the profile request, still calls isReady.j(TRUE) so the splash can move on. Every
     * other mode falls back to checkSavedChat.
     */
    @Override
    public final void onError(ApiResponse2 error) {
        int mode = this.mode;
        StartupViewModel startupViewModel = this.owner;
        switch (mode) {
            case 0:
                startupViewModel.checkSavedChat();
                return;
            case 1:
                startupViewModel.isReady.j(Boolean.TRUE);
                return;
            default:
                startupViewModel.checkSavedChat();
                return;
        }
    }
}
