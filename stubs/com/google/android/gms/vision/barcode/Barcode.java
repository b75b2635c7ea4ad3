// Stand-in for Barcode of Google Play services Vision (play-services-vision, which needs Play services to run): one code
// found in a frame. Only the members the app reads.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;
    public String displayValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = rawValue;
    }
}
