package app.dispatch;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.c0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import runnables.Event;
import runnables.EventBatch;
import runnables.EventSink;
import runnables.ResultHandler;

import client.MessageClient;

import fcm.IntentHandler;
import fcm.TokenTask;

import tasks.ResultTask;
import tasks.TaskCompletion;
import tasks.TaskListener;
import tasks.TaskSuccessListener;

import crash.ReportFile;

import diagnostics.CrashLog;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;

import app.model.AuthResponse;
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
import app.certificate.CertificateViewModel;
import account.ClientViewModel;
import app.observers.AvailableFeaturesViewModel;
import app.gyms.GymComparator;
import app.gyms.GymListViewModel;
import app.login.LoginViewModel;
import ui.navigation.Screen;
import account.picker.PackagePriceViewModel;
import app.services.ServiceComparator;
import app.services.ServiceListViewModel;
import app.storage.FileName;
import app.util.PriceFormatter;

import connection.BundleHolder;

import callbacks.Callback;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import loader.ApiResponse2;
import loader.DataLoader;

import logging.Logger;

import matching.EventPredicate;
import matching.PatternMatcher;

import errors.RetryException;

import response.ResponseParser;

import eventstore.DatabaseHelper;
import eventstore.ExtractionSession;
import eventstore.StoreOperation;

import sync.CctRequestStore;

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

/**
 * One class stands in for many unrelated callbacks. Each method casts target to the type its kind
 * expects, so a kind paired with the wrong target fails with ClassCastException when the callback
 * fires.
 */
public final class Dispatcher implements CctRequestStore.Request2, ExtractionSession.Listener, EventSink.Sink, PatternMatcher.Matcher2, Callback, TaskListener, TaskSuccessListener, MessageClient.Callback, DataLoader.Observer, DataLoader.LoadCallback, SwipeRefreshLayout.OnRefreshListener {
    // Selects which of the callbacks below this instance stands for.
    public final int kind;
    public final Object target;

    /**
     * Kind 0 sends one upload request and maps the outcome to a response. Every other kind folds
     * cursor rows into a map. Any Throwable, checked or not, leaves through sneakyThrow.
     */
    @Override
    public final Object apply(Object object) {
        try {
            switch (this.kind) {
                case 0: {
                    TransportBackend transportBackend = (TransportBackend) this.target;
                    TransportBackend.Request request = (TransportBackend.Request) object;
                    URL url = request.url;
                    String tag = Logger.getTag("CctTransportBackend");
                    if (Log.isLoggable(tag, Log.INFO)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(transportBackend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here. A 301, 302 or 307 is returned with its
                    // Location below, so the caller picks the next URL.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
                    // This header must match the GZIPOutputStream wrapping the body below, or the
                    // server cannot read the request.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The resources close in reverse order, so the gzip stream writes its trailer
                    // before the connection stream closes. The body is complete only after that.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        transportBackend.dataEncoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        // A failed request carries a zero wait, so no backoff comes from it.
                        return new TransportBackend.Response(500, null, 0L);
                    } catch (RetryException | IOException e) {
                        Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.Response(400, null, 0L);
                    }
                    // The status is read only after the body stream is closed, since the request
                    // is sent by then.
                    int responseCode = connection.getResponseCode();
                    String statusTag = Logger.getTag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, Log.INFO)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    Logger.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    Logger.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        // If Location is missing, new URL(null) throws, and sneakyThrow passes
                        // that on.
                        return new TransportBackend.Response(responseCode, new URL(location), 0L);
                    }
                    // Any status other than 200 or these redirects comes back with no URL and a
                    // zero wait.
                    if (responseCode != 200) {
                        return new TransportBackend.Response(responseCode, null, 0L);
                    }
                    // The body is decompressed only when the server declares gzip. Otherwise it is
                    // read as is.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream)
                                 : inputStream) {
                        // The server's nextRequestMillis becomes the wait returned to the caller.
                        long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
                        return new TransportBackend.Response(responseCode, null, waitMillis);
                    }
                }
                // Here target maps an id to its records. Column 0 is the id, and columns 1 and 2
                // fill one record. Rows sharing an id go into one set, created the first time that
                // id is seen.
                default: {
                    Map<Long, Set<ExtractionSession.Record>> map = (Map) this.target;
                    Cursor cursor = (Cursor) object;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set<ExtractionSession.Record> set = map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new ExtractionSession.Record(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw is only there so the compiler accepts this
            // path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Pull-to-refresh reloads the balance. The fragment's viewModel must be set before the first
     * refresh, or this throws.
     */
    @Override
    public final void onRefresh() {
        BalanceFragment fragment = (BalanceFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BalanceViewModel balanceViewModel = fragment.viewModel;
        if (balanceViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        balanceViewModel.loadBalance();
    }

    /**
     * Returns 1 if the event matches, 0 if not, and -1 if the predicate throws MatchException.
     */
    @Override
    public final int match(Object object) {
        Event event = (Event) this.target;
        EventPredicate predicate = (EventPredicate) object;
        try {
            return predicate.test(event) ? 1 : 0;
        } catch (PatternMatcher.MatchException unused) {
            return -1;
        }
    }

    @Override
    public final Object then(ResultTask task) throws IOException {
        switch (this.kind) {
            // The Boolean result reflects only the enqueue. A report file that cannot be deleted
            // logs a warning, and the result is still true.
            case 8: {
                boolean enqueued;
                if (task.isSuccessful()) {
                    ReportFile report = (ReportFile) task.getResult();
                    CrashLog log = CrashLog.INSTANCE;
                    log.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getReportId());
                    File file = report.getFile();
                    if (file.delete()) {
                        log.debug("Deleted report file: " + file.getPath());
                    } else {
                        log.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                    enqueued = false;
                }
                return enqueued;
            }
            // The latch is counted down whether the task succeeded or failed.
            case 9: {
                CountDownLatch latch = (CountDownLatch) this.target;
                latch.countDown();
                return null;
            }
            // Forwards either the result or the exception. A failed task must carry an exception,
            // so null fails fast here.
            case 10: {
                TaskCompletion completion = (TaskCompletion) this.target;
                if (task.isSuccessful()) {
                    completion.setResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    Objects.requireNonNull(exception);
                    completion.setException(exception);
                }
                return null;
            }
            // Reads a token from the raw Bundle. registration_id is tried first, then
            // unregistered, then error. A null bundle, or one holding none of these keys, fails
            // with SERVICE_NOT_AVAILABLE.
            default: {
                Bundle bundle = (Bundle) task.getRawResult();
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                String token = bundle.getString("registration_id");
                if (token == null) {
                    token = bundle.getString("unregistered");
                    if (token == null) {
                        String error = bundle.getString("error");
                        // The RST error code is reported as INSTANCE_ID_RESET. Any other error
                        // text is thrown as it is.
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

    @Override
    public final void onComplete(ResultTask task) {
        switch (this.kind) {
            case 12:
                IntentHandler.completeIntent((Intent) this.target);
                return;
            // The entry's completion gets a null result whatever the outcome of the finished task.
            case 13: {
                TokenTask.Entry entry = (TokenTask.Entry) this.target;
                entry.taskCompletion.setResult(null);
                return;
            }
            // cancel(false) stops the pending future without interrupting a run already in
            // progress.
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public final void write(ResultHandler.Callback callback) {
        callback.add((EventBatch) this.target);
    }

    @Override
    public final void onResponse(Object object) {
        switch (this.kind) {
            case 17: {
                AvailableFeaturesViewModel viewModel = (AvailableFeaturesViewModel) this.target;
                Features features = (Features) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.features.j(features.getItems());
                Application application = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                features.save(application);
                return;
            }
            // The token is stored and the profile saved before any screen change is signalled.
            case 18: {
                LoginViewModel viewModel = (LoginViewModel) this.target;
                AuthResponse response = (AuthResponse) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                String token = response.getToken();
                App.Companion.getPreferences().edit().putString("auth_token", token).apply();
                Profile profile = response.getProfile();
                Application application = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                profile.save(application);
                c0_2 liveData;
                Object value;
                // A null personalDataRequired counts as false, so the user goes straight to logged
                // in.
                if (response.getProfile().getPersonalDataRequired() != null
                        && response.getProfile().getPersonalDataRequired()) {
                    liveData = viewModel.screen;
                    value = Screen.PersonalData;
                } else {
                    liveData = viewModel.loggedIn;
                    value = Boolean.TRUE;
                }
                liveData.j(value);
                return;
            }
            case 20: {
                BalanceViewModel viewModel = (BalanceViewModel) this.target;
                Balance balance = (Balance) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                Context context = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
                FileName fileName = FileName.Balance;
                String json = PriceFormatter.toJson(balance);
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                try {
                    // Mode 0 is private and replaces any earlier cached file. The cache is written
                    // before the text is updated.
                    OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput(fileName.getValue(), 0));
                    writer.write(json);
                    writer.close();
                } catch (IOException e) {
                    // Caching is best effort; a failed write is ignored.
                }
                c0_2<String> balanceText = viewModel.balanceText;
                Float amount = balance.getAmount();
                // A null amount leaves the balance text null rather than showing a formatted zero.
                balanceText.j(amount != null ? PriceFormatter.formatAmount(amount.floatValue(), context, true) : null);
                return;
            }
            case 21: {
                BalanceHistoryViewModel viewModel = (BalanceHistoryViewModel) this.target;
                FinancialHistory history = (FinancialHistory) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                viewModel.total.j(history.getTotal());
                c0_2 entries = viewModel.entries;
                // The current list is cleared and refilled in place. If no list is held yet, the
                // loaded entries are dropped.
                ArrayList current = (ArrayList) entries.d();
                if (current != null) {
                    current.clear();
                }
                ArrayList loaded = history.getEntries();
                if (loaded != null) {
                    // Entries are sorted with DateDescendingComparator before they are added.
                    List sorted = CollectionsKt.sortedWith(loaded, new DateDescendingComparator<>());
                    ArrayList updated = (ArrayList) entries.d();
                    if (updated != null) {
                        updated.addAll(sorted);
                    }
                }
                entries.j(entries.d());
                return;
            }
            case 22: {
                BonusViewModel viewModel = (BonusViewModel) this.target;
                Bonus bonus = (Bonus) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                Context context = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(context, "getApplication()");
                FileName fileName = FileName.Bonus;
                String json = PriceFormatter.toJson(bonus);
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                try {
                    OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput(fileName.getValue(), 0));
                    writer.write(json);
                    writer.close();
                } catch (IOException e) {
                    // Caching is best effort; a failed write is ignored.
                }
                c0_2<String> bonusText = viewModel.bonusText;
                Float amount = bonus.getAmount();
                // Same caching as the balance case, but formatAmount gets false here instead of
                // true.
                bonusText.j(amount != null ? PriceFormatter.formatAmount(amount.floatValue(), context, false) : null);
                return;
            }
            case 23: {
                GymListViewModel viewModel = (GymListViewModel) this.target;
                ArrayList list = (ArrayList) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // An empty list raises hasError, but it is still sorted, stored and saved.
                if (list.size() == 0) {
                    viewModel.hasError.set(true);
                }
                ArrayList sorted = new ArrayList<>(CollectionsKt.sortedWith(list, new GymComparator<>()));
                viewModel.gyms.j(sorted);
                Application application = viewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                Gym.Companion.saveAll(application, sorted);
                // Loading is cleared only after the list has been saved, unlike the other cases,
                // which clear it first.
                viewModel.isLoading.set(false);
                return;
            }
            case 24: {
                ServiceListViewModel viewModel = (ServiceListViewModel) this.target;
                ArrayList list = (ArrayList) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                // An empty list raises hasError and leaves services unchanged.
                if (list.size() == 0) {
                    viewModel.hasError.set(true);
                } else {
                    ServiceCategory category = viewModel.category;
                    ArrayList services;
                    // With a category set, only matching services are kept, in server order. Only
                    // the unfiltered list is sorted.
                    if (category != null) {
                        ArrayList matching = new ArrayList<>();
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (((Service2) item).getCategory() == category) {
                                matching.add(item);
                            }
                        }
                        services = new ArrayList<>(matching);
                    } else {
                        services = new ArrayList<>(CollectionsKt.sortedWith(list, new ServiceComparator<>()));
                    }
                    viewModel.services.j(services);
                }
                return;
            }
            case 25: {
                BookingViewModel viewModel = (BookingViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                viewModel.booked.j(Boolean.TRUE);
                return;
            }
            case 26: {
                PackagePriceViewModel viewModel = (PackagePriceViewModel) this.target;
                ArrayList list = (ArrayList) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                // An empty list raises hasError and is still stored.
                if (list.size() == 0) {
                    viewModel.hasError.set(true);
                }
                viewModel.prices.j(list);
                return;
            }
            case 27: {
                CertificateViewModel viewModel = (CertificateViewModel) this.target;
                CertificateFindResponse certificate = (CertificateFindResponse) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                viewModel.certificate.j(certificate);
                // A found certificate also clears notFound.
                viewModel.notFound.j(Boolean.FALSE);
                return;
            }
            case 28: {
                ClientViewModel viewModel = (ClientViewModel) this.target;
                ArrayList list = (ArrayList) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                // An empty list raises hasError and is still stored.
                if (list.size() == 0) {
                    viewModel.hasError.set(true);
                }
                viewModel.clients.j(list);
                return;
            }
            default: {
                ActivationViewModel viewModel = (ActivationViewModel) this.target;
                AuthResponse response = (AuthResponse) object;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                // The status change is made on the response's profile, and this code does not save
                // it.
                response.getProfile().setStatus(Profile.Status.active);
                viewModel.activated.j(Boolean.TRUE);
                return;
            }
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // Forwards the connection bundle unchanged to the holder's callbacks.
        BundleHolder bundleHolder = (BundleHolder) this.target;
        bundleHolder.callbacks.onConnected(bundle);
    }

    /**
     * No check ties kind to target here. The pairing is only tested by the casts in each callback.
     */
    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always asks the helper for a writable database.
     */
    public final Object getDatabase() {
        return ((DatabaseHelper) this.target).getWritableDatabase();
    }

    @Override
    public final void onError(ApiResponse2 apiResponse2) {
        ApiRequest.handleRegisterError((ApiRequest) this.target, apiResponse2);
    }

    @Override
    public final Object execute() {
        return ((StoreOperation) this.target).run();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
