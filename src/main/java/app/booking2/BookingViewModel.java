/*
 * Holds the booking screen's state as LiveData: four one-shot Boolean events that the booking
 * observers turn into screen launches, plus the selected gym, room options and start and end
 * dates. The constructor restores a previously stored gym for the visit-booking screen.
 */
package app.booking2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.Gym;
import app.model.RoomData;
import app.model.GymId;
import app.observers.AvailableFeaturesViewModel;
import app.ui.common.DateTime;
import app.ui.common.GymScreen;

import kotlin.jvm.internal.Intrinsics;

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
      Gym.GymStorage storage = Gym.storage;
      Application app = getApplication();
      Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
      GymScreen source = GymScreen.VisitBookingGym;
      // The getClass call throws NullPointerException if Gym.storage is null, before the static
      // load runs.
      storage.getClass();
      GymId gym = Gym.GymStorage.loadGym(app, source);
      // With no stored gym, selectedGym stays unset and observers see null.
      if (gym != null) {
         this.selectedGym.setValue(gym);
      }
   }

   public final void clearPickerEvents() {
      // Null is the idle state: both booking observers ignore null, so resetting all four events
      // consumes whichever one fired.
      this.gymPickerEvent.setValue(null);
      this.datePickerEvent.setValue(null);
      this.roomPickerEvent.setValue(null);
      this.userActivityEvent.setValue(null);
   }
}
