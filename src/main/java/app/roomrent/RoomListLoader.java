/*
 * Coroutine body started by RequestCallback. It sorts the fetched rooms by start date and stores
 * them as allRooms. It then builds one Week per seven days from the week of the first room's start
 * to the last room's end, and marks each day on which a room starts. Finally it refilters rooms
 * for the selected day and clears loading. Everything runs in invokeSuspend without suspending.
 */
package app.roomrent;

import androidx.lifecycle.MutableLiveData;

import app.model.DateCopy;
import app.model.RoomRent;
import app.ui.common.DateTime;

import calendar.Week;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.internal.ProgressionUtilKt;

@DebugMetadata(c = "hammer.system.onsport.screens.roomRent.RoomRentViewModel$requestRoomList$1$request$2$1", f = "RoomRentViewModel.kt", l = {}, m = "invokeSuspend")
public final class RoomListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RoomRentViewModel viewModel;
    public final ArrayList<RoomRent> rooms;

    public RoomListLoader(RoomRentViewModel viewModel, ArrayList<RoomRent> rooms, Continuation<? super RoomListLoader> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.rooms = rooms;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets a new instance that shares only the captured view model and room list.
        return (Continuation<Unit>) (Continuation) new RoomListLoader(this.viewModel, this.rooms, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RoomListLoader) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        ArrayList<RoomRent> rooms = this.rooms;
        // compareValues puts null start dates first, so if any room lacks a start date, firstRoom
        // has none and the weeks are not rebuilt.
        List sortedWith = CollectionsKt.sortedWith(rooms, new WeekStartComparator<>());
        ArrayList sortedRooms = new ArrayList<>(sortedWith);
        RoomRentViewModel viewModel = this.viewModel;
        viewModel.allRooms = sortedRooms;
        RoomRent firstRoom = (RoomRent) CollectionsKt.firstOrNull(sortedRooms);
        if (firstRoom != null) {
            DateTime startDate = firstRoom.getStartDate();
            if (startDate != null) {
                // The last room in start order, whose end is not necessarily the latest end in the
                // list.
                RoomRent lastRoom = CollectionsKt.lastOrNull(viewModel.allRooms);
                if (lastRoom != null) {
                    DateTime endDate = lastRoom.getEndDate();
                    if (endDate != null) {
                        MutableLiveData weeks = viewModel.weeks;
                        DateTime current = new DateTime(startDate);
                        DateTime end = new DateTime(endDate);
                        // The day span below is measured from current after clearTimeOfWeek, not
                        // from the raw start date.
                        current.clearTimeOfWeek();
                        ArrayList weekList = new ArrayList<>();
                        // Last day offset of the range in steps of 7 (86400000 ms per day)
                        int lastOffset = ProgressionUtilKt.getProgressionLastElement(0, (int) ((end.getMillis() - current.getMillis()) / 86400000L), 7);
                        if (lastOffset >= 0) {
                            int offset = 0;
                            while (true) {
                                weekList.add(new Week(current));
                                current = current.plusDays(7);
                                // lastOffset is a multiple of 7 counted from 0, so the loop always
                                // stops on it.
                                if (offset == lastOffset) {
                                    break;
                                }
                                offset += 7;
                            }
                        }
                        weeks.setValue(weekList);
                        Iterable<Week> weekItems = (ArrayList) weeks.getValue();
                        if (weekItems != null) {
                            for (Week week : weekItems) {
                                for (RoomRent room : viewModel.allRooms) {
                                    // For each week and room, only the first matching day is
                                    // flagged; the break leaves just the day loop.
                                    for (DateCopy day : week.days) {
                                        DateTime roomStart = room.getStartDate();
                                        if (roomStart != null && roomStart.isSameDay(day)) {
                                            day.hasIndicator = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            // Setting the same list again notifies observers of the hasIndicator
                            // flags changed in place.
                            weeks.setValue(weeks.getValue());
                        }
                    }
                }
            }
        }
        // Runs even when no weeks were built, for example for an empty response.
        viewModel.filterRoomsByDay();
        viewModel.isLoading.set(false);
        return Unit.INSTANCE;
    }
}
