/*
 * Lists the social apps that can be opened, each pairing its JSON name with a string resource for
 * the label and a drawable resource for the icon.
 */
package app.model;

import com.nfg.fizkult.R;

import com.google.gson.annotations.SerializedName;

public enum SocialApp {
    @SerializedName("youtube")
    youtube(R.string.common_open_youtube, R.drawable.ic_youtube),

    @SerializedName("instagram")
    instagram(R.string.common_open_instagram, R.drawable.ic_instagram),

    @SerializedName("zoom")
    zoom(R.string.common_open_zoom, R.drawable.ic_zoom);

    /**
     * Android string resource id for the label shown to open the app.
     */
    private final int nameRes;
    /**
     * Android drawable resource id for the app's icon.
     */
    private final int iconRes;

    SocialApp(int nameRes, int iconRes) {
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
}
