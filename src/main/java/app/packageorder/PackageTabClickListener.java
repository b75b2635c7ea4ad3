/*
 * Click listener for one tab of ServicePackDetailFragment. A click stores the tab's position as
 * the selected id in the view model and then asks the view model to select the matching price
 * item.
 */
package app.packageorder;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PackageTabClickListener
        implements View.OnClickListener {

    public final ServicePackDetailFragment fragment;
    /**
     * The index sent to the view model on every click; it is fixed when the listener is built.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        int id = ServicePackDetailFragment.REQUEST_ID;
        ServicePackDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "");

        PackageOrderViewModel viewModel = fragment.viewModel3;
        if (viewModel != null) {

            // The position is stored first, so the new id is already set when selectPriceItem
            // runs.
            viewModel.selectedIdData.setValue(position);
            viewModel.selectPriceItem();
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public PackageTabClickListener(ServicePackDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
