/*
 * Reacts to values emitted by the schedule detail view model, with caseIndex choosing how the
 * emitted object is read. Cases 0 to 4 treat a non-null emission as a one-shot event: open the gym
 * page, close and refresh, open a host screen, finish with a success result, or show the broadcast
 * links sheet. Each handled event then calls resetState on the view model. Cases 0 and 2 read the
 * current schedule from the fragment's view model rather than from the emission. The default case
 * shows a loaded Schedule's service photo or reveals the placeholder.
 */
package app.screens.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.y;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.binding.DetailsBinding;

import app.dialog.BroadcastSheet;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;

import app.model.Gym;
import app.model.Schedule;
import app.model.GymId;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import util.PriceFormatter;

import java.util.ArrayList;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class OrderLiveDataObserver implements Observer {

    /**
     * Selects the branch in onChanged and so fixes the runtime type of the observed object:
     * Boolean for 0, 1 and 3, Screen for 2, ArrayList for 4 and Schedule otherwise; any other
     * pairing fails with ClassCastException.
     */
    public final int caseIndex;
    public final ScheduleDetailFragment fragment;

    public OrderLiveDataObserver(ScheduleDetailFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Holds 1 when the service photo is null or an empty string and 0 otherwise; only the
        // default case sets it.
        int photoEmpty;
        int caseIndex = this.caseIndex;
        ScheduleDetailFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                // Only non-null matters, so a false value triggers the same navigation as true.
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        // The gym goes over as its JSON string under gymJsonString, and with no
                        // schedule or no gym the extra is put as null.
                        Intent intent = new Intent(context, ActivityDetailedGym.class);
                        ScheduleDetailViewModel viewModel = fragment.viewModel;
                        Schedule value = viewModel.schedule.getValue();
                        Gym gym;
                        String json;
                        if (value != null && (gym = value.getGym()) != null) {
                            json = gym.getJsonString();
                        } else {
                            json = null;
                        }
                        intent.putExtra("gymJsonString", json);
                        fragment.startActivity(intent);
                    }
                    ScheduleDetailViewModel viewModel1 = fragment.viewModel;
                    // resetState runs even when the context is null, so the event is consumed
                    // whether or not the gym page opened.
                    viewModel1.resetState();
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                if (bool2 != null) {
                    ScheduleDetailViewModel viewModel4 = fragment.viewModel;
                    viewModel4.resetState();
                    // The screen is closed before the refreshData local broadcast is sent, and the
                    // broadcast still goes out with no activity attached as long as a context
                    // exists.
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    Context context2 = fragment.getContext();
                    if (context2 != null) {
                        LocalBroadcastManager.getInstance(context2).sendBroadcast(new Intent("refreshData"));
                    }
                }
                return;
            case 2:
                Screen value = (Screen) obj;
                if (value != null) {
                    Bundle bundle = new Bundle();
                    // Only ServiceDetails gets arguments: the service uid (an empty string with no
                    // schedule) and the gym summary as JSON; every other screen opens with an
                    // empty bundle.
                    if (value == Screen.ServiceDetails) {
                        ScheduleDetailViewModel viewModel2 = fragment.viewModel;
                        Schedule value4 = viewModel2.schedule.getValue();
                        bundle.putString("serviceId", value4 != null ? value4.getService().getUid() : "");
                        ScheduleDetailViewModel viewModel3 = fragment.viewModel;
                        Schedule value5 = viewModel3.schedule.getValue();
                        Gym gym2;
                        GymId summary;
                        if (value5 != null && (gym2 = value5.getGym()) != null) {
                            summary = gym2.toSummary();
                        } else {
                            summary = null;
                        }
                        bundle.putString("gymJsonData", PriceFormatter.toJson(summary));
                    }
                    Activity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                        Intent intent2 = new Intent(activity2, HostActivity.class);
                        intent2.putExtra("fragmentType", value);

                        // When q_2.i returns true only an error is logged; otherwise a
                        // HostActivity host passes the screen and bundle to y.m, and any other
                        // activity starts a new HostActivity with the bundle and both flags false.
                        if (q_2.i(intent2, "activityAnimation", screenTransition, value)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity2 instanceof HostActivity) {
                            y.m((HostActivity) activity2, value, bundle, false, false);
                        } else {
                            intent2.putExtra("bundle", bundle);
                            intent2.putExtra("hideBackButton", false);
                            intent2.putExtra("hideActionBar", false);
                            activity2.startActivity(intent2);
                        }

                    }
                    ScheduleDetailViewModel viewModel5 = fragment.viewModel;
                    viewModel5.resetState();
                }
                return;
            case 3:
                Boolean bool3 = (Boolean) obj;
                if (bool3 != null) {
                    Activity activity3 = fragment.getActivity();
                    if (activity3 != null) {
                        // -1 is Activity.RESULT_OK, set before back navigation so the activity
                        // reports success to whoever started it for a result.
                        activity3.setResult(-1);
                    }
                    ComponentActivity activity4 = fragment.getActivity();
                    if (activity4 != null) {
                        activity4.onBackPressed();
                    }
                    Context context4 = fragment.getContext();
                    if (context4 != null) {
                        LocalBroadcastManager.getInstance(context4).sendBroadcast(new Intent("refreshData"));
                    }
                    ScheduleDetailViewModel viewModel6 = fragment.viewModel;
                    viewModel6.resetState();
                }
                return;
            case 4:
                ArrayList arrayList = (ArrayList) obj;
                // A null or empty list shows nothing and leaves the state untouched, so resetState
                // is called only once the sheet is shown.
                if ((arrayList != null ? arrayList.size() : 0) > 0) {
                    // The sheet gets an ExternalLinkListener bound to this fragment to handle a
                    // chosen link.
                    new BroadcastSheet(arrayList, new ExternalLinkListener(fragment)).show(fragment.getChildFragmentManager(), "BroadcastDialog");
                    ScheduleDetailViewModel viewModel7 = fragment.viewModel;
                    viewModel7.resetState();
                }
                return;
            default:
                Schedule schedule2 = (Schedule) obj;
                if (schedule2 != null) {
                    String photo = schedule2.getService().getPhoto();
                    if (photo == null || photo.length() == 0) {
                        photoEmpty = 1;
                    } else {
                        photoEmpty = 0;
                    }
                    // With a photo, Glide loads it into shapeImage and frameLayout's visibility is
                    // not touched.
                    if (photoEmpty == 0) {
                        DetailsBinding detailsBinding = fragment.binding;
                        RequestBuilder<Drawable> requestBuilder = Glide.with(detailsBinding.shapeImage).load(schedule2.getService().getPhoto());
                        DetailsBinding detailsBinding1 = fragment.binding;
                        requestBuilder.into(detailsBinding1.shapeImage);
                    } else {
                        // No photo: show the placeholder background instead
                        DetailsBinding detailsBinding2 = fragment.binding;
                        View view2 = detailsBinding2.frameLayout;
                        // 0 is View.VISIBLE.
                        view2.setVisibility(0);
                    }
                }
                return;
        }
    }
}
