/*
 * A view model on AvailableFeaturesViewModel that adds one LiveData holding a MembershipHistory
 * list, which has no value until something sets it.
 */
package app.items;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.MembershipHistory;

import app.observers.AvailableFeaturesViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemsViewModel extends AvailableFeaturesViewModel {
   public final MutableLiveData<ArrayList<MembershipHistory>> items = new MutableLiveData<>();

   public ItemsViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
   }
}
