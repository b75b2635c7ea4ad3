package mask;

/** One position of an input mask: a fixed character, or a place for one digit. */
public final class MaskSlot {
    public final char literal;
    public final boolean digit;

    public MaskSlot(char literal, boolean digit) {
        this.literal = literal;
        this.digit = digit;
    }
}
