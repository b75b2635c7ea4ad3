/*
 * Keeps the views of one owned-certificate row, with the card view as its root, so a list adapter
 * can fill in the name, description, balance and status and wire up the activate button. The
 * constructor only stores the views it is given.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/** View binding of item_my_certificate: an owned certificate with its balance, status and activate button. */
public final class MyCertificateItemBinding {
    public final CardView rootView;
    public final MaterialButton btnActivate;
    public final TextView description;
    public final ImageView ivStatus;
    public final TextView name;
    public final TextView tvBalanceAmount;
    public final TextView tvStatus;
    public final TextView tvVisitActivate;

    /**
     * The eight views are taken in field order and none is checked for null, so a missing view
     * fails only where a caller uses it.
     */
    public MyCertificateItemBinding(CardView rootView, MaterialButton btnActivate, TextView description, ImageView ivStatus,
                                    TextView name, TextView tvBalanceAmount, TextView tvStatus, TextView tvVisitActivate) {
        this.rootView = rootView;
        this.btnActivate = btnActivate;
        this.description = description;
        this.ivStatus = ivStatus;
        this.name = name;
        this.tvBalanceAmount = tvBalanceAmount;
        this.tvStatus = tvStatus;
        this.tvVisitActivate = tvVisitActivate;
    }
}
