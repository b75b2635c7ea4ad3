/*
 * Inflates and binds rows that show a loyalty privilege's description and value in a RecyclerView.
 * onCreateViewHolder looks up both required text views and wraps them in a TwoViewBinding held by
 * BonusViewHolder. onBindViewHolder later reads the Privileges item at the bound position from the
 * inherited data list and writes its two strings into those views.
 */
package loyalty2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.DataAdapter;
import bindings.TwoViewBinding;
import app.model.Privileges;
import androidx.viewbinding.ViewBindings;

import com.nfg.fizkult.R;

public final class LoyaltyBonusAdapter extends DataAdapter {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loyalty_bonus, viewGroup, false);
        // missingId is updated before each lookup, so when a child is absent the exception names
        // the first required view that could not be found.
        int missingId = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (description != null) {
            missingId = R.id.value;
            TextView value = (TextView) ViewBindings.findChildViewById(view, R.id.value);
            if (value != null) {
                LinearLayout root = (LinearLayout) view;
                TwoViewBinding binding = new TwoViewBinding(4, root, description, value);
                return new BonusViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BonusViewHolder bonusHolder = (BonusViewHolder) holder;
        // The cast assumes data holds only Privileges; any other element type throws
        // ClassCastException here.
        Privileges itemPrivilege = (Privileges) data.get(position);
        // The value text goes to the binding's second view and the description to its first.
        TwoViewBinding binding = bonusHolder.binding;
        ((TextView) binding.second).setText(itemPrivilege.getValue());
        ((TextView) binding.first).setText(itemPrivilege.getDescription());
    }

    public final class BonusViewHolder extends RecyclerView.ViewHolder {
        public final TwoViewBinding binding;

        public BonusViewHolder(TwoViewBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
