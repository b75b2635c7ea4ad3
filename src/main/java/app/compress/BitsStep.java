/*
 * Writes one value as a set number of bits and prints it as a zero-padded binary field.
 */
package app.compress;

import app.io.BitWriter;

/**
 * A fixed-width bit field of a code word.
 */
public final class BitsStep extends EncodingStep {

    public final short value;
    public final short width;

    public BitsStep(EncodingStep parent, int value, int width) {
        super(parent);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void writeTo(final BitWriter writer, final byte[] input) {
        writer.writeBits(this.value, this.width);
    }

    @Override
    public final String toString() {
        int dummy = (1 << this.width); // with leading "1" to normalize output
        int mask = ((dummy - 1) & this.value);
        // For example, value 5 with width 4 gives 16|5 = 10101, and dropping the leading 1 yields
        // <0101>.
        return '<' + Integer.toBinaryString(dummy | mask).substring(1) + '>';
    }
}
