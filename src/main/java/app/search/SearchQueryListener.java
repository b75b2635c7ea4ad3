/*
 * Sends both typed and submitted search text to the owning fragment's view model filter, so the
 * list narrows as the user types. Returning false leaves the SearchView's default handling in
 * place.
 */
package app.search;

import androidx.appcompat.widget.SearchView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final GymsTabFragment owner;

    @Override
    public final boolean onQueryTextChange(String str) {
        Intrinsics.checkNotNullParameter(str, "newText");
        this.owner.getViewModel().filterGyms(str);
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        Intrinsics.checkNotNullParameter(str, "query");
        this.owner.getViewModel().filterGyms(str);
        return false;
    }

    public SearchQueryListener(GymsTabFragment gymsTabFragment) {
        this.owner = gymsTabFragment;
    }
}
