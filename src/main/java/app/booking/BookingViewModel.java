/*
 * Holds the state of a personal booking form and the one-shot events that drive its navigation,
 * all as LiveData that the fragment observes. The selection setters keep dependent values in step.
 * Choosing a different gym wipes the date, employee and service; choosing a service recomputes
 * priceText; choosing an employee recomputes summary. Event fields start null and are reset
 * together by clearEvents once an observer has handled one.
 */
package app.booking;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.q_2;

import com.nfg.fizkult.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;

import app.model.Employee;
import app.model.EmployeeCategory;
import app.model.ServiceCategory;
import app.model.ServiceEntry;
import app.model.GymId;
import app.observers.AvailableFeaturesViewModel;
import app.ui.common.DateTime;
import util.PriceFormatter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BookingViewModel extends AvailableFeaturesViewModel {

    /**
     * These are the selection state. Employee, gym, service and date stay until they are replaced
     * or cleared by selectGym, and clearEvents never touches them.
     */
    public final MutableLiveData<Employee> employee = new MutableLiveData<>();
    public final MutableLiveData<GymId> gym = new MutableLiveData<>();
    public final MutableLiveData<ServiceEntry> service = new MutableLiveData<>();
    public final MutableLiveData<String> priceText = new MutableLiveData<>();
    public final MutableLiveData<DateTime> date = new MutableLiveData<>();
    /**
     * These are the event fields. A non-null value means an action is pending and null means none;
     * the observers ignore null.
     */
    public final MutableLiveData<Boolean> openEmployeePicker = new MutableLiveData<>();
    public final MutableLiveData<Boolean> openDatePicker = new MutableLiveData<>();
    /**
     * This text is built by buildEmployeeSummary from the first category of the selected employee.
     */
    public final MutableLiveData<String> summary = new MutableLiveData<>();
    public final MutableLiveData<Boolean> openGymPicker = new MutableLiveData<>();
    public final MutableLiveData<Boolean> openServicePicker = new MutableLiveData<>();
    public final MutableLiveData<Boolean> openSignIn = new MutableLiveData<>();
    public final MutableLiveData<Boolean> openPriceInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> openUserActivity = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showEmptyGymDialog = new MutableLiveData<>();
    public final MutableLiveData<CustomerOrderRequestObject> paymentOrder = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<ServiceEntry>> serviceEntries = new MutableLiveData<>();
    /**
     * Neither clearEvents nor selectGym resets this field, and it is passed unchanged to the
     * service picker.
     */
    public final MutableLiveData<ServiceCategory> serviceDirection = new MutableLiveData<>();

    /**
     * refreshAvailability comes from AvailableFeaturesViewModel and runs once for each new
     * instance.
     */
    public BookingViewModel(Application application) {
        super(application);
        refreshAvailability();
    }

    /**
     * Stores the employee and derives summary from the first entry of its category list: the
     * category name if it is non-empty, then its service kind. A null employee, a null or empty
     * list, or a category with neither field gives an empty summary.
     */
    public final void buildEmployeeSummary(Employee entry) {
        StringBuilder sb;
        this.employee.setValue(entry);
        String str = "";
        if (entry != null) {
            ArrayList categoryList = entry.getCategoryList();
            if (categoryList != null) {
                EmployeeCategory employeeCategory = (EmployeeCategory) CollectionsKt.firstOrNull(categoryList);
                if (employeeCategory != null) {
                    String name = employeeCategory.getName();
                    boolean hasName = true;
                    if (name == null || name.length() == 0) {
                        hasName = false;
                    }
                    if (hasName) {
                        str = "" + employeeCategory.getName();
                    }
                    String serviceKind = employeeCategory.getServiceKind();
                    if ((serviceKind == null || serviceKind.length() == 0) ? false : true) {
                        // With no name part the ", " separator is left out, so a service kind on
                        // its own does not start with a comma.
                        if (str.length() == 0) {
                            sb = q_2.e(str);
                        } else {
                            sb = q_2.e(str);
                            sb.append(", ");
                        }
                        sb.append(employeeCategory.getServiceKind());
                        str = sb.toString();
                    }
                }
            }
        }
        this.summary.setValue(str);
    }

    /**
     * Sets every event field to null. Because setValue notifies active observers at once, each
     * observer sees null and does nothing; setValue must also run on the main thread. Selections
     * are left untouched.
     */
    public final void clearEvents() {
        this.openEmployeePicker.setValue(null);
        this.openDatePicker.setValue(null);
        this.openGymPicker.setValue(null);
        this.openSignIn.setValue(null);
        this.openPriceInfo.setValue(null);
        this.openServicePicker.setValue(null);
        this.paymentOrder.setValue(null);
        this.openUserActivity.setValue(null);
        this.serviceEntries.setValue(null);
        this.showEmptyGymDialog.setValue(null);
    }

    /**
     * Setting the same gym again, compared by equals, keeps the date, employee and service. A
     * different gym, null included, clears them first, so gym observers already see the emptied
     * selection. selectService(null) leaves priceText unchanged.
     */
    public final void selectGym(GymId simpleData) {
        MutableLiveData<GymId> mutableLiveData = this.gym;
        if (!Intrinsics.areEqual(simpleData, mutableLiveData.getValue())) {
            this.date.setValue(null);
            buildEmployeeSummary(null);
            selectService(null);
        }
        mutableLiveData.setValue(simpleData);
    }

    /**
     * Stores the entry and, only when it is non-null, replaces priceText. A null entry just clears
     * service.
     */
    public final void selectService(ServiceEntry serviceEntry) {
        String string;
        this.service.setValue(serviceEntry);
        if (serviceEntry != null) {
            Float price = serviceEntry.getPrice();
            MutableLiveData<String> mutableLiveData = this.priceText;
            Context application = this.getApplication();
            // The free-of-charge text is used when the price is null or zero.
            if (price == null || price == 0f) {
                string = application.getString(R.string.booking_personal_entry_free);
            } else {
                float floatValue = serviceEntry.getPrice().floatValue();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                string = PriceFormatter.formatPrice(floatValue, application, true);
            }
            mutableLiveData.setValue(string);
        }
    }
}
