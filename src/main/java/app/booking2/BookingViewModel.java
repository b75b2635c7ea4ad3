package app.booking2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.GymModel;
import app.model.RoomData;
import app.model.GymId;
import app.observers.AvailableFeaturesViewModel;
import app.ui.common.DateTime;
import app.ui.common.GymSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the Boolean picker events and the current booking choices. The observers act on TRUE or
 * non-null values, so a cleared event does nothing.
 */
public final class BookingViewModel extends AvailableFeaturesViewModel {
   public final MutableLiveData<Boolean> gymPickerEvent = new MutableLiveData<>();
   public final MutableLiveData<Boolean> datePickerEvent = new MutableLiveData<>();
   public final MutableLiveData<Boolean> roomPickerEvent = new MutableLiveData<>();
   public final MutableLiveData<Boolean> userActivityEvent = new MutableLiveData<>();
   public final MutableLiveData<GymId> selectedGym = new MutableLiveData<>();
   public final MutableLiveData<RoomData> roomTypeOptions = new MutableLiveData<>();
   public final MutableLiveData<DateTime> startDate = new MutableLiveData<>();
   public final MutableLiveData<DateTime> endDate = new MutableLiveData<>();

   public BookingViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      GymModel.GymStorage storage = GymModel.storage;
      Application app = getApplication();
      Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
      GymSource source = GymSource.VisitBookingGym;
      storage.getClass();
      // Restores the gym saved for the visit-booking source; with none saved, selectedGym starts
      // without a value.
      GymId gym = GymModel.GymStorage.getSelectedGym(app, source);
      if (gym != null) {
         this.selectedGym.j(gym);
      }
   }

   /**
    * Resets all four events together, so handling one picker also drops any other pending picker
    * request.
    */
   public final void clearPickerEvents() {
      this.gymPickerEvent.j(null);
      this.datePickerEvent.j(null);
      this.roomPickerEvent.j(null);
      this.userActivityEvent.j(null);
   }
}
