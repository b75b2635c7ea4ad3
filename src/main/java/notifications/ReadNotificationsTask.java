/*
 * Coroutine body that sends one NotificationRead request for each note returned by the view
 * model's getNotifications. Null notes and notes without an id are skipped, and a null collection
 * sends nothing. invoke builds a fresh instance through create and runs invokeSuspend at once.
 * Nothing suspends, so the requests are only queued on the app's RequestQueue and Unit is
 * returned. Successful responses are discarded, and the view model's refreshCallback is passed as
 * the other listener.
 */
package notifications;

import app.model.Notification2;
import app.model.NotificationReadRequestObject;
import app.model.ApiCommonResponse;

import com.android.volley.RequestQueue;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "hammer.system.onsport.screens.notifications.NotificationsViewModel$readNotifications$1", f = "NotificationsViewModel.kt", l = {}, m = "invokeSuspend")
public final class ReadNotificationsTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // create ignores the scope, so only the view model carries over into the new instance.
        return ((ReadNotificationsTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Iterable<Notification2> notifications = this.viewModel.getNotifications();
        if (notifications != null) {
            for(Notification2 notification : notifications) {
                if(notification != null) {
                    String noteId = (String)notification.getNoteId();
                    if(noteId != null) {
                        NotificationsViewModel notificationsViewModel = this.viewModel;
                        // Each note gets its own queued request; queuing one does not wait on or
                        // depend on another.
                        ApiRequest request = new ApiRequest<>(notificationsViewModel.getApplication(), RequestType.NotificationRead, ApiCommonResponse.class, new NotificationReadRequestObject(noteId), response -> { }, notificationsViewModel.refreshCallback);
                        App.AppAccessors.getRequestQueue().add(request);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public ReadNotificationsTask(NotificationsViewModel notificationsViewModel, Continuation<? super ReadNotificationsTask> continuation) {
        // Arity 2 matches the two invoke parameters, scope and continuation.
        super(2, (Continuation<Object>) (Continuation) continuation);
        this.viewModel = notificationsViewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReadNotificationsTask(this.viewModel, (Continuation<? super ReadNotificationsTask>)continuation);
    }

    public final NotificationsViewModel viewModel;
}
