/*
 * Routes many unrelated single-method callbacks through one class: the constructor pairs an
 * integer kind with a target object, and each callback casts target to the type its kind needs and
 * acts on it. Volley success responses update view-model LiveData, clear loading flags and
 * sometimes cache data in app files, while Task continuations release a latch, forward a result
 * into a TaskCompletionSource, or turn a registration Bundle into a token string. Because every
 * cast depends on kind, an instance must be built with the target type its kind expects, or a
 * ClassCastException surfaces only when the callback fires. The two final fields are the only
 * state.
 */
package app.dispatch;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;

import app.model.AddUserToToken;
import app.model.PhoneConfirmation;
import app.model.Balance;
import app.model.Bonus;
import app.model.CertificateFindResponse;
import app.model.Features;
import app.model.FinancialHistory;
import app.model.Gym;
import app.model.Profile;
import app.model.Service2;
import app.model.ServiceCategory;

import app.activation.ActivationViewModel;
import app.balance.BalanceFragment;
import app.balance.BalanceViewModel;
import app.balance.history.BalanceHistoryViewModel;
import app.balance.history.DateDescendingComparator;
import app.bonus.BonusViewModel;
import app.booking2.BookingViewModel;
import account.ClientViewModel;
import app.observers.AvailableFeaturesViewModel;
import app.gyms.GymComparator;
import app.gyms.GymListViewModel;
import ui.navigation.Screen;
import account.picker.PackagePriceViewModel;
import app.adapters.DescendingComparator;
import app.services.ServiceListViewModel;
import app.ui.common.GymScreen;
import util.PriceFormatter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class Dispatcher implements Continuation, OnCompleteListener, Response.Listener, Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener {
    // R8 also merged library callbacks here (datatransport upload and event store, Crashlytics,
    // FCM service internals, a Play services connection); the served libraries run their own.
    // Those left below are built on the libraries' public API only.
    // Selects which of the callbacks below this instance stands for.
    public final int kind;
    /**
     * Object each callback acts on; its runtime type must match kind, for example a
     * BalanceFragment for onRefresh, a CountDownLatch for kind 9 in then, or a SQLiteOpenHelper
     * for getDatabase.
     */
    public final Object target;

    /**
     * Ignores kind: any instance used as a refresh listener must hold a BalanceFragment, and a
     * pull-to-refresh simply asks its view model to load the balance again.
     */
    @Override
    public final void onRefresh() {
        BalanceFragment fragment = (BalanceFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BalanceViewModel balanceViewModel = fragment.viewModel;
        // throwUninitializedPropertyAccessException always throws, so the following throw null
        // only marks the branch as ending; reaching it means the fragment's viewModel was not yet
        // assigned.
        if (balanceViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        balanceViewModel.loadBalance();
    }

    /**
     * Continuation entry point: kind 9 releases a latch, kind 10 mirrors the task into a
     * completion source, and every other kind decodes a registration Bundle into a token.
     */
    @Override
    public final Object then(Task task) throws IOException {
        switch (this.kind) {
            case 9: {
                // Counts down whatever the task outcome, so a thread waiting on the latch wakes on
                // failure as well as success.
                CountDownLatch latch = (CountDownLatch) this.target;
                latch.countDown();
                return null;
            }
            case 10: {
                TaskCompletionSource completion = (TaskCompletionSource) this.target;
                if (task.isSuccessful()) {
                    completion.setResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task is expected to carry an exception; if it is null,
                    // requireNonNull throws NullPointerException from the continuation instead of
                    // completing the source.
                    Objects.requireNonNull(exception);
                    completion.setException(exception);
                }
                return null;
            }
            default: {
                // getResult with IOException.class rethrows a task failure of that type directly
                // rather than wrapped, and a successful task with no Bundle is reported as
                // SERVICE_NOT_AVAILABLE.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // Keys are tried in order: registration_id, then unregistered, then error. A
                // bundle with error "RST" yields INSTANCE_ID_RESET, error "X" yields
                // IOException("X"), and a bundle with none of the three logs a warning and throws
                // SERVICE_NOT_AVAILABLE.
                String token = bundle.getString("registration_id");
                if (token == null) {
                    token = bundle.getString("unregistered");
                    if (token == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return token;
            }
        }
    }

    /**
     * Ignores both kind and the task's outcome: once the task completes, the held ScheduledFuture
     * is cancelled without interrupting it if it is already running (argument false).
     */
    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    /**
     * Each kind casts the response to its own model type; kinds 17, 18 and 20 to 28 are handled
     * explicitly, and any other kind falls to the phone-confirmation branch at the end.
     */
    @Override
    public final void onResponse(Object object) {
        switch (this.kind) {
            case 17: {
                AvailableFeaturesViewModel viewModel = (AvailableFeaturesViewModel) this.target;
                Features features = (Features) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Publishes the feature list to observers first, then persists it through the
                // model using the application context.
                viewModel.features.setValue(features.getAvailableFeatures());
                Application application = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                features.saveFeatures(application);
                return;
            }
            case 18: {
                ClientViewModel viewModel = (ClientViewModel) this.target;
                AddUserToToken response = (AddUserToToken) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                String token = response.getToken();
                // The token is stored in shared preferences before the profile is written; apply()
                // commits asynchronously, so a read straight after may still see the old value.
                App.AppAccessors.getPrefs().edit().putString("auth_token", token).apply();
                Profile profile = response.getUserProfile();
                Application application = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                profile.saveToFile(application);
                MutableLiveData liveData;
                Object value;
                // Missing personal data opens the PersonalData screen; any other status is logged
                // in.
                if (profile.getStatus() == Profile.ProfileStatus.missingPersonalData) {
                    liveData = viewModel.screen;
                    value = Screen.PersonalData;
                } else {
                    liveData = viewModel.loggedIn;
                    value = Boolean.TRUE;
                }
                // Exactly one LiveData is updated, either the screen to navigate to or the
                // logged-in flag, never both.
                liveData.setValue(value);
                return;
            }
            case 20: {
                BalanceViewModel viewModel = (BalanceViewModel) this.target;
                Balance balance = (Balance) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                Context context = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
                GymScreen fileName = GymScreen.Balance;
                String json = PriceFormatter.toJson(balance);
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                try {
                    // Mode 0 is Context.MODE_PRIVATE, so each successful response overwrites the
                    // cached file named by the GymScreen value instead of appending.
                    try (OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput(fileName.getValue(), 0))) {
                        writer.write(json);
                    }
                } catch (IOException e) {
                    // Caching is best effort; a failed write is ignored.
                }
                MutableLiveData<String> balanceText = viewModel.balanceText;
                Float amount = balance.getAmount();
                // A null amount clears the text rather than keeping the previous value; the third
                // formatPrice argument is true here and false in the bonus branch.
                balanceText.setValue(amount != null ? PriceFormatter.formatPrice(amount.floatValue(), context, true) : null);
                return;
            }
            case 21: {
                BalanceHistoryViewModel viewModel = (BalanceHistoryViewModel) this.target;
                FinancialHistory history = (FinancialHistory) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                // The loaded page replaces the shown entries: the existing list is cleared, then
                // filled with operations ordered by DateDescendingComparator. A null operations
                // list leaves it empty, and if the LiveData holds no list nothing is added.
                viewModel.isLastPage.setValue(history.getIsLastPage());
                MutableLiveData entries = viewModel.historyItems;
                ArrayList current = (ArrayList) entries.getValue();
                if (current != null) {
                    current.clear();
                }
                ArrayList loaded = history.getOperations();
                if (loaded != null) {
                    List sorted = CollectionsKt.sortedWith(loaded, new DateDescendingComparator<>());
                    ArrayList updated = (ArrayList) entries.getValue();
                    if (updated != null) {
                        updated.addAll(sorted);
                    }
                }
                // The same ArrayList instance was changed in place, so it is set again only to
                // make observers run; no new list is created.
                entries.setValue(entries.getValue());
                return;
            }
            case 22: {
                BonusViewModel viewModel = (BonusViewModel) this.target;
                Bonus bonus = (Bonus) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                Context context = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
                GymScreen fileName = GymScreen.Bonus;
                String json = PriceFormatter.toJson(bonus);
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                try {
                    try (OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput(fileName.getValue(), 0))) {
                        writer.write(json);
                    }
                } catch (IOException e) {
                    // Caching is best effort; a failed write is ignored.
                }
                // The formatted bonus goes into the view model's field named balanceText, the same
                // field name the balance branch uses on its own view model.
                MutableLiveData<String> bonusText = viewModel.balanceText;
                Float amount = bonus.getAmount();
                bonusText.setValue(amount != null ? PriceFormatter.formatPrice(amount.floatValue(), context, false) : null);
                return;
            }
            case 23: {
                GymListViewModel viewModel = (GymListViewModel) this.target;
                ArrayList list = (ArrayList) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // An empty list raises hasError but is still published and saved, so observers
                // receive an empty list; isLoading is cleared only after the save.
                if (list.size() == 0) {
                    viewModel.hasError.set(true);
                }
                // The sorted result is copied into a new ArrayList, and that one list is both
                // published and saved.
                ArrayList sorted = new ArrayList<>(CollectionsKt.sortedWith(list, new GymComparator<>()));
                viewModel.gyms.setValue(sorted);
                Application application = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                Gym.GymStorage.saveGymList(application, sorted);
                viewModel.isLoading.set(false);
                return;
            }
            case 24: {
                ServiceListViewModel viewModel = (ServiceListViewModel) this.target;
                ArrayList list = (ArrayList) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                // Unlike the gym branch, an empty list only raises hasError and leaves services
                // untouched, so observers keep the previous value.
                if (list.size() == 0) {
                    viewModel.hasError.set(true);
                } else {
                    ServiceCategory category = viewModel.category;
                    ArrayList services;
                    // With a category set, only services whose type equals it are kept, in server
                    // order without sorting; for example, 5 services with 2 matching publish those
                    // 2 as received. Without a category the whole list is sorted with
                    // DescendingComparator.
                    if (category != null) {
                        ArrayList matching = new ArrayList<>();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (((Service2) item).getServiceType() == category) {
                                matching.add(item);
                            }
                        }
                        services = new ArrayList<>(matching);
                    } else {
                        services = new ArrayList<>(CollectionsKt.sortedWith(list, new DescendingComparator<>()));
                    }
                    viewModel.services.setValue(services);
                }
                return;
            }
            case 25: {
                BookingViewModel viewModel = (BookingViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The response body is not read; a successful call only clears loading and fires
                // the user-activity event.
                viewModel.isLoading.set(false);
                viewModel.userActivityEvent.setValue(Boolean.TRUE);
                return;
            }
            case 26: {
                PackagePriceViewModel viewModel = (PackagePriceViewModel) this.target;
                ArrayList list = (ArrayList) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                // Same rule as the gym list: an empty result raises hasError and is still
                // published.
                if (list.size() == 0) {
                    viewModel.hasError.set(true);
                }
                viewModel.packageList.setValue(list);
                return;
            }
            case 27: {
                ActivationViewModel viewModel = (ActivationViewModel) this.target;
                CertificateFindResponse certificate = (CertificateFindResponse) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                // The found certificate is published before the not-found flag is reset to false.
                viewModel.data.setValue(certificate);
                viewModel.mutableNotFound.setValue(Boolean.FALSE);
                return;
            }
            case 28: {
                app.certificate2.CertificateViewModel viewModel = (app.certificate2.CertificateViewModel) this.target;
                ArrayList list = (ArrayList) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                if (list.size() == 0) {
                    viewModel.hasError.set(true);
                }
                // An empty certificate list raises hasError and is still published through the
                // view model's certificates LiveData.
                viewModel.getCertificates().setValue(list);
                return;
            }
            // Reached by every kind without its own case, including 19 and anything below 17; the
            // target must therefore be an ActivationViewModel and the response a
            // PhoneConfirmation.
            default: {
                ActivationViewModel viewModel = (ActivationViewModel) this.target;
                PhoneConfirmation response = (PhoneConfirmation) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                // Marks the profile inside the response object active; this branch does not save
                // that profile anywhere before signalling activation.
                response.getUserProfile().setStatus(Profile.ProfileStatus.active);
                viewModel.activated.setValue(Boolean.TRUE);
                return;
            }
        }
    }

    /**
     * Stores kind and target without checking them; a mismatched pair is only detected by the cast
     * inside whichever callback later runs.
     */
    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Target must be a SQLiteOpenHelper; getWritableDatabase opens the database and may create or
     * upgrade it on first use, so the call can block.
     */
    public final Object getDatabase() {
        return ((SQLiteOpenHelper) this.target).getWritableDatabase();
    }

    /**
     * Ignores kind: the target must be an ApiRequest, and a registration failure is only logged
     * with the error's message (printed as "null" when absent), with no retry or state change.
     */
    @Override
    public final void onErrorResponse(VolleyError apiResponse2) {
        ((ApiRequest) this.target).showLog("Error registering device: " + apiResponse2.getMessage());
    }
}
