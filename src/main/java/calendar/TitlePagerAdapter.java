/*
 * Serves a fragment pager from a growable list of cached-view fragments, using each fragment's
 * subtitle as its tab title. addPage appends a fragment that is not already in the list and then
 * notifies. getItemPosition makes the pager rebuild its pages after each change.
 */
package calendar;

import android.database.DataSetObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.observers.CachedViewFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TitlePagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<CachedViewFragment> pages;

    public TitlePagerAdapter(final FragmentManager fm, final ArrayList<CachedViewFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        String title = this.pages.get(position).getSubtitle();
        if (title == null) {
            // A missing subtitle fails with an uninitialized-property exception instead of
            // yielding a null title.
            Intrinsics.throwUninitializedPropertyAccessException("title");
            throw null;
        }
        return title;
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Fragment getItem(final int position) {
        return this.pages.get(position);
    }

    public final void addPage(final CachedViewFragment appFragment) {
        if(!this.pages.contains(appFragment)) {
            this.pages.add(appFragment);
            // Notify the attached pager observer first, then the registered observers
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(final Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        // -2 is POSITION_NONE, so after notifyDataSetChanged the pager drops and re-adds every
        // page rather than keeping old positions.
        return -2;
    }
}
