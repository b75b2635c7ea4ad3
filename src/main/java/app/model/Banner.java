/*
 * Carries two nullable strings read from the JSON keys photoMobile and url, and gives value
 * equality, hashing and a text form over both. There are no setters, so the fields change only
 * through reflection such as Gson's.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Banner {

    @SerializedName("photoMobile")
    private String photoMobile;

    @SerializedName("url")
    private String url;

    public final String getPhotoMobile() {
        return this.photoMobile;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Banner)) {
            return false;
        }
        Banner banner = (Banner) obj;
        // Intrinsics.areEqual is null-safe, so two banners with both fields null are equal.
        if (Intrinsics.areEqual(this.photoMobile, banner.photoMobile) && Intrinsics.areEqual(this.url, banner.url)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String photoMobile = this.photoMobile;
        int urlHash = 0;
        // A missing field counts as 0; for example, photoMobile null and url "a" gives 0 * 31 + 97
        // = 97, and equal banners always get equal hashes.
        int hashCode = (photoMobile == null ? 0 : photoMobile.hashCode()) * 31;
        String url = this.url;
        if (url != null) {
            urlHash = url.hashCode();
        }
        return hashCode + urlHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Banner(photoMobile=");
        sb.append(this.photoMobile);
        sb.append(", url=");
        return y.f(sb, this.url, ')');
    }
}
