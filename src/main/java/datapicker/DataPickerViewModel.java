/*
 * Holds a pick list of GymId entries and the uids the user has chosen, and feeds them to an
 * ItemAdapter that draws each row and toggles selection on click. The constructor builds the
 * adapter over the supplied list and publishes it through adapterLive. The row callbacks read and
 * change the shared selectedIds list, then refresh the whole adapter. When maxSelection is 1, each
 * click also sets singleSelection to true.
 */
package datapicker;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.nfg.fizkult.R;

import app.ui.common.ItemAdapter;

import app.model.GymId;

import app.observers.AvailableFeaturesViewModel;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class DataPickerViewModel extends AvailableFeaturesViewModel {
    public final ItemAdapter adapter;
    public final MutableLiveData<ItemAdapter> adapterLive = new MutableLiveData<>();
    public ArrayList<GymId> dataList;
    public int maxSelection;
    public final MutableLiveData<Boolean> singleSelection;
    /**
     * Uids are kept in the order they were picked, so index 0 is the oldest, which the limit rule
     * in onItemClick drops first.
     */
    public final ArrayList<String> selectedIds = new ArrayList<>();

    public DataPickerViewModel(Application application, ArrayList<GymId> arrayList) {
        super(application);
        ArrayList items = new ArrayList();
        ItemAdapter.ItemCallbacks callbacks = new ItemAdapter.ItemCallbacks() {

            @Override // app.ui.common.ItemAdapter.ItemCallbacks
            public void onBind(View view, Object item, int position, ItemAdapter itemAdapter) {
                GymId simpleData = (GymId) item;
                ((TextView) view.findViewById(R.id.title)).setText(simpleData.getName());
                ((ImageView) view.findViewById(R.id.imgSelected)).setImageDrawable(ContextCompat.getDrawable(DataPickerViewModel.this.getApplication(), R.drawable.circle_gray));
                // Each row is first reset to the gray circle and only switches to the filled check
                // if its uid is selected, so a recycled view never keeps another row's icon.
                if (DataPickerViewModel.this.selectedIds.contains(simpleData.getUid())) {
                    ((ImageView) view.findViewById(R.id.imgSelected)).setImageDrawable(ContextCompat.getDrawable(DataPickerViewModel.this.getApplication(), R.drawable.ic_ok_filled));
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so only the first row shows its top
                // separator.
                view.findViewById(R.id.separatorTop).setVisibility(position > 0 ? 8 : 0);
            }

            @Override // app.ui.common.ItemAdapter.ItemCallbacks
            public void onItemClick(View view, Object item, int position, ItemAdapter itemAdapter) {
                GymId simpleData = (GymId) item;
                DataPickerViewModel owner = DataPickerViewModel.this;
                boolean contains = owner.selectedIds.contains(simpleData.getUid());
                ArrayList<String> selected = owner.selectedIds;
                // Example with maxSelection 1 and [a] chosen: clicking b adds it to give [a, b],
                // then removing index 0 leaves [b]; clicking b again removes it and leaves the
                // list empty.
                if (contains) {
                    selected.remove(simpleData.getUid());
                } else if (selected.size() < owner.maxSelection) {
                    selected.add(simpleData.getUid());
                } else {
                    // at the limit the oldest selection is replaced
                    selected.add(simpleData.getUid());
                    selected.remove(0);
                }
                // In single mode this fires on every click, including one that clears the choice.
                if (owner.maxSelection == 1) {
                    owner.singleSelection.setValue(Boolean.TRUE);
                }
                // A full refresh is needed because a replacement changes two rows at once.
                itemAdapter.notifyDataSetChanged();
            }
        };
        // maxSelection is a public field, so callers can lower this default of 100 after
        // construction.
        this.maxSelection = 100;
        this.dataList = new ArrayList<>();
        this.singleSelection = new MutableLiveData<>();
        // The adapter starts on an empty list and is handed the caller's list just after, which
        // also replaces the empty dataList set above.
        this.adapter = new ItemAdapter(items, R.layout.item_simple_data_picker, callbacks);
        this.dataList = arrayList;
        this.adapter.setItems(arrayList);
        // LiveData.setValue must run on the main thread, so this view model has to be built there.
        this.adapterLive.setValue(this.adapter);
    }
}
