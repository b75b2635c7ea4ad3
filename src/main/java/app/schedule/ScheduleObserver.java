/*
 * A second multiplexed Observer for ScheduleFragment, with type choosing among five handlers. Type
 * 0 opens the gym picker pre-filled with the current gyms, and type 1 starts payment for a
 * customer order. Type 2 shows or dismisses the registration loading dialog, and type 3 passes
 * non-empty tag lists to the filter bottom sheet. Any other type loads a new week list into the
 * day adapter and scrolls to the selected date. Screens started here report back to the fragment
 * under requestSelectGyms or requestRefresh, and the view model's selection is cleared after each
 * launch attempt.
 */
package app.schedule;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.nfg.fizkult.R;

import app.dialog.LoadingDialog;
import app.membership7.FilterBottomSheet;
import app.model.GymId;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import util.PriceFormatter;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import java.util.ArrayList;

public final class ScheduleObserver implements Observer {
    /**
     * Chooses the branch in onChanged and must match the observed LiveData, because each branch
     * casts obj to its own type.
     */
    public final int type;
    public final ScheduleFragment fragment;

    public ScheduleObserver(ScheduleFragment scheduleFragment, int i) {
        this.type = i;
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ScheduleFragment scheduleFragment = this.fragment;

        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = ScheduleFragment.ZERO_CODE;
                // Any non-null value, FALSE included, opens the picker; only null is ignored.
                if (bool != null) {
                    FragmentActivity activity = scheduleFragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, GymPickerActivity.class);
                        intent.putExtra("selection_limit", 5);
                        ArrayList<GymId> gyms = (ArrayList<GymId>) scheduleFragment.getViewModel().gyms.getValue();
                        String str = null;
                        if (gyms != null) {
                            // Collects each gym's uid in list order, presized to the gym count.
                            // Two gyms become a JSON array of their two uids, while a null gym
                            // list sends a null selected_gyms_ids extra.
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(gyms, 10));
                            for (GymId gym : gyms) {
                                arrayList.add(gym.getUid());
                            }
                            str = PriceFormatter.toJson(arrayList);
                        }
                        intent.putExtra("selected_gyms_ids", str);
                        intent.putExtra("pick_required", true);
                        scheduleFragment.startActivityForResult(intent, scheduleFragment.requestSelectGyms);
                    }
                    // Runs even without an activity, so the selection is cleared whether or not
                    // the picker started.
                    scheduleFragment.getViewModel().clearSelection();
                    return;
                }
                return;
            case 1:
                CustomerOrderRequestObject order = (CustomerOrderRequestObject) obj;
                int i3 = ScheduleFragment.ZERO_CODE;
                if (order != null) {
                    FragmentActivity activity2 = scheduleFragment.getActivity();
                    if (activity2 != null) {
                        Intent intent2 = new Intent(activity2, PaymentActivity.class);
                        // The order travels as JSON, and the payment result returns under
                        // requestRefresh.
                        intent2.putExtra("customerOrder", PriceFormatter.toJson(order));
                        scheduleFragment.startActivityForResult(intent2, scheduleFragment.requestRefresh);
                    }
                    scheduleFragment.getViewModel().clearSelection();
                    return;
                }
                return;
            case 2:
                Boolean visible = (Boolean) obj;
                int i4 = ScheduleFragment.ZERO_CODE;
                // areEqual treats null like FALSE here, so a null value also dismisses the dialog.
                if (Intrinsics.areEqual(visible, Boolean.TRUE)) {
                    String string = scheduleFragment.getString(R.string.schedule_registration_in_process_alert);
                    // No second loading dialog while one is already showing
                    if (scheduleFragment.loadingDialog == null || !scheduleFragment.loadingDialog.isAdded()) {
                        scheduleFragment.loadingDialog = new LoadingDialog(string);
                        scheduleFragment.loadingDialog.show(scheduleFragment.getChildFragmentManager(), "loadingDialog");
                    }
                } else {
                    // The field still holds the dismissed dialog; the isAdded check above lets a
                    // later TRUE create and show a fresh one.
                    DialogFragment loadingDialog = scheduleFragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                return;
            case 3:
                ArrayList tags = (ArrayList) obj;
                int i5 = ScheduleFragment.ZERO_CODE;
                // Empty tag lists are skipped, and while resultHolder is null this observer drops
                // the tags.
                if (!tags.isEmpty()) {
                    FilterBottomSheet filterBottomSheet = scheduleFragment.resultHolder;
                    if (filterBottomSheet != null) {
                        filterBottomSheet.showGroups(tags);
                    }
                }
                return;
            default:
                ArrayList it2 = (ArrayList) obj;
                int i6 = ScheduleFragment.ZERO_CODE;
                scheduleFragment.getAdapter().setWeeks(it2);
                scheduleFragment.getBinding().secondaryList.setAdapter(scheduleFragment.getAdapter());
                // A null index leaves the scroll position unchanged; otherwise secondaryList jumps
                // to the selected day's position.
                Number position = scheduleFragment.getAdapter().indexOfDay(scheduleFragment.getViewModel().selectedDate.getValue());
                if (position != null) {
                    int intValue = position.intValue();
                    scheduleFragment.getBinding().secondaryList.scrollToPosition(intValue);
                }
                return;
        }
    }
}
