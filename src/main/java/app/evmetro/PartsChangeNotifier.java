/*
 * Forwards a parts change from the loan parts sheet to the fragment by redrawing every row of its
 * bank adapter.
 */
package app.evmetro;

public final class PartsChangeNotifier implements LoanPartsSheet.PartsChangeListener {
    public final EvmeTroFragment adapterOwner;

    @Override
    public void onPartsChanged() {
        this.adapterOwner.bankAdapter.notifyDataSetChanged();
    }

    public PartsChangeNotifier(EvmeTroFragment adapterOwner) {
        this.adapterOwner = adapterOwner;
    }
}
