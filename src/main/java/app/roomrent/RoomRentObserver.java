/*
 * Turns RoomRentFragment view model events into UI actions, with kind choosing the event. Kind 0
 * opens the gym picker, 1 reacts to a newly selected date, 2 opens payment for an order, and any
 * other value opens sign-in. The launching branches act only on a non-null value: they start an
 * activity through one of the fragment's result launchers and then call resetEvents. The date
 * branch clears the current room selection in both the adapter and the view model. Every branch
 * throws if a fragment field it reads, such as binding, viewModel or a launcher, is unassigned.
 */
package app.roomrent;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.r;

import app.binding.ActionCardBinding;
import app.ui.common.DateTime;
import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import app.model.RoomRent;
import app.model.RoomType;
import app.model.GymId;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;
import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;
import kotlin.collections.CollectionsKt;

public final class RoomRentObserver implements Observer {
    // selects which fragment event this observer handles
    public final int kind;
    public final RoomRentFragment fragment;

    @Override
    public final void onChanged(final Object obj) {
        switch (kind) {
            case 0: {
                final Boolean bool = (Boolean) obj;
                int state = RoomRentFragment.DEFAULT_STATE;
                final RoomRentFragment roomRentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(roomRentFragment, "this$0");
                // Null means no pending request; any non-null Boolean opens the picker.
                if (bool != null) {
                    FragmentActivity activity = roomRentFragment.getActivity();
                    // Without an activity nothing is launched, but resetEvents still runs below,
                    // so the request is dropped.
                    if (activity != null) {
                        Intent intent = new Intent(activity, GymPickerActivity.class);
                        String[] strArr = new String[1];
                        RoomRentViewModel pickerViewModel = roomRentFragment.viewModel;
                        if (pickerViewModel != null) {
                            GymId value = pickerViewModel.club.getValue();
                            // The picker receives, as JSON, a one-element list holding the current
                            // club's uid, or null when no club is set.
                            strArr[0] = value != null ? value.getUid() : null;
                            intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(CollectionsKt.arrayListOf(strArr)));
                            // Passes squashCourt as the picker's room type.
                            intent.putExtra("room_type", RoomType.squashCourt);
                            ActivityResultLauncher<Intent> launcher = roomRentFragment.gymPickerLauncher;
                            if (launcher != null) {
                                launcher.launch(intent);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("gymPickerLauncher");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    RoomRentViewModel viewModel = roomRentFragment.viewModel;
                    if (viewModel != null) {
                        viewModel.resetEvents();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                final DateTime dateTime = (DateTime) obj;
                int state = RoomRentFragment.DEFAULT_STATE;
                final RoomRentFragment roomRentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(roomRentFragment, "this$0");
                // Marks the new day in the week strip, even when the date is null.
                roomRentFragment.getWeekAdapter().setSelectedDay(dateTime);
                ActionCardBinding binding = roomRentFragment.binding;
                if (binding != null) {
                    // Returns to the first slot, since the list now belongs to another day.
                    binding.rvRooms.scrollToPosition(0);
                    RoomAdapter roomAdapter = roomRentFragment.roomAdapter;
                    if (roomAdapter != null) {
                        // Both the adapter and view model selections are cleared, so no radio
                        // stays tied to a slot from the previous day.
                        roomAdapter.selectedRoom = null;
                        RoomRentViewModel viewModel = roomRentFragment.viewModel;
                        if (viewModel != null) {
                            MutableLiveData<RoomRent> selectedRoom = viewModel.selectedRoom;
                            selectedRoom.setValue(null);
                            // Logs after clearing, so this prints the JSON of a null selection.
                            Log.e("RoomRentVM", "Selected room: ".concat(PriceFormatter.toJson(selectedRoom.getValue())));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("roomAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                final CustomerOrderRequestObject customerOrderRequestObject = (CustomerOrderRequestObject) obj;
                int state = RoomRentFragment.DEFAULT_STATE;
                final RoomRentFragment roomRentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(roomRentFragment, "this$0");
                if (customerOrderRequestObject != null) {
                    FragmentActivity activity = roomRentFragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        // The order travels to PaymentActivity as a JSON string in the
                        // customerOrder extra.
                        intent.putExtra("customerOrder", PriceFormatter.toJson(customerOrderRequestObject));
                        ActivityResultLauncher<Intent> launcher = roomRentFragment.paymentLauncher;
                        if (launcher != null) {
                            launcher.launch(intent);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentLauncher");
                            throw null;
                        }
                    }
                    RoomRentViewModel viewModel = roomRentFragment.viewModel;
                    if (viewModel != null) {
                        viewModel.resetEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            default: {
                final Boolean bool = (Boolean) obj;
                int state = RoomRentFragment.DEFAULT_STATE;
                final RoomRentFragment roomRentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(roomRentFragment, "this$0");
                if (bool != null) {
                    FragmentActivity activity = roomRentFragment.getActivity();
                    if (activity != null) {
                        Screen screen = Screen.SignIn;
                        ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                        final Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                                HostActivity.class, "fragmentType", screen);
                        // The transition is also put directly on the intent under
                        // activityAnimation.
                        intent.putExtra("activityAnimation", transition);
                        final ActivityResultLauncher<Intent> activityResultLauncher = roomRentFragment.signInLauncher;
                        if (activityResultLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("signInLauncher");
                            throw null;
                        }
                        // If the SignIn screen's fragment is already added, the launch is only
                        // logged and skipped. resetEvents still runs, so that sign-in request is
                        // dropped.
                        if (screen.getFragment().isAdded()) {
                            Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                        } else {
                            // No bundle is passed, and neither the back button nor the action bar
                            // is hidden.
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activityResultLauncher.launch(intent);
                        }
                    }
                    RoomRentViewModel viewModel = roomRentFragment.viewModel;
                    if (viewModel != null) {
                        viewModel.resetEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
        }
    }

    /**
     * kind must match the observed LiveData type: Boolean for 0 and the default, DateTime for 1,
     * CustomerOrderRequestObject for 2.
     */
    public RoomRentObserver(RoomRentFragment roomRentFragment, int kind) {
        this.kind = kind;
        this.fragment = roomRentFragment;
    }
}
