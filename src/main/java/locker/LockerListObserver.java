/*
 * One observer class serves two LiveData streams of LockerListFragment, chosen by mode. In mode 0
 * the value is a locker list that fills the first list and sets the left panel's background shape.
 * Any other mode takes a Screen and opens it in the fragment.
 */
package locker;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.binding.TwoListBinding;

import app.ui.common.ItemAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import ui.navigation.Screen;

import java.util.ArrayList;

public final class LockerListObserver implements Observer {
    public final int mode;
    public final LockerListFragment fragment;

    public LockerListObserver(LockerListFragment lockerListFragment, int mode) {
        this.mode = mode;
        this.fragment = lockerListFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        LockerListFragment lockerListFragment = this.fragment;
        switch (mode) {
            case 0:
                ArrayList arrayList = (ArrayList) value;
                int startIndex = LockerListFragment.startIndex;
                TwoListBinding twoListBinding;
                // For a null or empty list, firstList keeps whatever adapter it already had; only
                // the background changes.
                if (arrayList == null || arrayList.size() <= 0) {
                    twoListBinding = lockerListFragment.binding;
                } else {
                    RecyclerView recyclerView = lockerListFragment.binding.firstList;
                    // A new adapter is built on each non-empty update instead of updating the old
                    // one.
                    recyclerView.setAdapter(new ItemAdapter(arrayList, R.layout.item_locker, new LockerAdapterListener(lockerListFragment)));
                    twoListBinding = lockerListFragment.binding;
                }
                // A non-empty list gets a bottom-rounded panel to pair with the top-rounded first
                // row from LockerAdapterListener; an empty list gets a fully rounded one.
                twoListBinding.leftLayout.setBackground(AppCompatResources.getDrawable(lockerListFragment.requireContext(), arrayList != null && arrayList.size() > 0 ? R.drawable.background_rounded16_bottom : R.drawable.background_rounded16));
                return;
            default:
                Screen screen = (Screen) value;
                int index = LockerListFragment.startIndex;
                // A null Screen is ignored, so resetting the value does not navigate.
                if (screen == null) {
                    return;
                }
                lockerListFragment.openScreen(screen);
                return;
        }
    }
}
