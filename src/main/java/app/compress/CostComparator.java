package app.compress;

import java.util.Comparator;

/**
 * Compares {@link ParseNode}s based on their respective cost values.
 */
public final class CostComparator implements Comparator<ParseNode> {

    @Override
    public final int compare(ParseNode o1, ParseNode o2) {
        // Ascending by cost; returns the raw difference, which must not overflow.
        return o1.cost - o2.cost;
    }
}
