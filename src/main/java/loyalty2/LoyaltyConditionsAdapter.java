/*
 * Inflates and binds loyalty condition rows, each with a divider, a status icon and a description.
 * onCreateViewHolder requires three child views and packs them into a ThreeViewBinding inside
 * ConditionViewHolder. onBindViewHolder reads the LoyaltyCondition at the position, hides the
 * divider on the first row, and colors the icon tint and text by whether the condition is
 * completed.
 */
package loyalty2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.DataAdapter;
import androidx.core.content.ContextCompat;
import app.model.LoyaltyCondition;
import androidx.viewbinding.ViewBindings;
import viewbindings.ThreeViewBinding;

import com.nfg.fizkult.R;

public final class LoyaltyConditionsAdapter extends DataAdapter {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loyalty_conditons, viewGroup, false);
        // missingId tracks the view currently being looked up, so the exception names the first
        // one that is absent.
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            missingId = R.id.ivCondition;
            ImageView ivCondition = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCondition);
            if (ivCondition != null) {
                missingId = R.id.tvDescription;
                TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                if (tvDescription != null) {
                    LinearLayout root = (LinearLayout) view;
                    ThreeViewBinding binding = new ThreeViewBinding(root, divider, ivCondition, tvDescription);
                    return new ConditionViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConditionViewHolder conditionHolder = (ConditionViewHolder) holder;
        LoyaltyCondition itemCondition = (LoyaltyCondition) data.get(position);
        ThreeViewBinding binding = conditionHolder.binding;
        ((View) binding.first).setVisibility(position == 0 ? 8 : 0);
        TextView desc = (TextView) binding.third;
        desc.setText(itemCondition.getDescription());

        // A null completion flag is treated as not completed.
        boolean completed = Boolean.TRUE.equals(itemCondition.getCompleted());
        View ivCondition = (ImageView) binding.second;
        // textColor is assigned in both branches and applied once after them.
        int textColor;
        // Rows are recycled, so each branch sets both the icon tint and the text color; otherwise
        // a reused row would keep the previous item's colors. Completed conditions get a red tint
        // and dark text, and the rest use gray3 for both.
        if (completed) {
            View root = (LinearLayout) binding.root;
            ivCondition.setBackgroundTintList(ContextCompat.getColorStateList(root.getContext(), R.color.red));
            textColor = ContextCompat.getColor(root.getContext(), R.color.dark);
        } else {
            View root = (LinearLayout) binding.root;
            ivCondition.setBackgroundTintList(ContextCompat.getColorStateList(root.getContext(), R.color.gray3));
            textColor = ContextCompat.getColor(root.getContext(), R.color.gray3);
        }

        desc.setTextColor(textColor);
    }

    public final class ConditionViewHolder extends RecyclerView.ViewHolder {
        public final ThreeViewBinding binding;

        public ConditionViewHolder(ThreeViewBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
