/*
 * Loads the gym list for the chain saved on the device and lets the user pick gyms from it. The
 * constructor builds an ItemAdapter whose callbacks draw each gym row and toggle its uid in
 * selectedIds. It then queues a GymList request filtered by training format and room type, and
 * publishes the adapter through adapterLiveData. The reply is routed to a CallbackRouter built
 * with this view model. selectedIds is the shared state: row drawing, getSelectedGyms and the
 * comparators that take this view model all read it.
 */
package app.gym.picker;

import com.android.volley.Response;
import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.nfg.fizkult.R;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.ui.common.ItemAdapter;
import app.observers.AvailableFeaturesViewModel;
import app.callbacks.CallbackRouter;
import app.model.Chain;
import app.model.Gym;
import app.model.GymListRequest;
import app.model.RoomType;
import app.model.Segment;
import app.model.TrainingFormat;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import com.google.gson.reflect.TypeToken;

public final class GymPickerViewModel extends AvailableFeaturesViewModel {
    public final ItemAdapter adapter;
    public final MutableLiveData<ItemAdapter> adapterLiveData;
    public ArrayList<Gym> gyms;
    public ArrayList<Gym> filteredGyms;
    /**
     * Selection cap; with the default of 1, each tap replaces the choice and signals
     * singleSelectDone.
     */
    public int maxSelection;
    /**
     * Uids in the order they were picked; the oldest sits at index 0 and is the one dropped when
     * the cap is reached.
     */
    public ArrayList<String> selectedIds;
    public final MutableLiveData<Boolean> singleSelectDone;

    public GymPickerViewModel(Application application, TrainingFormat trainingFormat, RoomType roomType) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.maxSelection = 1;
        this.selectedIds = new ArrayList<>();
        this.gyms = new ArrayList<>();
        this.filteredGyms = new ArrayList<>();
        this.adapterLiveData = new MutableLiveData<>();
        this.singleSelectDone = new MutableLiveData<>();
        ArrayList items = new ArrayList<>();
        ItemAdapter.ItemCallbacks itemCallbacks = new ItemAdapter.ItemCallbacks() {
            @Override
            public final void onBind(View view, Object obj, int position, ItemAdapter adapter) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Gym gym = (Gym) obj;
                ((TextView) view.findViewById(R.id.title)).setText(gym.getName());
                ((TextView) view.findViewById(R.id.tvDivisionTitle)).setText(gym.getSegment() != null ? gym.getSegment().getName() : null);
                // For example, rows with segments A, A, B show the title on rows 0 and 2 and hide
                // it on row 1; 8 and 0 are View.GONE and View.VISIBLE.
                Segment segment = gym.getSegment();
                // The division title is hidden for an empty segment name and repeated only when the segment changes.
                if (segment != null ? Intrinsics.areEqual(segment.getName(), "") : false) {
                    ((TextView) view.findViewById(R.id.tvDivisionTitle)).setVisibility(8);
                } else if (position > 0) {
                    Segment segment2 = ((Gym) adapter.getItems().get(position - 1)).getSegment();
                    String name = segment2 != null ? segment2.getName() : null;
                    Segment segment3 = gym.getSegment();
                    if (Intrinsics.areEqual(name, segment3 != null ? segment3.getName() : null)) {
                        ((TextView) view.findViewById(R.id.tvDivisionTitle)).setVisibility(8);
                    } else {
                        ((TextView) view.findViewById(R.id.tvDivisionTitle)).setVisibility(0);
                    }
                } else {
                    ((TextView) view.findViewById(R.id.tvDivisionTitle)).setVisibility(0);
                }
                ((TextView) view.findViewById(R.id.tvAddress)).setText(gym.getAddress());
                // The icon is reset to the gray circle before the selected check because row views
                // are reused and may still show an earlier state.
                Application app = GymPickerViewModel.this.getApplication();
                ((ImageView) view.findViewById(R.id.imgSelected)).setImageDrawable(ContextCompat.getDrawable(app, R.drawable.ic_circle_gray));
                if (GymPickerViewModel.this.selectedIds.contains(gym.getUid())) {
                    ((ImageView) view.findViewById(R.id.imgSelected)).setImageDrawable(ContextCompat.getDrawable(GymPickerViewModel.this.getApplication(), R.drawable.ic_ok_filled));
                }
            }

            @Override
            public final void onItemClick(View view, Object obj, int position, ItemAdapter adapter) {
                Gym gym = (Gym) obj;
                GymPickerViewModel owner = GymPickerViewModel.this;
                // For example, with maxSelection 2 and [a, b] selected, tapping c gives [a, b, c]
                // and then [b, c]; tapping b again removes it.
                if (owner.selectedIds.contains(gym.getUid())) {
                    owner.selectedIds.remove(gym.getUid());
                } else if (owner.selectedIds.size() >= owner.maxSelection) {
                    owner.selectedIds.add(gym.getUid());
                    owner.selectedIds.remove(0);
                } else {
                    owner.selectedIds.add(gym.getUid());
                }
                // In single-select mode the signal fires on every tap, including one that clears
                // the selection.
                if (owner.maxSelection == 1) {
                    owner.singleSelectDone.setValue(Boolean.TRUE);
                }
                // Every row is redrawn, since the tap can also change the icon of a gym that was
                // just dropped.
                adapter.notifyDataSetChanged();
            }
        };
        this.adapter = new ItemAdapter(items, R.layout.item_gym_picker, itemCallbacks);
        this.isLoading.set(true);
        Application app = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
        // With no saved chain, the request body stays null and the format and room filters are not
        // applied.
        Chain chain = Chain.ChainStore.loadChain(app);
        GymListRequest gymListRequest = chain != null ? new GymListRequest(chain.getCode(), null, 6) : null;
        if (gymListRequest != null) {
            gymListRequest.setType(trainingFormat);
        }
        if (gymListRequest != null) {
            gymListRequest.setRoomType(roomType);
        }
        TypeToken type = new ProductList();
        RequestType requestType = RequestType.GymList;
        Type listType = type.getType();
        Intrinsics.checkNotNullExpressionValue(listType, "type");
        CallbackRouter router = new CallbackRouter(5, this);
        Response.ErrorListener refreshCallback = this.refreshCallback;
        ApiRequest apiRequest = new ApiRequest<>(app, requestType, listType, gymListRequest, router, refreshCallback);
        App.AppAccessors.getRequestQueue().add(apiRequest);
        // The adapter is published before any reply arrives, so observers first get it with an
        // empty item list.
        this.adapterLiveData.setValue(this.adapter);
    }

    /**
     * Walks gyms, not the selection, so the result follows list order rather than pick order and
     * omits uids that match no loaded gym.
     */
    public final ArrayList<Gym> getSelectedGyms() {
        Iterable list = this.gyms;
        Collection arrayList = new ArrayList<>();
        for (Object obj : list) {
            if (this.selectedIds.contains(((Gym) obj).getUid())) {
                arrayList.add(obj);
            }
        }
        return new ArrayList<>(arrayList);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Drops pending requests tagged with RequestType.GymList once the view model is cleared.
        App.AppAccessors.getRequestQueue().cancelAll(RequestType.GymList);
    }
}
