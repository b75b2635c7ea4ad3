package bindings;

import android.view.View;

/**
 * View binding of a row with two views (loyalty2.LoyaltyBonusAdapter: item_loyalty_bonus, the
 * description and the value). kind names the row layout.
 */
public final class TwoViewBinding {
    public final int kind;
    public final View root;
    public final View first;
    public final View second;

    public TwoViewBinding(int kind, View root, View first, View second) {
        this.kind = kind;
        this.root = root;
        this.first = first;
        this.second = second;
    }
}
