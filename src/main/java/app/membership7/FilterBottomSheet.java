/*
 * Shows tag filters in a bottom sheet. onCreateView inflates the layout and calls showGroups,
 * which sorts the tags by level, gathers them into named groups and hands them to a
 * PriceListFilterAdapter with the caller's listener. An empty list only shows the progress bar. A
 * non-empty list hides the bar, fills the list, wires the apply button and opens the sheet fully
 * expanded.
 */
package app.membership7;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nfg.fizkult.R;

import kotlin.comparisons.ComparisonsKt;
import app.membership4.ScreenClickListener;
import app.model.PriceListFilterGroup;
import app.model.Tag;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;

public final class FilterBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView; showGroups finds its child views through it and skips each lookup while
     * it is null.
     */
    public View rootView;
    public final PriceListFilterAdapter.FilterListener applyListener;
    public final ArrayList<Tag> groups;
    /**
     * Cleared in onDestroyView, so its entries last no longer than one view.
     */
    public final LinkedHashMap selectedGroups;


    public FilterBottomSheet() {
        // Only the system calls this, to restore a shown sheet; the tags and listener it was
        // built with are gone, so onCreate closes it.
        this(null, null, null);
    }


    public FilterBottomSheet(ArrayList<Tag> groups,
                             PriceListFilterAdapter.FilterListener filterListener,
                             ArrayList<Tag> selectedFilters) {
        this.selectedGroups = new LinkedHashMap<>();
        this.groups = groups;
        this.applyListener = filterListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is built, for the sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        if (applyListener == null)
            dismissAllowingStateLoss();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.filter_bottom_sheet, container, false);


        showGroups(groups);


        return rootView;
    }


    /**
     * rawGroups must not be null, because isEmpty is called on it first. It is sorted in place, so
     * the caller's list is reordered too; from onCreateView that list is the groups field.
     */
    public void showGroups(ArrayList<Tag> rawGroups) {
        RecyclerView recyclerView = null;
        View rootViewVal = this.rootView;
        ProgressBar progress = rootViewVal != null ? rootViewVal.findViewById(R.id.progressBar) : null;
        if (!rawGroups.isEmpty()) {
            Context context = getContext();
            // Without a context nothing is built, and the progress bar keeps whatever visibility
            // it had.
            if (context == null)
                return;
            if (progress != null)
                progress.setVisibility(View.GONE);


            View rootViewVal2 = this.rootView;
            recyclerView = rootViewVal2 != null ? (RecyclerView) rootViewVal2.findViewById(R.id.rvFilter) : null;
            if (recyclerView != null)
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));


            // After this sort, tags within each group follow level order. Each group sits where
            // its lowest-level tag falls.
            if (rawGroups.size() > 1)
                CollectionsKt.sortWith(rawGroups, new FilterBottomSheet.NameComparator<>());


            ArrayList<PriceListFilterGroup> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawGroups, 10));


            // Each tag yields a group of every tag sharing its group name, so a group of n tags is
            // built n times. For example, tags A and B in group X give X[A, B] twice. The distinct
            // call below collapses copies that PriceListFilterGroup treats as equal.
            for (Tag item : rawGroups) {
                ArrayList<Tag> tagsByGroup = new ArrayList<>();
                String groupName = item.getGroup();
                Iterator<Tag> it = rawGroups.iterator();

                while (it.hasNext()) {
                    Tag next = it.next();
                    if (Intrinsics.areEqual(next.getGroup(), item.getGroup()))
                        tagsByGroup.add(next);
                }
                groups.add(new PriceListFilterGroup(groupName, new ArrayList<>(tagsByGroup)));
            }


            // keep only groups that have a name and at least one tag
            Iterable<PriceListFilterGroup> distinctGroups = CollectionsKt.distinct(groups);
            ArrayList<PriceListFilterGroup> filteredGroups = new ArrayList<>();
            for (PriceListFilterGroup group : distinctGroups) {
                Collection<Tag> tags = group.tags;
                String groupName = group.groupName;
                if (tags != null && !tags.isEmpty() && groupName != null && groupName.length() != 0)
                    filteredGroups.add(group);
            }
            ArrayList<PriceListFilterGroup> groupsWithTags = new ArrayList<>(filteredGroups);


            Log.e("FilterBottomSheetDialog", "onCreateView: Groups: " + groupsWithTags);


            // The sheet's listener goes to the adapter; the sheet itself never calls it.
            PriceListFilterAdapter adapter = new PriceListFilterAdapter(context, groupsWithTags, applyListener);
            if (recyclerView != null)
                recyclerView.setAdapter(adapter);


            ScreenClickListener clickListener = new ScreenClickListener(4, this);
            rootViewVal = this.rootView;
            TextView btn = rootViewVal != null ? (TextView) rootViewVal.findViewById(R.id.btnApply) : null;
            if (btn != null)
                btn.setOnClickListener(clickListener);


            Dialog dialogVal = getDialog();
            BottomSheetBehavior<FrameLayout> behavior;

            BottomSheetDialog dialog = dialogVal instanceof BottomSheetDialog ? (BottomSheetDialog) dialogVal : null;
            if (dialog != null) {
                behavior = dialog.getBehavior();
                if (behavior != null) {
                    // Skipping the collapsed state and expanding opens the sheet at full height,
                    // so dragging down dismisses it rather than stopping half way.
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        } else {
            // With an empty list the sheet stays in a loading look until showGroups is called
            // again with tags.
            if (progress != null)
                progress.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStart() {
        // Colours the host activity's navigation bar when the sheet starts; this is skipped when
        // there is no context or activity.
        Context context = this.getContext();
        if (context != null) {
            Window window = null;
            Activity activity = this.getActivity();
            if (activity != null)
                window = activity.getWindow();
            if (window != null)
                window.setNavigationBarColor(ContextCompat.getColor(context, com.nfg.fizkult.R.color.backgroundMainOn));
        }
        super.onStart();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        selectedGroups.clear();
    }


    /**
     * Orders tags by level, ascending; compareValues places a null level before any value.
     */
    public static final class NameComparator<T> implements Comparator<Tag> {
        @Override
        public final int compare(Tag a, Tag b) {
            return ComparisonsKt.compareValues(a.getLevel(), b.getLevel());
        }
    }
}
