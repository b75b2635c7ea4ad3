/*
 * Holds the employee list for a booking screen and the service-kind tags used to filter it, and
 * publishes the filtered result through LiveData. The constructor queues two network requests on
 * the app-wide request queue right away: one for the employees of the given gym and one for the
 * service kinds. Their response callbacks are created with this view model. applyFilters always
 * starts from the raw employees field, then applies the current service-kind tags and searchQuery,
 * and publishes a result, so it must be called again whenever any of those three inputs changes.
 * It uses setValue, so it must run on the main thread.
 */
package app.data.lists;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.callbacks2.MultiCallback;

import kotlin.text.StringsKt;

import app.callbacks.ResponseCallback;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import app.model.Employee;
import app.model.EmployeeCategory;
import app.model.EmployeeListForBooking;
import app.model.Tag;

import kotlin.jvm.internal.Intrinsics;

import app.observers.AvailableFeaturesViewModel;

public final class EmployeeListViewModel extends AvailableFeaturesViewModel {

    /**
     * Free-text name filter read only by applyFilters. Null or empty turns off name filtering, and
     * assigning it does not refresh the list by itself.
     */
    public String searchQuery;
    /**
     * Unfiltered source list. applyFilters never changes it and always filters from it, so each
     * pass covers the full set rather than the previous result.
     */
    public ArrayList<Employee> employees = new ArrayList<>();
    /**
     * Receives the filtered list. This can be the same instance as employees when no filter is
     * active.
     */
    public final MutableLiveData<ArrayList<Employee>> employeesLiveData = new MutableLiveData<>();
    /**
     * The enabled flags on these tags drive the category filter. While the value is still null,
     * the category filter is skipped entirely.
     */
    public final MutableLiveData<ArrayList<Tag>> serviceKindsLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    /**
     * Only application and gymUid are null-checked; token and source go into the request body
     * unchecked. Constructing the view model starts both requests.
     */
    public EmployeeListViewModel(Application application, String gymUid, String token, String source) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gymUid, "gymUid");
        // Loading is flagged and the error flag cleared before any request is sent, so observers
        // see a busy, error-free state from construction onward.
        this.isLoading.set(true);
        this.hasError.set(false);
        EmployeeListForBooking employeeListForBooking = new EmployeeListForBooking(gymUid, token, source);
        GiftList giftList = new GiftList();
        Application application2 = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "getApplication()");
        // GiftList and OrderStepList are used here only to get the reflective Type that each
        // request uses to parse its response.
        Type employeesType = giftList.getType();
        Intrinsics.checkNotNullExpressionValue(employeesType, "type");
        // The employee request sends gymUid, token and source as its body. this.refreshCallback is
        // passed to both requests.
        ApiRequest employeesRequest = new ApiRequest<>(application2, RequestType.EmployeeListForBooking, employeesType, employeeListForBooking, new MultiCallback(29, this), this.refreshCallback);
        App.AppAccessors.getRequestQueue().add(employeesRequest);
        this.isLoading.set(true);
        OrderStepList orderStepList = new OrderStepList();
        Application application3 = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application3, "getApplication()");
        Type serviceKindsType = orderStepList.getType();
        Intrinsics.checkNotNullExpressionValue(serviceKindsType, "type");
        // The service-kinds request sends no body.
        ApiRequest serviceKindsRequest = new ApiRequest<>(application3, RequestType.ServiceKindsList, serviceKindsType, null, new ResponseCallback(2, this), this.refreshCallback);
        App.AppAccessors.getRequestQueue().add(serviceKindsRequest);
    }

    /**
     * Category filtering runs first, then the name search. Example: with tag A enabled and tag B
     * disabled, an employee whose only category is B is dropped and one with A is kept; if no tag
     * is enabled, every employee passes this stage.
     */
    public final void applyFilters() {
        ArrayList<Employee> filteredEmployees = this.employees;
        ArrayList<Tag> serviceKinds = this.serviceKindsLiveData.getValue();
        if (serviceKinds != null) {
            // The category filter is active only if at least one tag is enabled. An empty tag list
            // or all-disabled tags let every employee through.
            boolean serviceKindsFilterEnabled = false;
            for (Tag serviceKind : serviceKinds) {
                if (serviceKind.isEnabled()) {
                    serviceKindsFilterEnabled = true;
                    break;
                }
            }
            if (serviceKindsFilterEnabled) {
                ArrayList<Employee> matchingEmployees = new ArrayList<>();
                for (Employee employee : filteredEmployees) {
                    ArrayList<EmployeeCategory> categoryList = employee.getCategoryList();
                    boolean hasSelectedCategory = false;
                    // Once the filter is active, an employee whose category list is null never
                    // matches.
                    if (categoryList != null) {
                        for (EmployeeCategory category : categoryList) {
                            for (Tag serviceKind : serviceKinds) {
                                // A category matches when its service kind equals the uid of an
                                // enabled tag. Intrinsics.areEqual treats two nulls as equal.
                                if (serviceKind.isEnabled() && Intrinsics.areEqual(category.getServiceKind(), serviceKind.getUid())) {
                                    hasSelectedCategory = true;
                                    break;
                                }
                            }
                            // Stops at the first matching category, so each employee is added at
                            // most once.
                            if (hasSelectedCategory) {
                                break;
                            }
                        }
                    }
                    if (hasSelectedCategory) {
                        matchingEmployees.add(employee);
                    }
                }
                filteredEmployees = new ArrayList<>(matchingEmployees);
            }
        }
        String query = this.searchQuery;
        // Case-insensitive substring match using the default locale, tried on the first name and
        // then the last name. Example: query "ann" keeps "Anna" through the first name and a last
        // name "Hannon" through the last-name check.
        if (query != null && query.length() > 0) {
            ArrayList<Employee> matchingEmployees = new ArrayList<>();
            for (Employee employee : filteredEmployees) {
                String firstName = employee.getFirstName();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // Assumes getFirstName returns a non-null string; calling toLowerCase on null
                // would throw here. The same holds for getLastName below.
                String lowerCase = firstName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                String lowerCase2 = query.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                // The last name is checked only when the first name does not contain the query.
                if (!StringsKt.contains(lowerCase, lowerCase2, false)) {
                    String lastName = employee.getLastName();
                    Locale locale3 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale3, "getDefault()");
                    String lowerCase3 = lastName.toLowerCase(locale3);
                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(locale)");
                    Locale locale4 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale4, "getDefault()");
                    String lowerCase4 = query.toLowerCase(locale4);
                    Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase(locale)");
                    if (!StringsKt.contains(lowerCase3, lowerCase4, false)) {
                        // Neither name contains the query, so this employee is skipped.
                        continue;
                    }
                }
                matchingEmployees.add(employee);
            }
            filteredEmployees = new ArrayList<>(matchingEmployees);
        }
        this.employeesLiveData.setValue(filteredEmployees);
    }
}
