package format;

import mask.MaskSlot;

/** Reads a mask pattern: each '_' takes one digit, every other character is shown as it is. */
public final class MaskFactory {

    private MaskFactory() {
    }

    public static MaskSlot[] createMasks(String pattern) {
        MaskSlot[] slots = new MaskSlot[pattern.length()];
        for (int i = 0; i < slots.length; i++) {
            char c = pattern.charAt(i);
            slots[i] = new MaskSlot(c, c == '_');
        }
        return slots;
    }
}
