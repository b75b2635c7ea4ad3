package app.encoder.datamatrix;

import encoding.ViewUtils;

import util.PriceFormatter;

public final class C40Encoder extends ViewUtils {
    @Override
    public final int encodeChar(char c, StringBuilder sb) {
        // Characters outside the basic set take a shift value plus the code value
        int count = 2;
        char c2;
        if (c == ' ') {
            c2 = (char) 3;
            count = 1;
        } else if (c >= '0' && c <= '9') {
            c2 = (char) ((c - 48) + 4);
            count = 1;
        } else if (c >= 'a' && c <= 'z') {
            c2 = (char) ((c - 'a') + 14);
            count = 1;
        } else if (c >= 0 && c <= 31) {
            sb.append((char) 0);
            c2 = c;
        } else if (c >= '!' && c <= '/') {
            sb.append((char) 1);
            c2 = (char) (c - '!');
        } else if (c >= ':' && c <= '@') {
            sb.append((char) 1);
            c2 = (char) ((c - ':') + 15);
        } else if (c >= '[' && c <= '_') {
            sb.append((char) 1);
            c2 = (char) ((c - '[') + 22);
        } else if (c == '`') {
            sb.append((char) 2);
            c2 = (char) (c - '`');
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) 2);
            c2 = (char) ((c - 'A') + 1);
        } else if (c >= '{' && c <= 127) {
            sb.append((char) 2);
            c2 = (char) ((c - '{') + 27);
        } else {
            if (c < 128) {
                PriceFormatter.illegalCharacter(c);
                throw null;
            }
            sb.append("\u0001\u001e");
            return encodeChar((char) (c - 128), sb) + 2;
        }
        sb.append(c2);
        return count;
    }

    @Override
    public final int getChunkSize() {
        return 2;
    }
}
