package mask;

/**
 * An input mask: puts typed digits into its digit slots, with the fixed characters between them
 * ("9991234567" in "(___) ___-__-__" gives "(999) 123-45-67"). Fixed characters after the last digit
 * are left off, so a deleted character stays deleted.
 */
public final class MaskDefinition {
    private final MaskSlot[] slots;
    private int filled;

    public MaskDefinition(MaskSlot[] slots) {
        this.slots = slots;
    }

    /** Takes the digits of text into the slots and returns the masked text. */
    public String format(CharSequence text) {
        StringBuilder out = new StringBuilder();
        StringBuilder pending = new StringBuilder();
        int next = 0;
        filled = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isDigit(c)) {
                continue;
            }
            while (next < slots.length && !slots[next].digit) {
                pending.append(slots[next++].literal);
            }
            if (next == slots.length) {
                break;
            }
            out.append(pending).append(c);
            pending.setLength(0);
            next++;
            filled++;
        }
        return out.toString();
    }

    /** True when every digit slot holds a digit. */
    public boolean isComplete() {
        int digits = 0;
        for (MaskSlot slot : slots) {
            if (slot.digit) {
                digits++;
            }
        }
        return filled == digits;
    }
}
