/*
 * Polynomial over a Galois field, with coefficients stored from the highest degree down to the
 * constant term. Addition and subtraction are the same XOR of aligned coefficients, multiplication
 * combines coefficient products through the field's multiply, and evaluation uses Horner's rule.
 * The constructor strips leading zero coefficients, so the zero polynomial is the single
 * coefficient 0 and a nonzero polynomial has a nonzero first entry, which isZero relies on.
 * Results are new polynomials, except where an operand, this or field.zero is returned as is.
 */
package app.reedsolomon;

public final class GfPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    public GfPolynomial(GaloisField field, int[] coefficients) {
        // An empty array throws, and a one-element array is kept even when it is 0. Example: [0,
        // 0, 3, 5] becomes [3, 5], and [0, 0, 0] becomes [0].
        if (coefficients.length != 0) {
            this.field = field;
            int length = coefficients.length;
            if (length > 1 && coefficients[0] == 0) {
                int firstNonZero;
                // skip leading zero coefficients
                for (firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
                }

                if (firstNonZero == length) {
                    this.coefficients = new int[]{0};
                } else {
                    this.coefficients = new int[length - firstNonZero];
                    System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                }
            } else {
                // With no leading zero the caller's array itself is kept, so later writes to it
                // change this polynomial.
                this.coefficients = coefficients;
            }

        } else {
            throw new IllegalArgumentException();
        }
    }

    public final GfPolynomial addOrSubtract(GfPolynomial other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.isZero()) {
            return other;
        } else if (other.isZero()) {
            return this;
        } else {
            int[] larger = this.coefficients;
            int[] smaller = other.coefficients;
            // Puts the longer array in larger; equal lengths simply swap. Example: [1, 2, 3] and
            // [4, 5] give lengthDiff 1 and sum [1, 2^4, 3^5] = [1, 6, 6].
            if (larger.length <= smaller.length) {
                int[] temp = larger;
                larger = smaller;
                smaller = temp;
            }

            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);

            for (int i = lengthDiff; i < larger.length; ++i) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }

            // The constructor strips any leading zeros the XOR leaves, for example when equal
            // leading terms cancel.
            return new GfPolynomial(this.field, sum);
        }
    }

    public final int evaluateAt(int point) {
        int result;
        int length;
        // At 0 only the constant term survives; at 1 every power is 1, so the value is the XOR of
        // all coefficients.
        if (point == 0) {
            result = this.getCoefficient(0);
        } else {
            int[] values = this.coefficients;
            if (point == 1) {
                length = values.length;
                result = 0;

                for (int i = 0; i < length; ++i) {
                    int coefficient = values[i];
                    result ^= coefficient;
                }
            } else {
                result = values[0];
                length = values.length;

                // Horner's rule: multiply the running value by point in the field, then XOR in the
                // next lower coefficient.
                for (int i = 1; i < length; ++i) {
                    result = this.field.multiply(point, result) ^ values[i];
                }
            }
        }

        return result;
    }

    public final int getCoefficient(int degree) {
        // Degree 0 is the last array entry; a degree above length minus one is out of bounds.
        return this.coefficients[this.coefficients.length - 1 - degree];
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public final GfPolynomial multiply(GfPolynomial other) {
        GaloisField field = this.field;
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (!this.isZero() && !other.isZero()) {
            int[] thisCoefficients = this.coefficients;
            int thisLength = thisCoefficients.length;
            int[] otherCoefficients = other.coefficients;
            int otherLength = otherCoefficients.length;
            // Lengths m and n give a product of degree (m-1)+(n-1), hence m+n-1 entries, and each
            // term product is XORed into the slot for the summed degree.
            int[] product = new int[thisLength + otherLength - 1];

            for (int i = 0; i < thisLength; ++i) {
                int coefficient = thisCoefficients[i];

                for (int j = 0; j < otherLength; ++j) {
                    product[i + j] ^= field.multiply(coefficient, otherCoefficients[j]);
                }
            }

            return new GfPolynomial(field, product);
        } else {
            return field.zero;
        }
    }

    public final GfPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else {
            GaloisField field = this.field;
            GfPolynomial result;
            if (coefficient == 0) {
                result = field.zero;
            } else {
                int[] values = this.coefficients;
                int length = values.length;
                // The extra degree slots stay zero at the end, shifting every term up by degree.
                // Example: [a, b] with degree 2 and coefficient c gives [a·c, b·c, 0, 0].
                int[] product = new int[degree + length];

                for (int i = 0; i < length; ++i) {
                    product[i] = field.multiply(values[i], coefficient);
                }

                result = new GfPolynomial(field, product);
            }

            return result;
        }
    }

    public final GfPolynomial multiplyByScalar(int scalar) {
        GaloisField field = this.field;
        GfPolynomial result;
        if (scalar == 0) {
            result = field.zero;
        } else if (scalar == 1) {
            // Scalar 1 returns this polynomial itself rather than a copy.
            result = this;
        } else {
            int[] values = this.coefficients;
            int length = values.length;
            int[] product = new int[length];

            for (int i = 0; i < length; ++i) {
                product[i] = field.multiply(values[i], scalar);
            }

            result = new GfPolynomial(field, product);
        }

        return result;
    }

    /**
     * Lists nonzero terms from the highest degree down, printing a coefficient as its power of
     * alpha, the index where it appears in field.expTable. A coefficient of 1 is omitted except on
     * the constant term.
     */
    @Override
    public final String toString() {
        int[] values = this.coefficients;
        StringBuilder builder = new StringBuilder((values.length - 1) * 8);
        int degree = values.length;

        while (--degree >= 0) {
            int coefficient = this.getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    builder.append(" - ");
                    coefficient = -coefficient;
                } else if (builder.length() > 0) {
                    builder.append(" + ");
                }

                if (degree == 0 || coefficient != 1) {
                    GaloisField field = this.field;
                    if (coefficient == 0) {
                        field.getClass();
                        throw new IllegalArgumentException();
                    }

                    // logOf finds the coefficient's power of alpha by a linear search of
                    // field.expTable and throws when the value never appears.
                    int alphaPower = logOf(field, coefficient);
                    if (alphaPower == 0) {
                        builder.append('1');
                    } else if (alphaPower != 1) {
                        builder.append("a^");
                        builder.append(alphaPower);
                    } else {
                        builder.append('a');
                    }
                }

                if (degree != 0) {
                    if (degree == 1) {
                        builder.append('x');
                    } else {
                        builder.append("x^");
                        builder.append(degree);
                    }
                }
            }
        }

        return builder.toString();
    }

    private static int logOf(GaloisField field, int value) {
        for (int i = 0; i < field.expTable.length; ++i) {
            if (field.expTable[i] == value) {
                return i;
            }
        }
        throw new IllegalArgumentException();
    }
}
