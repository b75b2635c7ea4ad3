/*
 * Encodes the X12 subset (CR, '*', '>', space, digits, A-Z) into values 0–39, one value per input
 * char, and packs them in groups of three. `encode` moves the context position forward char by
 * char and writes a triplet whenever three values are buffered. After each triplet, `countChars`
 * may end the loop and record the next mode in `newEncoding`. `handleEnd` then rewinds over the
 * values still buffered and closes the mode.
 */
package app.encoder.datamatrix;

import encoding.ViewUtils;

import util.PriceFormatter;

public final class X12Encoder extends ViewUtils {
    @Override
    public final int encodeChar(char c, StringBuilder sb) {
        char c2;
        if (c == '\r') {
            c2 = 0;
        } else if (c == '*') {
            c2 = 1;
        } else if (c == '>') {
            c2 = 2;
        } else if (c == ' ') {
            c2 = 3;
        } else if (c >= '0' && c <= '9') {
            // Digits map to 4–13 and letters to 14–39, so '0' gives 4 and 'A' gives 14.
            c2 = (char) ((c - 48) + 4);
        } else {
            if (c < 'A' || c > 'Z') {
                PriceFormatter.illegalCharacter(c);
                throw null;
            }
            c2 = (char) ((c - 'A') + 14);
        }
        sb.append(c2);
        return 1;
    }

    @Override
    public final int getChunkSize() {
        return 3;
    }

    @Override
    public final void encode(EncoderContext encoderContext) {
        StringBuilder sb = new StringBuilder();
        while (encoderContext.hasMore()) {
            char cCurrentChar = encoderContext.getCurrentChar();
            encoderContext.position++;
            encodeChar(cCurrentChar, sb);
            // Every `encodeChar` call appends exactly one value, so a length divisible by 3 means
            // a full triplet is buffered.
            if (sb.length() % 3 == 0) {
                writeNextTriplet(encoderContext, sb);
                int i = encoderContext.position;
                String str = encoderContext.message;
                int i2 = PriceFormatter.countChars(str, i, 3);
                if (i2 != 3) {
                    encoderContext.newEncoding = i2;
                    break;
                }
            }
        }
        handleEnd(encoderContext, sb);
    }

    @Override
    public final void handleEnd(EncoderContext encoderContext, StringBuilder sb) {
        encoderContext.updateSymbolInfo(encoderContext.getCodewordCount());
        int capacity = encoderContext.symbolInfo.dataCapacity - encoderContext.getCodewordCount();
        int length = sb.length();
        // Each buffered value stands for one input char, so leftover values (for example two after
        // "AB") are un-consumed and the next encoder handles those chars.
        encoderContext.position -= length;
        String str = encoderContext.message;
        int iLength = (str.length() - encoderContext.skipAtEnd) - encoderContext.position;
        // The 254 codeword is left out only when the remaining char count equals the free capacity
        // and both are at most 1, for example 1 char left and 1 codeword free.
        if (iLength > 1 || capacity > 1 || iLength != capacity) {
            encoderContext.appendCodeword((char) 254);
        }
        // An early break has already set the next mode, so 0 is used only as the default when the
        // input ran out.
        if (encoderContext.newEncoding < 0) {
            encoderContext.newEncoding = 0;
        }
    }
}
