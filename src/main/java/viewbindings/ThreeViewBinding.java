package viewbindings;

import android.view.View;

/**
 * View binding of a row with three views (loyalty2.LoyaltyConditionsAdapter:
 * item_loyalty_conditons, the divider, the icon and the description).
 */
public final class ThreeViewBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;

    public ThreeViewBinding(View root, View first, View second, View third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
