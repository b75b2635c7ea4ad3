/*
 * Plain holder of a certificate card's views. The constructor passes in each one and keeps it in a
 * final field; nothing here finds views or sets listeners.
 */
package app.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

/** View binding of item_certificate: a certificate on sale, with its buy button. */
public final class CertificateItemBinding {
    public final CardView root;
    public final MaterialButton btnBuy;
    public final TextView description;
    public final TextView name;
    public final TextView tvVisitActivate;

    public CertificateItemBinding(CardView root, MaterialButton btnBuy, TextView description, TextView name,
                                  TextView tvVisitActivate) {
        this.root = root;
        this.btnBuy = btnBuy;
        this.description = description;
        this.name = name;
        this.tvVisitActivate = tvVisitActivate;
    }
}
