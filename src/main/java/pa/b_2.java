/*
 * Turns a string into a barcode bitmap. The zxing writer builds a matrix of modules, and encode
 * copies that matrix pixel by pixel into an ARGB bitmap. The two colour methods are called once
 * for every pixel, so an override takes effect on the whole image.
 */
package pa;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * The app's barcode encoder on zxing: draws contents as a square bitmap, modules in
 * foregroundColor() on backgroundColor(). A subclass gives its own colours.
 */
public class b_2 {
    /**
     * This is only the requested width and height. encode reads the real size back from the matrix
     * rather than assuming this value.
     */
    private static final int SIZE = 512;

    protected int backgroundColor() {
        return Color.WHITE;
    }

    protected int foregroundColor() {
        return Color.BLACK;
    }

    public final Bitmap encode(String contents, BarcodeFormat format) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, SIZE, SIZE);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Row-major buffer: module (x, y) lands at index y * width + x. For example, x 3 and y 2
        // in a 512-wide matrix go to index 1027.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? foregroundColor() : backgroundColor();
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the buffer has no padding between rows.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
