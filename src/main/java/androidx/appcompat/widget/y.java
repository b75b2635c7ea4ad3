package androidx.appcompat.widget;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's own helpers that R8 outlined into this library package: the shared tails of the models'
 * hashCode/toString and of String.format calls.
 */
public final class y {

    private y() {
    }

    /** One hashCode step: (hash + s.hashCode()) * factor. */
    public static int a(String s, int hash, int factor) {
        return (s.hashCode() + hash) * factor;
    }

    /** Appends the last field of a toString and the closing character. */
    public static String f(StringBuilder sb, String s, char end) {
        sb.append(s);
        sb.append(end);
        return sb.toString();
    }

    /** As {@link #f}, for a field that is not a String (a list, a model). */
    public static String g(StringBuilder sb, Object o, char end) {
        sb.append(o);
        sb.append(end);
        return sb.toString();
    }

    /** Joins two strings, as a + b does (a country code and a phone number). */
    public static String n(String a, String b) {
        return a + b;
    }

    /** String.format(format, the first count args); message names the call for the null check. */
    public static String h(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
    /** HostActivity's openFragment, as the screens reach it through {@link #m}. */
    public interface Host<S> {
        void openFragment(S screen, android.os.Bundle args, boolean hideBackButton, boolean hideActionBar);
    }

    /** Opens a screen in the host it is already shown in. */
    public static <S> void m(Host<S> host, S screen, android.os.Bundle args, boolean hideBackButton, boolean hideActionBar) {
        host.openFragment(screen, args, hideBackButton, hideActionBar);
    }
}
