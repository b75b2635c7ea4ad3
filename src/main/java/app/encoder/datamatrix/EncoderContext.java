/*
 * Holds the state one Data Matrix encoding pass shares between encoders. The constructor stores
 * the input as one char per ISO-8859-1 byte. Encoders read from `position`, append output through
 * `appendCodeword`, and stop when `hasMore` sees only the trailing `skipAtEnd` characters left.
 * `updateSymbolInfo` picks a symbol size that fits the codewords written so far.
 */
package app.encoder.datamatrix;

import java.nio.charset.Charset;

public final class EncoderContext {
    public final String message;
    public final StringBuilder codewords;
    public SymbolShapeHint shape;
    public int skipAtEnd;
    public int position;
    public int newEncoding;
    public SymbolInfo symbolInfo;

    public EncoderContext(String msg) {
        // ISO-8859-1 replaces each unmappable character with byte 63 ('?'). It is single-byte, so
        // `sb.length()` is also the index of the matching source char, and a 63 whose source char
        // is not '?' marks a character that cannot be encoded.
        byte[] msgBinary = msg.getBytes(Charset.forName("ISO-8859-1"));
        StringBuilder sb = new StringBuilder(msgBinary.length);
        for (byte b : msgBinary) {
            int cc = b & 0xff;
            if (cc == 63 && msg.charAt(sb.length()) != 63) {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append((char) cc);
        }
        this.message = sb.toString();
        shape = SymbolShapeHint.FORCE_NONE;
        codewords = new StringBuilder(msg.length());
        newEncoding = -1;
    }

    public final char getCurrentChar() {
        return message.charAt(position);
    }

    public final void appendCodeword(char c) {
        codewords.append(c);
    }

    public final boolean hasMore() {
        return position < message.length() - skipAtEnd;
    }

    public final int getCodewordCount() {
        return codewords.length();
    }

    /**
     * A new lookup happens only when no symbol is chosen yet or `len` exceeds its capacity, so the
     * chosen size only grows. For example, a capacity of 8 is kept for `len` 8 and replaced at 9.
     */
    public final void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.dataCapacity) {
            symbolInfo = SymbolInfo.lookup(len, shape, null, null);
        }
    }
}
