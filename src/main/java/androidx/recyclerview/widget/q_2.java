package androidx.recyclerview.widget;

import android.content.Intent;

import java.io.Serializable;

import ui.navigation.Screen;

/**
 * App code that R8 outlined into this package (not RecyclerView code): part of the HostActivity
 * launch, and the start of a string builder.
 */
public final class q_2 {

    /**
     * Puts the animation into the launch intent and tells whether the screen's shared fragment is
     * already added (the caller then opens nothing).
     */
    public static boolean i(Intent intent, String key, Serializable animation, Screen screen) {
        intent.putExtra(key, animation);
        return screen.getFragment().isAdded();
    }

    /** A builder that starts with text. */
    public static StringBuilder e(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
