/*
 * Reacts to LiveData values for the account select fragment, taking its branch from the kind fixed
 * at construction; any kind other than 0 takes the sign-in branch. The list branch reads the
 * fragment's view model and binding only when a value arrives, so both must be set by then.
 */
package account;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import com.nfg.fizkult.R;

import app.model.GymId;
import app.ui.common.ItemAdapter;

/** Kind 0 shows the customers to pick from; kind 1 closes the sign-in with RESULT_OK once logged in. */
public final class AccountObserver implements Observer<Object> {
    public final AccountSelectFragment fragment;
    public final int kind;

    public AccountObserver(AccountSelectFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 0) {
            if (value == null) {
                return;
            }
            ClientViewModel viewModel = fragment.viewModel;
            // Each non-null list replaces the whole adapter. The cast assumes the value is an
            // ArrayList of GymId items.
            fragment.binding.recyclerView.setAdapter(new ItemAdapter((ArrayList<?>) value, R.layout.item_family_account_picker,
                    new ItemAdapter.ItemCallbacks() {
                        @Override
                        public void onBind(View view, Object item, int index, ItemAdapter adapter) {
                            GymId client = (GymId) item;
                            ((TextView) view.findViewById(R.id.tvName)).setText(client.getName());
                            ((TextView) view.findViewById(R.id.tvUid)).setText(client.getUid());
                            // The check mark follows clientData by equals, so a separate GymId
                            // equal to the picked one still shows as selected.
                            view.findViewById(R.id.ivSelected).setVisibility(client.equals(viewModel.clientData) ? View.VISIBLE : View.GONE);
                            // With three items, index 2 equals getItemCount() - 1 and loses its
                            // divider, while rows 0 and 1 keep theirs.
                            view.findViewById(R.id.divider).setVisibility(index == adapter.getItemCount() - 1 ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void onItemClick(View view, Object item, int index, ItemAdapter adapter) {
                            // The Join button sends the customer picked here.
                            viewModel.clientData = (GymId) item;
                            // Rebinding every row moves the check mark: the old selection hides it
                            // and the tapped row shows it.
                            adapter.notifyDataSetChanged();
                        }
                    }));
            return;
        }
        // Null or false does nothing; only TRUE closes the activity.
        if (Boolean.TRUE.equals(value)) {
            Activity activity = fragment.getActivity();
            // getActivity() is null once the fragment is detached, and the value is then ignored.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
