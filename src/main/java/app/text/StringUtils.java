package app.text;

/** String helpers the screens share. */
public final class StringUtils {
    private StringUtils() {
    }

    /** text with every occurrence of oldValue replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
