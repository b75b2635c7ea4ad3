/*
 * Fixed symbol size with ten error blocks: blocks with index up to 8 hold 156 data codewords, and
 * later blocks hold 155.
 */
package app.encoder.datamatrix;

public final class SquareSymbolInfo extends SymbolInfo {
    public SquareSymbolInfo() {
        super(false, 1558, 620, 22, 22, 36, -1, 62);
    }

    @Override
    public final int getBlockDataSize(int index) {
        return index <= 8 ? 156 : 155;
    }

    @Override
    public final int getErrorBlockCount() {
        return 10;
    }
}
