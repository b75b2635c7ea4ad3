/*
 * Loads one employee's data as soon as it is constructed. The constructor checks that the
 * application and id are non-null, creates the LiveData fields, and queues an EmployeeInfo request
 * for the id. A ResponseCallback of kind 1 handles the reply for this model, and failures go to
 * the inherited refreshCallback.
 */
package app.viewmodel3;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.callbacks.ResponseCallback;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.Employee;
import app.model.EmployeeInfoRequestObject;
import app.model.GymId;

import ui.navigation.Screen;

import kotlin.jvm.internal.Intrinsics;

import app.observers.AvailableFeaturesViewModel;

public final class EmployeeViewModel extends AvailableFeaturesViewModel {
    public final String employeeId;
    public final MutableLiveData<Employee> employee;
    public GymId gym;
    public final MutableLiveData<Screen> screen;

    public EmployeeViewModel(Application application, String str) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(str, "employeeId");
        this.employeeId = str;
        this.employee = new MutableLiveData<>();
        this.screen = new MutableLiveData<>();
        // The LiveData fields are created before this request is queued, so they exist by the time
        // the callback receives this model.
        App.AppAccessors.getRequestQueue().add(new ApiRequest(getApplication(), RequestType.EmployeeInfo, new GymDataTypeToken().getType(), new EmployeeInfoRequestObject(str), new ResponseCallback(1, this), this.refreshCallback));
        // The availability refresh runs right after the request is queued and does not wait for
        // its reply.
        refreshAvailability();
    }
}
