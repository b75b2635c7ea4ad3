/*
 * Shows a list of certificates in a RecyclerView. Each row is inflated from the certificate item
 * layout, and its child views are gathered into a MyCertificateItemBinding. The holder then fills
 * name, description, validity date, amount and status from one Certificate, read by position from
 * the data list inherited from DataAdapter. Only inactive certificates get a visible activate
 * button, whose click handler is given this adapter and the row's item.
 */
package app.certificate2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MyCertificateItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.model.Certificate;
import app.model.ItemStatus;
import app.ui.common.DataAdapter;
import app.ui.common.DateTime;
import app.ui.items.ClickHandler;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

public final class CertificateAdapter extends DataAdapter<Certificate, RecyclerView.ViewHolder> {
    /**
     * Callback given at construction; the constructor accepts only a BelnoTixLauncher, so the
     * stored callback is always one.
     */
    public final Function1<Certificate, Unit> onItemClick;

    public CertificateAdapter(BelnoTixLauncher onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_my_certificate, parent, false);
        // Every required child is looked up in turn; id holds the one reported as missing
        int id = R.id.btnActivate;
        MaterialButton btnActivate = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnActivate);
        if (btnActivate != null) {
            id = R.id.constraintLayout4;
            // constraintLayout4 and statusLayout are only checked for presence; neither is kept in
            // the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout4) != null) {
                id = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                if (description != null) {
                    id = R.id.ivStatus;
                    ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(view, R.id.ivStatus);
                    if (ivStatus != null) {
                        id = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (name != null) {
                            id = R.id.statusLayout;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.statusLayout) != null) {
                                id = R.id.tvBalanceAmount;
                                TextView tvBalanceAmount = (TextView) ViewBindings.findChildViewById(view, R.id.tvBalanceAmount);
                                if (tvBalanceAmount != null) {
                                    id = R.id.tvStatus;
                                    TextView tvStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                                    if (tvStatus != null) {
                                        id = R.id.tvVisitActivate;
                                        TextView tvVisitActivate = (TextView) ViewBindings.findChildViewById(view, R.id.tvVisitActivate);
                                        if (tvVisitActivate != null) {
                                            // The layout's root must be a CardView, or this cast
                                            // throws ClassCastException.
                                            CardView root = (CardView) view;
                                            MyCertificateItemBinding binding = new MyCertificateItemBinding(root, btnActivate,
                                                    description, ivStatus, name, tvBalanceAmount, tvStatus, tvVisitActivate);
                                            return new CertificateViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the last id tried, which is the missing one.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CertificateViewHolder viewHolder = null;
        // Only CertificateViewHolder is ever created here; holders of any other type are left
        // untouched.
        if (holder instanceof CertificateViewHolder) {
            viewHolder = (CertificateViewHolder) holder;
        }

        if (viewHolder != null) {
            // position indexes the inherited data list directly, so it must be within its bounds.
            Certificate item = data.get(position);
            viewHolder.bind(item);
        }
    }

    /**
     * Inner class, so each holder can reach the adapter instance that created it, which bind
     * passes to the click handler.
     */
    public final class CertificateViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;
        public final MyCertificateItemBinding binding;

        public CertificateViewHolder(MyCertificateItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        /**
         * Name, description, end date and amount are set on every bind. When status is null or
         * matches no case, tvStatus and ivStatus keep whatever a previous bind left on this reused
         * holder, and btnActivate is hidden.
         */
        public void bind(Certificate item) {
            MyCertificateItemBinding b = this.binding;
            b.name.setText(item.getName());
            b.description.setText(item.getShortDescription());
            View root = b.rootView;
            Context context = root.getContext();
            DateTime endDate = item.getEndDate();
            // With no end date, the validity text is hidden rather than formatted.
            if (endDate != null) {
                // The end date is formatted with a two-digit day, two-digit month and four-digit
                // year, separated by dots, and placed into the certificate_time_to_use_value
                // string.
                b.tvVisitActivate
                        .setText(context.getString(R.string.certificate_time_to_use_value,
                                endDate.format2("dd.MM.yyyy")));
            }
            b.tvVisitActivate.setVisibility(endDate != null ? View.VISIBLE : View.GONE);
            // The amount is shown in its plain string form, with no formatting or currency.
            b.tvBalanceAmount.setText(String.valueOf(item.getAmount()));
            // Hiding the button first resets a reused holder that last showed an inactive
            // certificate, so only an inactive status shows it again.
            binding.btnActivate.setVisibility(View.GONE);
            ItemStatus status = item.getStatus();
            if (status != null) {
                // Each known status sets its own label and icon; every case returns, so nothing
                // runs after the switch.
                switch (status) {
                    case active:
                        b.tvStatus.setText(root.getContext().getString(R.string.certificate_active));
                        b.ivStatus.setImageResource(R.drawable.ic_membership_active);
                        binding.btnActivate.setVisibility(View.GONE);
                        return;
                    case used:
                        b.tvStatus.setText(root.getContext().getString(R.string.certificate_used));
                        b.ivStatus.setImageResource(R.drawable.ic_membership_wait);
                        binding.btnActivate.setVisibility(View.GONE);
                        return;
                    case transmitted:
                        b.tvStatus.setText(root.getContext().getString(R.string.certificate_transmitted));
                        b.ivStatus.setImageResource(R.drawable.ic_membership_stop);
                        binding.btnActivate.setVisibility(View.GONE);
                        return;
                    case inactive:
                        b.tvStatus.setText(root.getContext().getString(R.string.certificate_inactive));
                        b.ivStatus.setImageResource(R.drawable.ic_membership_not_active);
                        MaterialButton materialButton = binding.btnActivate;
                        materialButton.setVisibility(View.VISIBLE);
                        // Only an inactive certificate can be activated
                        materialButton.setOnClickListener(new ClickHandler(2, CertificateAdapter.this, item));
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
