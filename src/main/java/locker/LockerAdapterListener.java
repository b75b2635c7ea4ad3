/*
 * Binds Locker rows for LockerListFragment's lists and, on a tap, stores the tapped locker's type
 * and the locker itself in the fragment's LockerViewModel. Each row shows the locker name, its end
 * date formatted as "dd MMMM" inside a string resource, and its gym name.
 */
package locker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nfg.fizkult.R;

import app.model.Locker;

import app.ui.common.ItemAdapter;

import androidx.core.content.ContextCompat;

import androidx.appcompat.content.res.AppCompatResources;

public final class LockerAdapterListener implements ItemAdapter.ItemCallbacks {

    public final LockerListFragment fragment;

    public LockerAdapterListener(LockerListFragment lockerListFragment) {
        this.fragment = lockerListFragment;
    }

    @Override // app.ui.common.ItemAdapter.ItemCallbacks
    public final void onBind(View view, Object item, int position, ItemAdapter itemAdapter) {
        Locker locker = (Locker) item;
        ((TextView) view.findViewById(R.id.title)).setText(locker.getName());
        ((TextView) view.findViewById(R.id.tvValue)).setText(this.fragment.getString(R.string.locker_list_cell_title, locker.getEndDate().format2("dd MMMM")));
        ((TextView) view.findViewById(R.id.description)).setText(locker.getGym().getName());
        // requireContext throws if the fragment is not attached, so binding assumes an attached
        // fragment.
        Context requireContext = this.fragment.requireContext();
        // The first row gets a top-rounded background. Every other row is reset to plain white,
        // which also clears the rounded drawable when a view is recycled to a later position.
        if (position == 0) {
            view.setBackground(AppCompatResources.getDrawable(requireContext, R.drawable.background_rounded16_top));
            return;
        }
        view.setBackgroundColor(ContextCompat.getColor(requireContext, R.color.white));
    }

    @Override // app.ui.common.ItemAdapter.ItemCallbacks
    public final void onItemClick(View view, Object item, int position, ItemAdapter itemAdapter) {
        Locker locker = (Locker) item;
        LockerViewModel lockerViewModel = this.fragment.viewModel;
        // The type is stored before the rent, so observers of selectedRent already find the
        // matching type.
        lockerViewModel.selectedLockerType.setValue(locker.getType());
        lockerViewModel.selectedRent.setValue(locker);
    }
}
