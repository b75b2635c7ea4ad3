/*
 * Mirrors LockerListObserver for the second locker list, again chosen by mode. In mode 0 a locker
 * list fills secondList and sets the right panel's shape. Any other mode takes a Locker and, when
 * it is not null, opens the TaldeNor screen.
 */
package locker;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import app.binding.TwoListBinding;

import app.model.Locker;

import app.ui.common.ItemAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import ui.navigation.Screen;

import java.util.ArrayList;

public final class TaldeNorObserver implements Observer {
    public final int mode;
    public final LockerListFragment fragment;

    public TaldeNorObserver(LockerListFragment lockerListFragment, int mode) {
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
                // A null or empty list leaves secondList's current adapter in place and only
                // updates the background.
                if (arrayList == null || arrayList.size() <= 0) {
                    twoListBinding = lockerListFragment.binding;
                } else {
                    RecyclerView recyclerView = lockerListFragment.binding.secondList;
                    recyclerView.setAdapter(new ItemAdapter(arrayList, R.layout.item_locker, new LockerAdapterListener(lockerListFragment)));
                    twoListBinding = lockerListFragment.binding;
                }
                // Bottom rounding when rows exist pairs with the top-rounded first row; with no
                // rows the panel is fully rounded.
                twoListBinding.rightLayout.setBackground(AppCompatResources.getDrawable(lockerListFragment.requireContext(), arrayList != null && arrayList.size() > 0 ? R.drawable.background_rounded16_bottom : R.drawable.background_rounded16));
                return;
            default:
                Locker locker = (Locker) value;
                int index = LockerListFragment.startIndex;
                // A null locker is ignored, so clearing the value does not navigate. Any non-null
                // locker opens the same screen whichever one it is.
                if (locker == null) {
                    return;
                }
                lockerListFragment.openScreen(Screen.TaldeNor);
                return;
        }
    }
}
