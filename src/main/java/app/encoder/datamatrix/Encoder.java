/*
 * Single operation that each encoding mode uses to consume input from a shared EncoderContext.
 */
package app.encoder.datamatrix;

public interface Encoder {
    void encode(EncoderContext context);
}
