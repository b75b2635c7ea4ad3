/*
 * Shape preference for symbol lookup; EncoderContext starts at FORCE_NONE.
 */
package app.encoder.datamatrix;

public enum SymbolShapeHint {
    FORCE_NONE, FORCE_SQUARE, FORCE_RECTANGLE
}
