package app.model;

import com.nfg.fizkult.R;

import app.json.ApiField;

/**
 * Each link pairs a label string resource with an icon drawable resource.
 */
public enum SocialApp {
    @ApiField("youtube")
    youtube(R.string.common_open_youtube, R.drawable.ic_youtube),

    @ApiField("instagram")
    instagram(R.string.common_open_instagram, R.drawable.ic_instagram),

    @ApiField("zoom")
    zoom(R.string.common_open_zoom, R.drawable.ic_zoom);

    private final int nameRes;
    private final int iconRes;

    /**
     * Both ids are final, so they never change at runtime.
     */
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
