/*
 * Shows certificate items in a RecyclerView as cards with a name, a short description, an optional
 * validity date and a buy button. onCreateViewHolder inflates the item layout and builds a
 * CertificateItemBinding by looking up each child view by ID, and it stops with an exception if
 * one is absent. onBindViewHolder fills that binding from the entry at the given position of the
 * inherited data list and attaches a ClickHandler to the buy button.
 */
package app.certificate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import androidx.viewbinding.ViewBindings;
import app.binding.CertificateItemBinding;
import kotlin.jvm.functions.Function1;
import app.model.CertificateBuyItem;
import app.ui.common.DataAdapter;
import app.ui.common.DateTime;
import app.ui.items.ClickHandler;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateAdapter extends DataAdapter<CertificateBuyItem, RecyclerView.ViewHolder> {

    /**
     * Typed as the general function type, although the constructor only accepts a BuyClickAction.
     */
    public final Function1<CertificateBuyItem, Unit> buyListener;

    public CertificateAdapter(BuyClickAction buyListener) {
        super();
        this.buyListener = buyListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only ever returns CertificateViewHolder
        // instances.
        CertificateViewHolder viewHolder = (CertificateViewHolder) holder;
        CertificateBuyItem item = data.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        CertificateItemBinding binding = viewHolder.binding;
        binding.name.setText(item.getName());
        binding.description.setText(item.getShortDescription());
        Context context = binding.root.getContext();
        DateTime endDate = item.getEndDate();
        // With no end date, the validity text is hidden rather than formatted.
        if (endDate != null) {
            // The date is written as a two-digit day, a two-digit month and a four-digit year,
            // separated by dots, and inserted into the certificate_time_to_use_value string.
            String format = context.getString(R.string.certificate_time_to_use_value,
                    endDate.format2("dd.MM.yyyy"));
            binding.tvVisitActivate.setText(format);
        }
        // Visibility is set on every bind. A recycled row that showed a date for an earlier item
        // therefore hides its stale text when the current item has no end date.
        binding.tvVisitActivate.setVisibility(endDate != null ? View.VISIBLE : View.GONE);
        // A new handler is built on each bind from the constant 1, this adapter and the current
        // item, replacing the listener left by an earlier bind of a recycled row.
        binding.btnBuy.setOnClickListener(new ClickHandler(1, CertificateAdapter.this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificate, parent, false);
        // i always holds the ID being looked up, so the exception below names the first child view
        // that is missing.
        int i = R.id.btnBuy;
        MaterialButton btnBuy = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnBuy);
        if (btnBuy != null) {
            // The inflated root is cast directly, so the layout's root must be a CardView.
            CardView cardView = (CardView) view;
            i = R.id.constraintLayout4;
            // This view must be present for the row to be built, but it is not passed into the
            // binding.
            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout4);
            if (constraintLayout4 != null) {
                i = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description);
                if (description != null) {
                    i = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (name != null) {
                        i = R.id.tvVisitActivate;
                        TextView tvVisitActivate = (TextView) ViewBindings.findChildViewById(view, R.id.tvVisitActivate);
                        if (tvVisitActivate != null) {
                            CertificateItemBinding binding = new CertificateItemBinding(cardView, btnBuy, description, name, tvVisitActivate);
                            return new CertificateViewHolder(binding);
                        }
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ";
        throw new NullPointerException(missingId.concat(view.getResources().getResourceName(i)));
    }

    public final class CertificateViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public final CertificateItemBinding binding;

        public CertificateViewHolder(CertificateItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
