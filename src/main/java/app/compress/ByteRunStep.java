package app.compress;

import app.io.BitWriter;

/**
 * A run of literal bytes.
 */
public final class ByteRunStep extends EncodingStep {

    /**
     * Both fields are narrowed to short, so the start index and the count must each fit in 16
     * signed bits.
     */
    public final short startIndex;
    public final short count;

    public ByteRunStep(EncodingStep parent, int startIndex, int count) {
        super(parent);
        this.startIndex = (short) startIndex;
        this.count = (short) count;
    }

    @Override
    public final void writeTo(final BitWriter writer, final byte[] input) {

        for (int i = 0; i < this.count; i++) {
            if (i == 0 || (i == 31 && this.count <= 62)) {
                // Escape code 31, then the run length: one 16 bit field for runs over 62 bytes,
                // otherwise a 5 bit field before the first and before the 32nd byte.
                writer.writeBits(31, 5);
                if (this.count > 62) {
                    // Example: a run of 100 bytes writes 69 here.
                    writer.writeBits(this.count - 31, 16);
                } else {
                    // Example: a 40 byte run writes 31 before byte 0 and 9 before byte 31.
                    int remaining = (i == 0) ? Math.min(this.count, 31) : (this.count - i);
                    writer.writeBits(remaining, 5);
                }
            }
            writer.writeBits(input[this.startIndex + i], 8);
        }
    }

    @Override
    public final String toString() {
        int index = this.startIndex;
        return '<' + Integer.toString(index) + "::" + Integer.toString(index + this.count - 1) + '>';
    }
}
