/*
 * Rebuilds the selected-tag list whenever the filter adapter reports a change: the enabled tags
 * from the shared tag list go into the view model's selectedSessions, then applyFilters runs.
 */
package app.training2;

import app.membership7.PriceListFilterAdapter;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.Tag;

/** Publishes the selected tags and reloads the list when the filter changes. */
public final class TagFilterListener implements PriceListFilterAdapter.FilterListener {
    public final ServiceListFragment fragment;
    public final ArrayList<Tag> tags;

    @Override
    public final void onFilterChanged() {
        TrainingViewModel viewModel = fragment.viewModel;
        Iterable<Tag> tags = this.tags;
        MutableLiveData selectedTags = viewModel.selectedSessions;
        ArrayList list = new ArrayList<>();
        // Keeps tag order: tags A (on), B (off) and C (on) publish [A, C], and with none enabled
        // an empty list is published.
        for (Tag tag : tags) {
            if (tag.isEnabled()) {
                list.add(tag);
            }
        }
        selectedTags.setValue(new ArrayList<>(list));
        viewModel.applyFilters();
    }

    public TagFilterListener(ServiceListFragment fragment, ArrayList<Tag> tags) {
        this.fragment = fragment;
        this.tags = tags;
    }
}
