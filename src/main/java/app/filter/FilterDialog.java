/*
 * Builds, in code, a vertical list with one radio button per string of filters and an OK button
 * under it. Checking a button copies its string into selectedFilter, and OK passes selectedFilter
 * to listener and dismisses the dialog. filters and selectedFilter are written to the saved state
 * bundle and read back in onCreate. onCreate runs before onCreateView builds the buttons, so a
 * recreated dialog shows the same list and pick.
 */
package app.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.nfg.fizkult.R;

import java.util.ArrayList;

/**
 * Lets the user pick one filter out of a list; Apply hands the pick to the listener (null when
 * nothing is picked) and closes the dialog.
 */
public final class FilterDialog extends DialogFragment {
    public static final int DEFAULT_STATE = 0;

    public interface FilterListener {
        void onFilterSelected(String filter);
    }

    public final ArrayList<String> filters;
    public FilterListener listener;
    public String selectedFilter;

    private static final String KEY_FILTERS = "filters";
    private static final String KEY_SELECTED_FILTER = "selected_filter";

    /**
     * Used when the dialog is recreated from saved state: the list starts empty and listener null,
     * and onCreate refills the list and the pick.
     */
    public FilterDialog() {
        this(new ArrayList<>(), null, null);
    }

    public FilterDialog(ArrayList<String> filters, String selectedFilter, FilterListener listener) {
        this.filters = filters;
        this.selectedFilter = selectedFilter;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            ArrayList<String> saved = savedInstanceState.getStringArrayList(KEY_FILTERS);
            // Saved entries go in only when the list is empty, so a list already handed to the
            // constructor is not doubled.
            if (saved != null && filters.isEmpty()) {
                filters.addAll(saved);
            }
            // A missing key leaves the current pick as it was.
            selectedFilter = savedInstanceState.getString(KEY_SELECTED_FILTER, selectedFilter);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(KEY_FILTERS, filters);
        outState.putString(KEY_SELECTED_FILTER, selectedFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, truncated: at density 2.625 that is 42.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        RadioGroup group = new RadioGroup(inflater.getContext());
        for (int i = 0; i < filters.size(); i++) {
            final String filter = filters.get(i);
            RadioButton button = new RadioButton(inflater.getContext());
            // RadioGroup keeps one button checked by tracking view ids, so each button needs its
            // own.
            button.setId(View.generateViewId());
            button.setText(filter);
            button.setChecked(filter.equals(selectedFilter));
            // Only the newly checked button writes; the one the group unchecks is ignored, so
            // selectedFilter holds the last pick.
            button.setOnCheckedChangeListener((view, checked) -> {
                if (checked) {
                    selectedFilter = filter;
                }
            });
            group.addView(button);
        }
        root.addView(group);

        TextView apply = new TextView(inflater.getContext());
        apply.setText(android.R.string.ok);
        apply.setGravity(android.view.Gravity.CENTER);
        apply.setPadding(padding, padding, padding, padding);
        apply.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.white));
        apply.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.colorPrimary));
        apply.setOnClickListener(view -> {
            if (listener != null) {
                // Passes null when no button was checked and no pick was saved or given.
                listener.onFilterSelected(selectedFilter);
            }
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        });
        root.addView(apply);
        return root;
    }
}
