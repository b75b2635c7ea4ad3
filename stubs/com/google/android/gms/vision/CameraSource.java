// Stand-in for CameraSource of Google Play services Vision (play-services-vision, which needs Play services; there is
// no camera here). While started, it hands its detector the code that system property
// fizkult.scanner.code holds, as if the camera had shown it; with no such property it shows nothing.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

public class CameraSource {

    /** The system property that holds the code in front of the stand-in camera. */
    public static final String CODE_PROPERTY = "fizkult.scanner.code";

    private final Detector<?> detector;
    private boolean started;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public CameraSource start(SurfaceHolder surfaceHolder) {
        started = true;
        String code = System.getProperty(CODE_PROPERTY);
        if (code != null) {
            detector.receiveFrame(code);
        }
        return this;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        stop();
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
