/*
 * Holds the membership screen state: a Chain loaded through Chain.ChainStore.loadChain when the
 * view model is built, plus two Boolean events that are also reachable under the names the toolbar
 * binding posts to.
 */
package app.membership5;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.Chain;
import app.observers.AvailableFeaturesViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipViewModel extends AvailableFeaturesViewModel {
    public final MutableLiveData<Boolean> isError;
    public final MutableLiveData<Boolean> isLoading6;
    public final MutableLiveData<Chain> membership;
    /** The write-feedback button's event, isLoading6 under the name the toolbar binding posts. */
    public final MutableLiveData<Boolean> primaryClick;
    /** The call-support button's event, isError under the name the toolbar binding posts. */
    public final MutableLiveData<Boolean> actionClick;

    public MembershipViewModel(Application application) {
        super(application);
        this.membership = new MutableLiveData<>();
        this.isLoading6 = new MutableLiveData<>();
        this.isError = new MutableLiveData<>();
        // The aliases must be assigned after the fields they copy, or they would stay null; each
        // pair is one LiveData, so posting under either name notifies the observers of both.
        this.primaryClick = this.isLoading6;
        this.actionClick = this.isError;
        Intrinsics.checkNotNullParameter(application, "application");
        Application application2 = getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
        // The chain is loaded during construction on the thread that builds the view model, before
        // any observer attaches.
        this.membership.setValue(Chain.ChainStore.loadChain(application2));
    }
}
