package app.compress;

/**
 * Represents an intermediate result of a parse: the encoding steps so far,
 * the current mode, the open literal run and the cost in bits.
 */
public final class ParseNode {

    /** A bare node. */
    public static final ParseNode START = new ParseNode(EncodingStep.ROOT, 0, 0, 0);

    /** The last encoding step of this parse. */
    public final EncodingStep parent;

    /** The current mode, an index into the {@link CodeTables} tables. */
    public final int mode;

    /** The length of the literal run that is still open. */
    public final int run;

    /** The bit-length of all preceding parts. */
    public final int cost;

    /**
     * Returns a new parse node that adds one literal byte to the open run.
     * If necessary, a switch back to mode 0 is written first.
     *
     * @param index the position of the byte in the input
     * @return an updated parse node
     */
    public final ParseNode addByte(final int index) {
        EncodingStep parent = this.parent;
        int mode = this.mode;
        int cost = this.cost;
        int step;

        // modes 2 and 4 switch back to mode 0 before a literal byte
        if (mode == 4 || mode == 2) {
            int c = CodeTables.MODE[mode][0];
            // The table entry packs the code in its low 16 bits and its width in the high 16 bits.
            step = c & 0x0000FFFF;
            // step is read as the code before the assignment in the same call turns it into the
            // width.
            parent = new BitsStep(parent, step, (step = (c >> 16)));
            cost += step;
            mode = 0;
        }

        // character-specific cost calculation
        if ((step = this.run) == 0 || step == 31) {
            // escape code, 5 bit run length and the byte itself
            cost += 8+5+5;
        } else if (step == 62) {
            // from 63 bytes on, the run length takes a 16 bit field instead of a second 5 bit one
            cost += 8+1;
        } else {
            // Inside a run each further byte costs only its own 8 bits.
            cost += 8;
        }

        int run = step + 1;
        ParseNode node = new ParseNode(parent, mode, run, cost);

        // a run of 2078 bytes is closed at once
        if (run == 2078) {
            // closeRun expects the position right after the run, hence index + 1.
            return node.closeRun(index + 1);
        }

        return node;
    }

    /**
     * Returns this or a new parse node that closes the current literal run.
     *
     * @param pos the position in the input right after the run
     */
    public final ParseNode closeRun(final int pos) {
        int run = this.run;
        if (run == 0) {
            // nothing to do
            return this;
        }

        EncodingStep parent = this.parent;
        // The run starts at pos - run: pos 10 with run 4 covers bytes 6 to 9. The cost stays as
        // is, since addByte already counted those bits.
        return new ParseNode(new ByteRunStep(parent, pos-run, run), this.mode, 0, this.cost);
    }

    /**
     * Returns a new parse node that switches to the given mode (if it differs
     * from the current one) and then writes the given value.
     *
     * @param mode the new mode
     * @param index the value written after the mode code
     */
    public final ParseNode switchMode(final int mode, final int index) {
        int current = this.cost;
        int cost;
        EncodingStep parent = this.parent;

        // write the mode switch code
        if (mode != this.mode) {
            // Same packing as in addByte: code in the low, width in the high 16 bits.
            int k = CodeTables.MODE[this.mode][mode];
            int command = k & 0x0000FFFF;
            parent = new BitsStep(parent, command, (command = (k >> 16)));
            current += command;
        }

        // mode 2 uses 4 bit values, the other modes 5 bits
        cost = (mode == 2) ? 4 : 5;
        parent = new BitsStep(parent, index, cost);

        // run becomes 0 without a ByteRunStep, so an open run must be closed with closeRun
        // beforehand.
        return new ParseNode(parent, mode, 0, current + cost);
    }

    /**
     * Returns a new parse node that writes the table value for the given index
     * in the current mode, followed by a 5 bit offset.
     *
     * @param index the index into the value table of the current mode
     * @param offset the 5 bit value written after it
     */
    public final ParseNode withDistance(final int index, final int offset) {
        int mode = this.mode;
        int itab = (mode == 2) ? 4 : 5;
        int present = CodeTables.MODE_VALUES[mode][index];
        EncodingStep parent = new BitsStep(this.parent, present, itab); // [index]
        // Adds 9 bits in mode 2 and 10 bits in the other modes.
        return new ParseNode(new BitsStep(parent, offset, 5), mode, 0, this.cost + itab + 5); // [offset]
    }

    public ParseNode(EncodingStep parent, int mode, int run, int cost) {
        this.parent = parent;
        this.mode = mode;
        this.run = run;
        this.cost = cost;
    }

    /**
     * Indicates whether this node, switched to the mode of the other node,
     * costs no more than the other node.
     */
    public final boolean isCheaperThan(ParseNode other) {

        // cost of switching to the other node's mode
        int c = CodeTables.MODE[this.mode][other.mode];
        // Only the width in the high 16 bits counts toward the cost.
        int extra = c >> 16;
        int present = this.cost + extra;
        if (other.run > 0 && (this.run == 0 || this.run > other.run)) {
            // A 10 bit penalty, the escape code and 5 bit length that addByte charges, when the
            // other node has an open run and this one has none or a longer one.
            present += 10;
        }
        // Ties count as cheaper.
        return present <= other.cost;
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", CodeTables.MODE_NAMES[this.mode], this.cost, this.run);
    }
}
