/*
 * Fixed set of buttons, each pairing a drawable icon resource id with a title string resource id
 * from R.
 */
package app.model;

import com.nfg.fizkult.R;

/**
 * Declaration order sets ordinal() and the order of values(), so reordering the constants changes
 * both.
 */
public enum HomeButton {
    FitnessServices(R.drawable.ic_shopping_bag,R.string.home_button_services_title),
    FitnessEmployees(R.drawable.ic_two_users_new,R.string.home_button_trainers_title),
    PackagePurchase(R.drawable.ic_credit_card_new,R.string.home_button_package_title),
    MembershipFreeze(R.drawable.ic_snowflake_new,R.string.home_button_buy_freeze_title),
    ScanQR(R.drawable.ic_qrcode_new,R.string.home_button_scan_qr_title),
    Clubs(R.drawable.ic_geotag, R.string.home_button_clubs_title);

    private final int icon;
    private final int titleRes;

    /**
     * Example: ScanQR stores R.drawable.ic_qrcode_new as icon and
     * R.string.home_button_scan_qr_title as titleRes.
     */
    HomeButton(int icon, int titleRes) {
        this.icon = icon;
        this.titleRes = titleRes;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
