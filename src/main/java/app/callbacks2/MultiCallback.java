/*
 * Routes Volley responses, Volley errors, swipe-to-refresh gestures and a search-view close to
 * several screens and view models through one class. The constructor stores a numeric kind and a
 * target object, and each callback method switches on the kind, casts the target to the type that
 * kind expects and updates that target's state. A kind only means something to the method whose
 * switch lists it; any other kind falls to that method's default branch, whose cast fails unless
 * the target is of the default type. Most response branches clear the target's loading flag,
 * publish the result through LiveData or observable fields, and several set an error flag when the
 * list is empty.
 */
package app.callbacks2;

import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import account.ClientViewModel;

import app.activation.ActivationViewModel;
import kotlin.comparisons.ComparisonsKt;
import app.balance.history.BalanceHistoryFragment;
import app.balance.history.BalanceHistoryViewModel;
import app.balance.history.TransactionDateComparator;
import app.binding.ListRefreshBinding;
import app.binding.RefreshListBinding4;
import app.binding.SwipeListBinding2;
import app.binding.TabbedListBinding;
import app.booking.picker.BookingDatePickerViewModel;
import app.bonus.BonusFragment;
import app.bonus.BonusViewModel;
import app.catalog2.CatalogViewModel;
import app.catalog2.CourseListFragment;
import app.certificate.CertificateFragment;
import app.certificate.CertificateViewModel;
import app.courses.ui.CourseStatusViewModel;
import account.picker.PackagePriceViewModel;
import app.data.lists.EmployeeListViewModel;
import app.debt.DebtFragment;
import app.debt.DebtViewModel;
import app.history.CourseViewModel;
import app.history.ItemIdGetter;
import app.history.ItemTitleGetter;
import app.model.CertificateActivationResponse;
import app.model.CourseFile;
import app.model.DateListForPreBookingVisit;
import app.model.Debt;
import app.model.FinancialHistory;
import app.model.FinancialHistoryOperation;
import app.model.Service2;
import app.model.TimeRange;
import app.observers.AvailableFeaturesViewModel;
import app.training.TrainingViewModel;
import app.ui.common.DateTime;
import app.ui.common.GymScreen;
import ui.navigation.Screen;

import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.ApiRequestKt;


import com.android.volley.VolleyError;
import com.android.volley.Response;


import util.PriceFormatter;

import kotlin.jvm.internal.Intrinsics;




import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import app.observers.BaseToolbarActivity;
import kotlin.collections.CollectionsKt;

public final class MultiCallback implements Response.Listener, SearchView.OnCloseListener, Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Screen or view model that the callback acts on; its type is fixed by kind and checked only
     * by the cast inside each branch.
     */
    public final Object target;
    /**
     * Selects the branch in each callback method: 14, 16, 19, 26 and any other kind (debts) for
     * onRefresh; 12, 13 and any other kind (activation) for onErrorResponse; 15, 17, 18, 21 to 25,
     * 28 and any other kind (employees) for onResponse.
     */
    public final int kind;

    /**
     * Close button of BaseToolbarActivity's search view (kind 11): leaves search mode, and the
     * search view then clears itself as usual.
     */
    @Override
    public final boolean onClose() {
        ((BaseToolbarActivity) this.target).closeSearch();
        return false;
    }

    /**
     * Pull-to-refresh handler; it reloads the target screen's data through its view model and, in
     * most branches, stops the spinner at once instead of waiting for the load to finish.
     */
    @Override
    public final void onRefresh() {
        int index;
        Object obj = this.target;
        // In every branch the fragment's viewModel, and its binding where used, must already be
        // set; reading one that is still unset throws UninitializedPropertyAccessException instead
        // of refreshing.
        switch (this.kind) {
            case 14:
                final BalanceHistoryFragment historyFragment = (BalanceHistoryFragment) obj;
                index = BalanceHistoryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                BalanceHistoryViewModel balanceHistoryViewModel = historyFragment.viewModel;
                // The history reload is started first and the spinner is stopped only after that,
                // so a missing binding is reported after the load was already requested.
                if (balanceHistoryViewModel != null) {
                    balanceHistoryViewModel.loadHistory();
                    RefreshListBinding4 refreshListBinding4 = historyFragment.binding;
                    if (refreshListBinding4 != null) {
                        refreshListBinding4.swipeRefresh.setRefreshing(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            // Bonus refresh only starts loadBonus and leaves the spinner untouched.
            case 16:
                BonusFragment bonusFragment = (BonusFragment) obj;
                index = BonusFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(bonusFragment, "this$0");
                BonusViewModel bonusViewModel = bonusFragment.viewModel;
                if (bonusViewModel != null) {
                    bonusViewModel.loadBonus();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            // Certificates: the spinner stops before the price list is fetched; checkNotNull
            // throws a NullPointerException if the binding is null.
            case 19:
                CertificateFragment certificateFragment = (CertificateFragment) obj;
                index = CertificateFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(certificateFragment, "this$0");
                SwipeListBinding2 swipeListBinding2 = certificateFragment.binding;
                Intrinsics.checkNotNull(swipeListBinding2);
                swipeListBinding2.refreshLayout.setRefreshing(false);
                CertificateViewModel certificateViewModel = certificateFragment.viewModel;
                if (certificateViewModel != null) {
                    certificateViewModel.fetchPriceList();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            // Course list: the tab that is showing decides what reloads, read from the view
            // model's mode LiveData.
            case 26:
                CourseListFragment courseListFragment = (CourseListFragment) obj;
                index = CourseListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(courseListFragment, "this$0");
                TabbedListBinding tabbedListBinding = courseListFragment.binding;
                if (tabbedListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tabbedListBinding.refreshLayout.setRefreshing(false);
                CatalogViewModel catalogViewModel = courseListFragment.viewModel;
                if (catalogViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Object mode = catalogViewModel.mode.getValue();
                CatalogViewModel.CourseType my = CatalogViewModel.CourseType.my;
                // Mode my reloads the user's own courses; any other value, including a null mode,
                // goes to the else branch and reloads trainings after reading the mode a second
                // time.
                if (mode == my) {
                    CatalogViewModel myCoursesViewModel = courseListFragment.viewModel;
                    if (myCoursesViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    myCoursesViewModel.loadMyCourses();
                } else {
                    CatalogViewModel currentViewModel = courseListFragment.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (currentViewModel.mode.getValue() != my) {
                        CatalogViewModel trainingsViewModel = courseListFragment.viewModel;
                        if (trainingsViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        trainingsViewModel.loadTrainings();
                    }
                }
                return;
            // Any kind not listed above is treated as the debts screen: spinner off, then debts
            // reloaded.
            default:
                DebtFragment debtFragment = (DebtFragment) obj;
                index = DebtFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(debtFragment, "this$0");
                ListRefreshBinding listRefreshBinding = debtFragment.binding;
                if (listRefreshBinding != null) {
                    listRefreshBinding.refreshLayout.setRefreshing(false);
                    DebtViewModel debtViewModel = debtFragment.viewModel;
                    if (debtViewModel != null) {
                        debtViewModel.loadDebts();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }

    /**
     * Failure handler for Volley requests; the error's content is only used by kind 12, the others
     * react in the same way to any failure.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        Object obj = this.target;
        switch (this.kind) {
            case 12:
                AvailableFeaturesViewModel featuresViewModel = (AvailableFeaturesViewModel) obj;
                Intrinsics.checkNotNullParameter(featuresViewModel, "this$0");
                // Features: loading ends, the error flag is raised and the Volley message is
                // shown; the message may be null when the error carries none.
                featuresViewModel.isLoading.set(false);
                featuresViewModel.hasError.set(true);
                featuresViewModel.errorMessage.setValue(error.getMessage());
                return;
            case 13:
                ClientViewModel clientViewModel = (ClientViewModel) obj;
                Intrinsics.checkNotNullParameter(clientViewModel, "this$0");
                // Client data request failed: the client flow is sent to the personal data screen.
                clientViewModel.screen.setValue(Screen.PersonalData);
                return;
            // Any other kind is an activation request, and every failure is published as "not
            // found".
            default:
                ActivationViewModel activationViewModel = (ActivationViewModel) obj;
                Intrinsics.checkNotNullParameter(activationViewModel, "this$0");
                activationViewModel.mutableNotFound.setValue(Boolean.TRUE);
                return;
        }
    }

    /**
     * Success handler for Volley requests; obj is the parsed body, whose type (history page, list,
     * course file, service and so on) depends on kind.
     */
    @Override
    public final void onResponse(final Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            // Paged balance history: a page is appended to the list already shown.
            case 15:
                BalanceHistoryViewModel historyViewModel = (BalanceHistoryViewModel) obj2;
                FinancialHistory history = (FinancialHistory) obj;
                Intrinsics.checkNotNullParameter(historyViewModel, "this$0");
                historyViewModel.isLoadingMore.setValue(Boolean.FALSE);
                MutableLiveData historyItems = historyViewModel.historyItems;
                // The last element of the current list is removed before the new page goes in;
                // items and currentItems are the same list read twice from the LiveData.
                ArrayList items = (ArrayList) historyItems.getValue();
                if (items != null) {
                    ArrayList currentItems = (ArrayList) historyItems.getValue();
                    if (currentItems != null) {
                        FinancialHistoryOperation removed = (FinancialHistoryOperation) currentItems.remove(items.size() - 1);
                    }
                }
                // isLastPage takes the page's flag.
                historyViewModel.isLastPage.setValue(history.getIsLastPage());
                ArrayList updatedItems = (ArrayList) historyItems.getValue();
                if (updatedItems != null) {
                    // Only the new page's operations are sorted by TransactionDateComparator and
                    // then appended, so earlier pages keep their order.
                    updatedItems.addAll(CollectionsKt.sortedWith(history.getOperations(), new TransactionDateComparator<>()));
                }
                // The list was changed in place, so the same object is set again to notify
                // observers.
                historyItems.setValue(historyItems.getValue());
                return;
            // Booking date picker: publishes the slots, then chooses the date to preselect.
            case 17:
                BookingDatePickerViewModel pickerViewModel = (BookingDatePickerViewModel) obj2;
                Collection slots = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(pickerViewModel, "this$0");
                pickerViewModel.isLoading.set(false);
                // A null or empty slot list raises the error flag but is still published.
                if (slots == null || slots.isEmpty()) {
                    pickerViewModel.hasError.set(true);
                }
                ((MutableLiveData) pickerViewModel.slots).setValue(slots);
                // The view model's employeeId string is parsed with the shared Gson as a DateTime;
                // a parsed value becomes both the selected date and the selected employee.
                DateTime fromJson = (DateTime) ApiRequestKt.getGson().fromJson(pickerViewModel.employeeId, DateTime.class);
                MutableLiveData<DateTime> selectedDate = pickerViewModel.selectedDate;
                if (fromJson != null) {
                    selectedDate.setValue(fromJson);
                    pickerViewModel.selectedEmployee.setValue(fromJson);
                    return;
                }
                // With nothing parsed, the selected date is now. Calendar fields 1, 2, 5, 11, 12,
                // 13 and 14 are year, month, day, hour of day, minute, second and millisecond;
                // month counts from 0, so January gives 0 and is stored as 1.
                Calendar calendar = Calendar.getInstance();
                selectedDate.setValue(new DateTime(calendar.get(1), calendar.get(2) + 1, calendar.get(5), calendar.get(11), calendar.get(12), calendar.get(13), calendar.get(14)));
                return;
            // Pre-booking visit dates: publishes the week list and preselects from its first
            // entry.
            case 18:
                app.booking.visitdate.BookingDatePickerViewModel preBookingViewModel = (app.booking.visitdate.BookingDatePickerViewModel) obj2;
                ArrayList dateList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(preBookingViewModel, "this$0");
                preBookingViewModel.isLoading.set(false);
                if (dateList == null || dateList.isEmpty()) {
                    preBookingViewModel.hasError.set(true);
                }
                preBookingViewModel.weekList.setValue(dateList);
                Intrinsics.checkNotNullExpressionValue(dateList, "dateList");
                // Each preselection step is skipped on its own when its value is missing: the
                // first day's date goes to selectedDate, its first time range's duration as an int
                // to selectedIndex, and that range's first hour to startDate.
                DateListForPreBookingVisit firstDate = (DateListForPreBookingVisit) CollectionsKt.firstOrNull(dateList);
                if (firstDate != null) {
                    DateTime date = firstDate.getDate();
                    if (date != null) {
                        preBookingViewModel.selectedDate.setValue(date);
                    }
                    TimeRange time = (TimeRange) CollectionsKt.firstOrNull(firstDate.getTimeRangeList());
                    if (time != null) {
                        Number duration = time.getDuration();
                        if (duration != null) {
                            int intValue = duration.intValue();
                            preBookingViewModel.selectedIndex.setValue(intValue);
                        }
                        DateTime startDate = (DateTime) CollectionsKt.firstOrNull(time.getHoursList());
                        if (startDate != null) {
                            preBookingViewModel.startDate.setValue(startDate);
                        }
                    }
                }
                return;
            // Certificate activation succeeded: the response body is not read, the certificate
            // list is simply loaded again.
            case 21:
                app.certificate2.CertificateViewModel activationViewModel = (app.certificate2.CertificateViewModel) obj2;
                CertificateActivationResponse activationResponse = (CertificateActivationResponse) obj;
                Intrinsics.checkNotNullParameter(activationViewModel, "this$0");
                activationViewModel.loadCertificates();
                return;
            // Package prices: publishes the list, sets hasError to true when it is null or empty
            // and false otherwise, then caches it as JSON.
            case 22:
                final PackagePriceViewModel priceViewModel = (PackagePriceViewModel) obj2;
                Collection customers = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(priceViewModel, "this$0");
                priceViewModel.isLoading.set(false);
                ((MutableLiveData) priceViewModel.packageList).setValue(customers);
                boolean noCustomers = customers == null || customers.isEmpty();
                priceViewModel.hasError.set(noCustomers);
                Context context = priceViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
                Intrinsics.checkNotNullExpressionValue(customers, "it");
                GymScreen storageFile = GymScreen.RelatedCustomers;
                String json = PriceFormatter.toJson(customers);
                Intrinsics.checkNotNullParameter(storageFile, "fileName");
                // Cache the list in the app's private storage; write failures are ignored
                try {
                    // Mode 0 is Context.MODE_PRIVATE, so each write replaces the previous file,
                    // whose name comes from GymScreen.RelatedCustomers; closing the writer also
                    // closes the stream.
                    FileOutputStream stream = context.openFileOutput(storageFile.getValue(), 0);
                    try (OutputStreamWriter writer = new OutputStreamWriter(stream)) {
                        writer.write(json);
                    }
                } catch (IOException e) {
                }
                return;
            case 23:
                TrainingViewModel trainingViewModel = (TrainingViewModel) obj2;
                Service2 service = (Service2) obj;
                Intrinsics.checkNotNullParameter(trainingViewModel, "this$0");
                trainingViewModel.isLoading.set(false);
                trainingViewModel.trainingInfo.setValue(service);
                return;
            // Course status: the downloaded course file is published as the status data.
            case 24:
                CourseStatusViewModel courseStatusViewModel = (CourseStatusViewModel) obj2;
                CourseFile courseFile = (CourseFile) obj;
                Intrinsics.checkNotNullParameter(courseStatusViewModel, "this$0");
                courseStatusViewModel.isLoading.set(false);
                courseStatusViewModel.statusData.setValue(courseFile);
                return;
            // Course sections: hasError follows whether the list is empty, then the list is sorted
            // by id, with title breaking ties, into a new ArrayList.
            case 25:
                CourseViewModel courseViewModel = (CourseViewModel) obj2;
                Collection contents = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(courseViewModel, "this$0");
                courseViewModel.isLoading.set(false);
                boolean noContents = contents == null || contents.isEmpty();
                courseViewModel.hasError.set(noContents);
                MutableLiveData sections = courseViewModel.sections;
                Intrinsics.checkNotNullExpressionValue(contents, "contents");
                List sorted = CollectionsKt.sortedWith(contents, ComparisonsKt.compareBy(ItemIdGetter.INSTANCE, ItemTitleGetter.INSTANCE));
                sections.setValue(new ArrayList<>(sorted));
                return;
            // Debts: every debt received is marked paid before the list is published, and
            // updateTotal is called only after debts holds the new list.
            case 28:
                DebtViewModel debtViewModel = (DebtViewModel) obj2;
                ArrayList<Debt> debtList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(debtViewModel, "this$0");
                debtViewModel.isLoading.set(false);
                Intrinsics.checkNotNullExpressionValue(debtList, "it");
                for (Debt debt : debtList) {
                    debt.paid = true;
                }
                ((MutableLiveData) debtViewModel.debts).setValue(debtList);
                debtViewModel.updateTotal();
                return;
            // Any other kind is the employee list: it is kept both in the plain employees field
            // and in employeesLiveData, and an empty list raises the error flag.
            default:
                EmployeeListViewModel employeeListViewModel = (EmployeeListViewModel) obj2;
                ArrayList employees = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(employeeListViewModel, "this$0");
                employeeListViewModel.isLoading.set(false);
                if (employees.size() == 0) {
                    employeeListViewModel.hasError.set(true);
                }
                employeeListViewModel.employees = employees;
                employeeListViewModel.employeesLiveData.setValue(employees);
                return;
        }
    }

    /**
     * kind must match the type of target for whichever callback method the instance is registered
     * for.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
