package app.ui.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.nfg.fizkult.R;

import kotlin.jvm.internal.Intrinsics;
import app.solnevik.y0;

public final class ProfileImageLoader {
    /**
     * Built once at class load and shared by every load call.
     */
    public static final e2.f_2 defaultOptions;

    static {
        e2.a_2 options = ((e2.f_2) ((e2.f_2) new e2.f_2().u(v1.l_2.c, new v1.h_2())).d(o1.l_2.a)).m(Priority.HIGH);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n    .ce\u2026 .priority(Priority.HIGH)");
        defaultOptions = (e2.f_2) options;
    }

    public static void load(ImageView imageView, Comparable comparable) {
        e2.a_2 builder = (RequestBuilder) ((RequestBuilder) Glide.with(imageView.getContext()).k().d(o1.l_2.a)).r(false);
        m1.b_2 decodeFormat = m1.b_2.PREFER_RGB_565;
        y0.n(decodeFormat);
        // comparable passes through String.valueOf, so a null value becomes the text "null".
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) builder.p(v1.m_2.f, decodeFormat)
                .p(z1.h_2.a, decodeFormat)).q(new h2.d_2(String.valueOf(comparable)))).x(e2.f_2.w()).x(defaultOptions)
                .D(comparable).l(R.drawable.ic_placeholder_profile);
        // A border width of 0 makes CircleBitmapTarget skip the ring, so the color -1 is never
        // drawn.
        request.B(new CircleBitmapTarget(imageView, 0.0f, -1), request);
    }
}
