/*
 * Passes a filter change on to the fragment's view model, always applying the tag list it was
 * built with rather than anything sent with the event.
 */
package app.membership7;

import kotlin.jvm.internal.Intrinsics;
import app.model.Tag;

import java.util.ArrayList;

public final class FilterApplyListener implements PriceListFilterAdapter.FilterListener {
    public final MembershipPriceListFragment owner;
    public final ArrayList<Tag> groups;

    public FilterApplyListener(MembershipPriceListFragment fragment, ArrayList<Tag> groups) {
        this.owner = fragment;
        this.groups = groups;
    }

    @Override
    public void onFilterChanged() {
        MembershipPriceListViewModel viewModel = this.owner.viewModel;
        if (viewModel != null) {
            // The fragment must have set viewModel before the first change, or the else branch
            // throws.
            viewModel.filterByTags(this.groups);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
