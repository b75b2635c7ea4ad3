/*
 * Coroutine body launched from NotificationScrollListener with the last visible position. It
 * collects the unread notes above that position and hands them to the view model's
 * setNotifications. It reads the current list from notificationsLiveData and sends no request
 * itself. invoke builds a copy through create, which keeps the view model and position, and runs
 * it at once without suspending.
 */
package notifications;

import app.model.Notification2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "hammer.system.onsport.screens.notifications.NotificationsViewModel$setNotificationsToRead$1", f = "NotificationsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetNotificationsToReadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SetNotificationsToReadTask) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NotificationsViewModel notificationsViewModel = this.viewModel;
        int position = this.lastPosition;
        ArrayList<Notification2> notes = notificationsViewModel.notificationsLiveData.getValue();
        if(notes != null) {
            // A negative position, as when no item is visible, leaves the view model untouched.
            if(position >= 0) {
                // The end index is exclusive, so the last visible item itself is left out:
                // position 4 covers items 0 to 3.
                List<Notification2> it = notes.subList(0, position);
                ArrayList<Notification2> destination = new ArrayList<>();
                for(Notification2 element : it) {
                    // Skips the null loading placeholder and notes already read.
                    if(element != null && !element.isRead()) {
                        destination.add(element);
                    }
                }
                // An empty result is still passed on.
                notificationsViewModel.setNotifications(destination);
            }
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public SetNotificationsToReadTask(NotificationsViewModel notificationsViewModel, int position, Continuation<? super SetNotificationsToReadTask> continuation) {
        super(2, (Continuation<Object>) (Continuation) continuation);
        this.viewModel = notificationsViewModel;
        this.lastPosition = position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetNotificationsToReadTask(this.viewModel, this.lastPosition, (Continuation<? super SetNotificationsToReadTask>)continuation);
    }

    public final int lastPosition;
    public final NotificationsViewModel viewModel;
}
