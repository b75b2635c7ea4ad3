/*
 * Handles one-shot booking events that arrive through LiveData. The int given to the constructor
 * picks one of five branches in onChanged: the gym picker, the service picker, an empty-gym error,
 * a service choice dialog or the user activity screen. Each branch treats a null value as no event
 * and returns at once. A non-null value runs the action and then calls clearEvents on the
 * fragment's viewModel, which pushes null back through every event field. Pickers are started for
 * a result with request codes held by the fragment, and their extras come from the view model's
 * current selections.
 */
package app.booking;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.nfg.fizkult.R;

import hammer.system.onsport.screens.booking.bookingGymPicker.BookingGymPickerActivity;
import hammer.system.onsport.screens.booking.bookingServicePicker.BookingServicePickerActivity;
import hammer.system.onsport.screens.userActivity.UserActivityActivity;

import app.dialog.BookingServiceDialog;
import app.model.Employee;
import app.model.ServiceEntry;
import app.model.GymId;
import app.observers.BaseFragment;
import app.ui.common.DateTime;
import util.PriceFormatter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several events; the kept fragment reference lets each branch start activities,
 * show dialogs and reach viewModel.
 */
public final class BookingPickerObserver implements Observer {

    /**
     * Branch selector for onChanged: 0 is the gym picker, 1 the service picker, 2 the empty-gym
     * error, 3 the service list dialog, and any other value the user activity screen.
     */
    public final int $r8$classId;
    /**
     * Owning fragment. Its viewModel field must be set before any non-null event arrives, because
     * every acting branch otherwise throws UninitializedPropertyAccessException.
     */
    public final BookingPersonalFragment this$0;

    public BookingPickerObserver(BookingPersonalFragment this$0, int n) {
        this.$r8$classId = n;
        this.this$0 = this$0;
    }

    /**
     * The value's type depends on the branch: a Boolean for most of them and an ArrayList for
     * branch 3. A mismatched pairing fails with ClassCastException at the cast.
     */
    @Override
    public final void onChanged(Object entries) {
        switch (this.$r8$classId) {
            case 0:
                Boolean bool = (Boolean) entries;
                int i = BookingPersonalFragment.zero;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                // Only nullness matters, so Boolean.FALSE fires the action as well. Null is what
                // clearEvents sends back, and skipping it keeps the action from running again in a
                // loop.
                if (bool == null) {
                    break;
                } else {
                    // Without a context no intent can be built, so the picker is skipped, but the
                    // event is still cleared below.
                    if (this.this$0.getContext() != null) {
                        this.this$0.startActivityForResult(new Intent(this.this$0.getContext(), BookingGymPickerActivity.class), this.this$0.gymRequestCode);
                    }
                    // Clearing after handling matters because LiveData gives its last value to an
                    // observer that becomes active again, for example after the view is recreated.
                    // That observer then gets null instead of opening the picker a second time.
                    BookingViewModel viewModel = this.this$0.viewModel;
                    if (viewModel != null) {
                        viewModel.clearEvents();
                        return;
                    } else {
                        // The Kotlin helper throws here, so the throw null after it is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            case 1:
                Boolean bool2 = (Boolean) entries;
                int i2 = BookingPersonalFragment.zero;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                if (bool2 == null) {
                    break;
                } else {
                    if (this.this$0.getContext() != null) {
                        // The extras describe the current selection. Each unset selection is sent
                        // as a null extra rather than being left out.
                        Intent intent2 = new Intent(this.this$0.getContext(), BookingServicePickerActivity.class);
                        BookingViewModel viewModel2 = this.this$0.viewModel;
                        if (viewModel2 != null) {
                            GymId d = viewModel2.gym.getValue();
                            // Only the gym's uid is sent here, not the whole object.
                            intent2.putExtra("gymId", d == null ? null : d.getUid());
                            BookingViewModel viewModel3 = this.this$0.viewModel;
                            if (viewModel3 != null) {
                                Employee d2 = viewModel3.employee.getValue();
                                intent2.putExtra("employeeId", d2 == null ? null : d2.getUid());
                                BookingViewModel viewModel4 = this.this$0.viewModel;
                                if (viewModel4 != null) {
                                    DateTime d3 = viewModel4.date.getValue();
                                    // The date is sent as text in the pattern
                                    // yyyy-MM-dd'T'HH:mm:ss. The date picker started from
                                    // BookingStepObserver gets the same key filled with
                                    // PriceFormatter.toJson output instead.
                                    intent2.putExtra("dateString", d3 == null ? null : d3.format2("yyyy-MM-dd'T'HH:mm:ss"));
                                    BookingViewModel viewModel5 = this.this$0.viewModel;
                                    if (viewModel5 != null) {
                                        ServiceEntry d4 = viewModel5.service.getValue();
                                        intent2.putExtra("serviceEntryId", d4 == null ? null : d4.getUid());
                                        BookingViewModel viewModel6 = this.this$0.viewModel;
                                        if (viewModel6 != null) {
                                            // serviceDirection is put in as the stored value
                                            // itself and is null when no direction has been
                                            // chosen.
                                            intent2.putExtra("serviceDirection", viewModel6.serviceDirection.getValue());
                                            // The picker's reply comes back to the fragment under
                                            // serviceEntryRequestCode.
                                            this.this$0.startActivityForResult(intent2, this.this$0.serviceEntryRequestCode);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    // This is reached whether or not a context was present, so the event is
                    // consumed even when nothing opened.
                    BookingViewModel viewModel57 = this.this$0.viewModel;
                    if (viewModel57 != null) {
                        viewModel57.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            case 2:
                Boolean bool3 = (Boolean) entries;
                int i3 = BookingPersonalFragment.zero;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                if (bool3 == null) {
                    break;
                } else {
                    BookingPersonalFragment fragment = this.this$0;
                    // The message is a string resource shown through BaseFragment.showError; this
                    // branch does no navigation.
                    String string = fragment.getString(R.string.booking_personal_gym_empty_dialog_message);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.booki\u2026gym_empty_dialog_message)");
                    BaseFragment.showError(fragment, string);
                    BookingViewModel viewModel58 = this.this$0.viewModel;
                    if (viewModel58 != null) {
                        viewModel58.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            case 3:
                ArrayList entries2 = (ArrayList) entries;
                int i4 = BookingPersonalFragment.zero;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                if (entries2 == null) {
                    break;
                } else {
                    // The dialog receives the entry list and a listener that forwards the picked
                    // entry to viewModel.selectService. The tag entriesDialog identifies it in the
                    // child fragment manager.
                    new BookingServiceDialog(entries2, new ServiceEntrySelectListener(this.this$0)).show(this.this$0.getChildFragmentManager(), "entriesDialog");
                    BookingViewModel viewModel59 = this.this$0.viewModel;
                    if (viewModel59 != null) {
                        viewModel59.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            default:
                Boolean bool4 = (Boolean) entries;
                int i5 = BookingPersonalFragment.zero;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                if (bool4 == null) {
                    break;
                } else {
                    // The activity check ensures the fragment is attached, so the requireContext
                    // call below does not throw.
                    if (this.this$0.getActivity() != null) {
                        Intent intent4 = new Intent(this.this$0.requireContext(), UserActivityActivity.class);
                        BookingViewModel viewModel6 = this.this$0.viewModel;
                        if (viewModel6 != null) {
                            DateTime d5 = viewModel6.date.getValue();
                            // selectedStartDate is added as PriceFormatter.toJson text only when a
                            // date is set; otherwise the screen starts without it.
                            if (d5 != null) {
                                intent4.putExtra("selectedStartDate", PriceFormatter.toJson(d5));
                            }
                            // The screen is started without a request code, so no result comes
                            // back to the fragment.
                            this.this$0.startActivity(intent4);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    BookingViewModel viewModel7 = this.this$0.viewModel;
                    if (viewModel7 != null) {
                        viewModel7.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
        }
    }
}
