/*
 * Holds a gym list given at construction and the gym chosen from it, both as LiveData; the
 * constructor rejects null arguments and seeds gyms, while selectedGym starts unset until
 * something sets it.
 */
package app.gyms2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.MembershipGym;
import app.observers.AvailableFeaturesViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GymListViewModel extends AvailableFeaturesViewModel {
   public final MutableLiveData<ArrayList<MembershipGym>> gyms = new MutableLiveData<>();
   public final MutableLiveData<MembershipGym> selectedGym = new MutableLiveData<>();

   public GymListViewModel(Application application, ArrayList<MembershipGym> gymList) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(gymList, "gymList");
      this.gyms.setValue(gymList);
   }
}
