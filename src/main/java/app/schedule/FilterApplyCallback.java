/*
 * Listener bound to one tag list. When the filter sheet reports a change, it hands the list
 * captured at construction to the view model's setSelectedTags, with whatever contents that list
 * holds at that moment.
 */
package app.schedule;

import java.util.ArrayList;

import app.membership7.PriceListFilterAdapter;
import app.model.Tag;

public final class FilterApplyCallback implements PriceListFilterAdapter.FilterListener {
    public final ScheduleFragment fragment;
    public final ArrayList<Tag> tags;

    public FilterApplyCallback(ScheduleFragment scheduleFragment, ArrayList<Tag> arrayList) {
        this.fragment = scheduleFragment;
        this.tags = arrayList;
    }

    @Override
    public final void onFilterChanged() {
        this.fragment.getViewModel().setSelectedTags(this.tags);
    }
}
