/*
 * Builds exponent and logarithm tables once in the constructor so that multiply and inverse are
 * table lookups; INSTANCE is a shared, ready-built copy.
 */
package math.field;

import androidx.appcompat.widget.b0_2;

// Arithmetic in the prime field GF(929), using exponent and logarithm tables with generator 3.
public final class GaloisField {
    private final static int Size = 0x3A1;
    public final static GaloisField INSTANCE = new GaloisField();

    public final int[] expTable = new int[Size];
    public final int[] logTable = new int[Size];

    public final b0_2 ZERO;
    public final b0_2 ONE;

    public GaloisField() {

        int multiplier = 0x3;
        int x = 0x1;

        // expTable[i] holds 3^i mod 929; entries 0 to 927 cover 1 to 928, and expTable[928] wraps
        // back to 1.
        for (int i = 0x0; i < Size; i++) {
            expTable[i] = x;
            x = (x * multiplier) % Size;
        }

        // Stops at Size - 1 so that expTable[928] = 1 does not overwrite logTable[1] = 0.
        for (int i = 0x0; i < Size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        ZERO = new b0_2(this, new int[0x1]);
        ONE = new b0_2(this, new int[]{0x1});
    }

    public int inverse(int a) {
        if (a == 0x0) {
            throw new ArithmeticException();
        }
        // The inverse is 3^(928 - log a); for a = 1, log is 0 and expTable[928] gives 1.
        return expTable[Size - logTable[a] - 0x1];
    }

    public int multiply(int a, int b) {
        // Zero has no logarithm, so it is handled first; otherwise exponents add modulo 928, the
        // group order.
        return a == 0x0 || b == 0x0 ? 0x0 : expTable[(logTable[a] + logTable[b]) % (Size - 0x1)];
    }
}
