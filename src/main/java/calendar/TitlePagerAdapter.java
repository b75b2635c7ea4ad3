package calendar;

import android.database.DataSetObserver;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.z_2;

import app.observers.CachedViewFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TitlePagerAdapter extends e0_2 {
    public final ArrayList<CachedViewFragment> pages;

    public TitlePagerAdapter(final z_2 fm, final ArrayList<CachedViewFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public CharSequence e(final int position) {
        String title = this.pages.get(position).title;
        // A page without a title ends in an exception here rather than returning null.
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        return title;
    }

    @Override
    public int c() {
        return this.pages.size();
    }

    public final void addPage(final CachedViewFragment appFragment) {
        // Pages already present (by equals) are ignored, so adding one twice sends no change
        // notice.
        if(!this.pages.contains(appFragment)) {
            this.pages.add(appFragment);
            // Notify the attached pager observer first, then the registered observers
            synchronized (this) {
                DataSetObserver observer = this.b;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            this.a.notifyChanged();
        }
    }

    @Override
    public int d(final Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // Returns -2 for every object, whichever page it is.
        return -2;
    }
}
