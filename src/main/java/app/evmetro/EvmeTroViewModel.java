/*
 * Holds the loan screen's live state: the loan groups, the selected group, the selected price item
 * and a loading flag. All four are created empty in the constructor before the superclass
 * availability refresh runs. When the view model is cleared, it drops the selected group, unmarks
 * every detail row of every group, then drops the group list itself.
 */
package app.evmetro;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.model.BankLoan;
import app.model.BankLoanDetails;
import app.model.MembershipPriceItem;
import app.observers.AvailableFeaturesViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class EvmeTroViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<ArrayList<BankLoan>> groups;
    public final MutableLiveData<MembershipPriceItem> selectedLoan;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<BankLoan> selectedGroup;

    @Override
    public void onCleared() {
        super.onCleared();
        this.selectedGroup.setValue(null);
        // The flags are reset on the detail objects themselves, so anything still holding them
        // sees them as unselected; a null group list skips this loop.
        Iterable iterable = (Iterable) this.groups.getValue();
        if (iterable != null) {
            for (Object o : iterable) {
                BankLoan group = (BankLoan) o;
                Iterable details = group.getDetails();
                Iterator iterator = details.iterator();
                while (iterator.hasNext()) {
                    ((BankLoanDetails) iterator.next()).enabled = false;
                }
            }
        }

        this.groups.setValue(null);
        Log.e("EvmeTroVM", "View model cleared");
    }

    public EvmeTroViewModel(Application application) {
        super(application);

        this.groups = new MutableLiveData<>();
        this.selectedGroup = new MutableLiveData<>();
        this.selectedLoan = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();

        Intrinsics.checkNotNullParameter(application, "application");

        refreshAvailability();
    }
}
