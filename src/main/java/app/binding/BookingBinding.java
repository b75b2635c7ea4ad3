/*
 * Binds a room-rental card to a RoomRentViewModel and turns clicks on it into view-model events or
 * a booking request. Changes to the loading, error, club and selected-room values reach l(), which
 * ORs one bit per source into dirtyFlags. g() then takes a snapshot of those bits under the lock,
 * clears them and recomputes only the view properties whose mask contains a dirty bit. Setting a
 * view model or invalidating sets bits that every mask includes, so all views are recomputed.
 * Clicks on the card and its button reach onItemClick through two PositionClickListener instances
 * that are told apart by id.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nfg.fizkult.R;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.widgets.ActionCard;
import hammer.system.onsport.widgets.EmptyView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import app.model.BookingRegistration;
import app.model.BookingRegistrationRequestObject;
import app.model.EventDetails;
import app.model.Profile;
import app.model.RoomData;
import app.model.RoomRent;
import app.model.RoomRentData;
import app.model.GymId;
import app.roomrent.RequestCallback;
import app.roomrent.ResultDispatcher;
import app.roomrent.RoomRentViewModel;
import app.ui.common.DateTime;
import kotlin.collections.CollectionsKt;
import util.PriceFormatter;
import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookingBinding extends ActionCardBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Slots 9 to 11 of the 12-slot view array are views found by id rather than by binding tags;
     * the constructor passes slot 9 to the superclass and reads 10 and 11 into locals.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefresh, 9);
        sViewsWithIds.put(R.id.anchor, 10);
        sViewsWithIds.put(R.id.clAction, 11);
    }

    /**
     * Bit 1 is the loading flag, 2 the error flag, 4 the club, 8 the selected room, 16 the view
     * model and 32 a full rebind; higher bits are only set inside g() while it runs.
     */
    public long dirtyFlags;
    public final ProgressBar progressBar;
    public final EmptyView emptyView;
    /**
     * Ids 1 and 2 select the branch of onItemClick: 1 handles the card click, 2 the button click.
     */
    public final PositionClickListener refreshListener;
    public final PositionClickListener bookingListener;

    @Override
    public final void g() {
        long flags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoomRentViewModel viewModel = this.viewModel;
        boolean useDefaultTitle = true;
        boolean showDefaultTitle = false;
        boolean buttonEnabled;
        int contentVisibility;
        int emptyVisibility;
        String clubName;
        boolean clubNameMissing;
        float buttonAlpha;
        String price;
        int priceVisibility;
        int progressVisibility;
        if ((63 & flags) != 0) {
            if ((flags & 49) != 0) {
                ObservableBoolean loadingFlag = viewModel != null ? viewModel.isLoading : null;
                // Index 0 matches case 0 in l, where this flag's changes set bit 1; the error,
                // club and room sources below use indexes 1 to 3 the same way.
                y(0, loadingFlag);
                boolean loading;
                if (loadingFlag != null) {
                    loading = loadingFlag.get();
                } else {
                    loading = false;
                }
                if ((49 & flags) != 0) {
                    long extra;
                    if (loading) {
                        flags |= 32768;
                        extra = 524288;
                    } else {
                        flags |= 16384;
                        extra = 262144;
                    }
                    flags |= extra;
                }
                // Loading shows the progress bar (0 is VISIBLE), hides both lists (8 is GONE) and
                // disables the button; with loading false, or no view model, the reverse holds.
                buttonEnabled = !loading;
                progressVisibility = loading ? 0 : 8;
                contentVisibility = loading ? 8 : 0;
            } else {
                contentVisibility = 0;
                buttonEnabled = false;
                progressVisibility = 0;
            }
            if ((flags & 50) != 0) {
                ObservableBoolean errorFlag;
                if (viewModel != null) {
                    errorFlag = viewModel.hasError;
                } else {
                    errorFlag = null;
                }
                y(1, errorFlag);
                boolean error;
                if (errorFlag != null) {
                    error = errorFlag.get();
                } else {
                    error = false;
                }
                if ((flags & 50) != 0) {
                    flags |= error ? 2048 : 1024;
                }
                // The empty view is shown only while hasError is true; a null view model counts as
                // no error.
                emptyVisibility = error ? 0 : 8;
            } else {
                emptyVisibility = 0;
            }
            if ((flags & 52) != 0) {
                LiveData<GymId> club = viewModel != null ? viewModel.club : null;
                x(2, club);
                GymId clubData = club != null ? club.getValue() : null;
                clubName = clubData != null ? clubData.getName() : null;
                // A null LiveData, a null GymId and a null name all count as missing, which leads
                // to the default title.
                clubNameMissing = clubName == null;
                if ((52 & flags) != 0) {
                    flags |= clubNameMissing ? 128 : 64;
                }
            } else {
                clubName = null;
                clubNameMissing = false;
            }
            if ((flags & 56) != 0) {
                LiveData<RoomRent> selectedRoom = viewModel != null ? viewModel.selectedRoom : null;
                x(3, selectedRoom);
                RoomRent room = selectedRoom != null ? selectedRoom.getValue() : null;
                boolean hasRoom = room != null;
                if ((flags & 56) != 0) {
                    flags |= hasRoom ? 8192 : 4096;
                }
                List<RoomRentData> items = room != null ? room.getRooms() : null;
                // Without a selected room the button is drawn at half opacity; whether it can be
                // pressed depends only on the loading flag.
                buttonAlpha = hasRoom ? 1.0f : 0.5f;
                // Only the first room entry feeds the price; an empty or null list gives no price.
                RoomRentData first = items != null ? (items.size() <= 0 ? null : items.get(0)) : null;
                Float priceValue = first != null ? first.getPrice() : null;
                // safeUnbox turns a null price into 0, so the formatter always gets a number,
                // while the texts are hidden because hasPrice is false. For example, a first entry
                // priced 1500 gives formatPrice(1500.0f, context, true) with both texts visible.
                float amount = safeUnbox(priceValue);
                boolean hasPrice = priceValue != null;
                if ((flags & 56) != 0) {
                    flags |= hasPrice ? 512 : 256;
                }
                price = PriceFormatter.formatPrice(amount, getRoot().getContext(), true);
                priceVisibility = hasPrice ? 0 : 8;
            } else {
                price = null;
                priceVisibility = 0;
                buttonAlpha = 0.0f;
            }
        } else {
            price = null;
            clubName = null;
            priceVisibility = 0;
            contentVisibility = 0;
            buttonEnabled = false;
            buttonAlpha = 0.0f;
            clubNameMissing = false;
            emptyVisibility = 0;
            progressVisibility = 0;
        }
        // Bit 64 is set above only when the club has a name, so isEmpty is called only on a
        // non-null name.
        boolean clubNameEmpty = (flags & 64) != 0 && clubName != null ? clubName.isEmpty() : false;
        if ((flags & 52) != 0) {
            // Without a club name the card falls back to the default title.
            if (!clubNameMissing) {
                // A present but empty name also falls back: "" gives useDefaultTitle true and the
                // title "Choose gym", while "Central" is shown as it is.
                useDefaultTitle = clubNameEmpty;
            }
            if ((flags & 52) != 0) {
                flags |= useDefaultTitle ? 131072 : 65536;
            }
            showDefaultTitle = useDefaultTitle;
        }
        String title = ((52 & flags) != 0) ? showDefaultTitle ? "Choose gym" : clubName : null;
        // Bit 32 is set only by the constructor and invalidateAll, so the listeners are attached
        // on the first pass and after a full invalidation, not on every change.
        if ((32 & flags) != 0) {
            this.actionCard.setOnClickListener(this.refreshListener);
            this.actionButton.setOnClickListener(this.bookingListener);
        }
        if ((52 & flags) != 0) {
            this.actionCard.setTitleText(title);
        }
        if ((flags & 56) != 0) {
            // View.setAlpha exists only from API level 11, hence the check.
            if (getBuildSdkInt() >= 11) {
                this.actionButton.setAlpha(buttonAlpha);
            }
            // Price and subtitle share one visibility, so both appear or hide together.
            TextViewBindingAdapter.setText(this.priceText, price);
            this.priceText.setVisibility(priceVisibility);
            this.subtitleText.setVisibility(priceVisibility);
        }
        // Both lists share contentVisibility and are hidden together while loading.
        if ((flags & 49) != 0) {
            this.actionButton.setEnabled(buttonEnabled);
            this.progressBar.setVisibility(progressVisibility);
            this.rvRooms.setVisibility(contentVisibility);
            this.rvWeekView.setVisibility(contentVisibility);
        }
        if ((flags & 50) != 0) {
            this.emptyView.setVisibility(emptyVisibility);
        }
    }

    public BookingBinding(DataBindingComponent dataBindingComponent, View view) {
        // Slots 0 to 8 come from the layout's binding tags and 9 to 11 from sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private BookingBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass receives slots 1, 8, 7, 3, 2, 9 and 6 in that order; slots 4 and 5 are
        // kept here as the progress bar and empty view.
        super(dataBindingComponent, view, (ActionCard) bindings[1], (Button) bindings[8], (TextView) bindings[7], (RecyclerView) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[9], (TextView) bindings[6]);
        this.dirtyFlags = -1;
        View anchorView = (View) bindings[10];
        ConstraintLayout actionLayout = (ConstraintLayout) bindings[11];
        // Clears the tags that carried the layout's binding markers now that the views are mapped.
        this.actionCard.setTag(null);
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.emptyView = (EmptyView) bindings[5];
        this.emptyView.setTag(null);
        this.priceText.setTag(null);
        this.rvRooms.setTag(null);
        this.rvWeekView.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.refreshListener = new PositionClickListener(this, 1);
        this.bookingListener = new PositionClickListener(this, 2);
        // Bit 32 is part of every mask in g(), so the first pass binds all views and attaches the
        // listeners.
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                ObservableBoolean loadingFlag = (ObservableBoolean) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = 1 | this.dirtyFlags;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                ObservableBoolean errorFlag = (ObservableBoolean) object;
                return onChangeErrorState(fieldId);
            }
            case 2: {
                LiveData club = (LiveData) object;
                return onChangeGymState(fieldId);
            }
            case 3: {
                LiveData selectedRoom = (LiveData) object;
                return onChangeBookingState(fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setViewModel(RoomRentViewModel viewModel) {
        // The field is set before the bit, so the next g() reads the new model. Bit 16 is in masks
        // 49, 50, 52 and 56, so every view is recomputed from it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = 16 | this.dirtyFlags;
        }
        e();
        n();
    }

    /**
     * Bit 2 drives only mask 50, the empty view.
     */
    public final boolean onChangeErrorState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = 2 | this.dirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 drives only mask 52, the card title.
     */
    public final boolean onChangeGymState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = 4 | this.dirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 drives only mask 56: button alpha, price and subtitle.
     */
    public final boolean onChangeBookingState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = 8 | this.dirtyFlags;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(View view, int position) {
        switch (position) {
            case 1: {
                RoomRentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.noClubEvent.setValue(Boolean.TRUE);
                }
                return;
            }
            case 2: {
                RoomRentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Profile profile = viewModel.availability.getValue();
                    // An unauthorized profile stops here with refreshDone set and no request; a
                    // null profile or status does not count as unauthorized and goes on.
                    if ((profile != null ? profile.getStatus() : null) == Profile.ProfileStatus.unauthorized) {
                        viewModel.refreshDone.setValue(Boolean.TRUE);
                        return;
                    }
                    GymId club = viewModel.club.getValue();
                    String clubId = club != null ? club.getUid() : null;
                    // A request is built only with a non-empty club uid and a selected room;
                    // otherwise the click is ignored.
                    if (clubId != null && clubId.length() != 0) {
                        LiveData selectedRoom = viewModel.selectedRoom;
                        if (selectedRoom.getValue() != null) {
                            // Set before queueing: through bit 1 it disables the button and shows
                            // the progress bar on the next pass.
                            viewModel.isLoading.set(true);
                            String[] strArr = new String[1];
                            RoomRent room = (RoomRent) selectedRoom.getValue();
                            ArrayList<RoomRentData> items;
                            RoomRentData first;
                            // The service id comes from the first room entry; with no room or no
                            // entries the one-item list holds null.
                            if (room != null && (items = room.getRooms()) != null && (first = CollectionsKt.firstOrNull(items)) != null) {
                                strArr[0] = first.getServiceId();
                            } else {
                                strArr[0] = null;
                            }
                            ArrayList<String> itemIds = CollectionsKt.arrayListOf(strArr);
                            RoomRent roomForData = (RoomRent) selectedRoom.getValue();
                            ArrayList<RoomRentData> dataItems;
                            RoomRentData firstData;
                            RoomData roomData;
                            String roomId;
                            // The room id also comes from the first entry and stays null if the
                            // entry or its RoomData is absent.
                            if (roomForData != null && (dataItems = roomForData.getRooms()) != null
                                    && (firstData = CollectionsKt.firstOrNull(dataItems)) != null
                                    && (roomData = firstData.getRoom()) != null) {
                                roomId = roomData.getUid();
                            } else {
                                roomId = null;
                            }
                            RoomRent roomForStart = (RoomRent) selectedRoom.getValue();
                            DateTime startDate = roomForStart != null ? roomForStart.getStartDate() : null;
                            RoomRent roomForEnd = (RoomRent) selectedRoom.getValue();
                            DateTime endDate = roomForEnd != null ? roomForEnd.getEndDate() : null;
                            // One event carries the service ids, a null second field, the room id
                            // and the room's start and end dates, each read afresh from
                            // selectedRoom.
                            ArrayList<EventDetails> events = CollectionsKt.arrayListOf(new EventDetails[]{new EventDetails(itemIds, null, roomId, startDate, endDate)});
                            BookingRegistrationRequestObject requestObject = new BookingRegistrationRequestObject(clubId, events);
                            Application application = viewModel.getApplication();
                            Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                            ApiRequest request = new ApiRequest<>(application, RequestType.BookingRegistration, BookingRegistration.class, requestObject, new ResultDispatcher(0, viewModel), new RequestCallback(viewModel));
                            RequestQueue requestQueue = App.requestQueue;
                            // The request is sent only once it is added to the app-wide Volley
                            // queue.
                            App.AppAccessors.getRequestQueue().add(request);
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 instead of ORing is enough, since 32 alone selects every mask.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; false tells the caller that this layout does
        // not use the variable.
        if (BR.viewModel == variableId) {
            setViewModel((RoomRentViewModel) variable);
            return true;
        }
        return false;
    }
}
