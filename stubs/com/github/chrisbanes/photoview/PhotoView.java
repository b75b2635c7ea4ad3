// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by the registry). Written from
// its callers (the chat's photo screen, the club gallery): an ImageView that layouts inflate and
// Glide loads into; the callers use no member of its own.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
