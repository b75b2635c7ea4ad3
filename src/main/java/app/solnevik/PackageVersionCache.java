/*
 * Looks up the app's own version code through the package manager on first use and caches it, with
 * -1 meaning not yet loaded.
 */
package app.solnevik;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import log.Logger;

// 版本状态缓存
public final class PackageVersionCache {
    public static final Logger logger = new Logger("PackageStateCache");
    public final Context context;
    public int versionCode; // 当前版本号

    public PackageVersionCache(Context context) {
        this.context = context;
        versionCode = -1;
    }

    /**
     * Synchronized so concurrent callers do not race on the field. If the package lookup fails,
     * the failure is logged, the field stays -1 and -1 is returned, so the next call tries again.
     */
    public final synchronized int getVersionCode() {
        int versionCode = this.versionCode;
        if (versionCode == -1) {
            try {
                String packageName = this.context.getPackageName();
                PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(packageName, 0);
                this.versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                logger.log(6, "The current version of the app could not be retrieved", new Object[0]);
            }
        }

        return this.versionCode;
    }
}
