// Stand-in for BarcodeDetector of Google Play services Vision (play-services-vision, which needs Play services to run): it
// reads the text the stand-in CameraSource shows as a code of the first format it was built for.
package com.google.android.gms.vision.barcode;

import android.content.Context;

import com.google.android.gms.vision.Detector;

public class BarcodeDetector extends Detector<Barcode> {

    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    public boolean isOperational() {
        return true;
    }

    @Override
    protected Barcode detect(String text) {
        return new Barcode(Integer.lowestOneBit(formats), text);
    }

    public static class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
