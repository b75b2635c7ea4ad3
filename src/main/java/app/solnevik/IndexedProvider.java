/*
 * Builds one of two objects depending on a fixed index: index 0 treats the source as a context
 * provider and wraps its context in a PackageVersionCache, and any other index wraps the source's
 * value in an ExtractionServiceHandle.
 */
package app.solnevik;

import android.content.Context;
import app.assetpacks.Provider;

// 序号提供者类
public final class IndexedProvider implements Provider {
    public final int index;
    public final Provider source;

    @Override
    public final Object get() {
        int index = this.index;
        Provider source = this.source;

        switch (index) {
            case 0:
                Context context = ((ModuleContextProvider) source).get();
                return new PackageVersionCache(context);
            default:
                Object value = source.get();
                return new ExtractionServiceHandle((ExtractionService) value);
        }
    }

    public IndexedProvider(Provider source, int indx) {
        this.index = indx;
        this.source = source;
    }
}
