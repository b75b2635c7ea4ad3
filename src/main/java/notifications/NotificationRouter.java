/*
 * Turns taps and read events from the notification list into view model calls and navigation for
 * one NotificationsFragment. onItemRead redraws the row and asks the view model to mark the note
 * read. onItemSelected picks a screen from the link's route and fills a Bundle from the link's
 * data string. It opens that screen through launchHostActivity, or launches a chat for chat links,
 * then queues an OpenNotification request for the note id. launchHostActivity opens the screen
 * inside an existing HostActivity or starts a new one carrying the bundle, and JSON errors from
 * the link data leave onItemSelected unchecked through sneakyThrow.
 */
package notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import util.PriceFormatter;
import app.model.DeepLinkType;
import app.model.Notification2;
import app.model.OpenNotificationRequestObject;
import app.model.Profile;
import app.model.RemoteNotificationData;
import app.model.ApiCommonResponse;
import app.observers.BaseToolbarActivity;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import com.android.volley.RequestQueue;

import hammer.system.onsport.App;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import org.json.JSONArray;
import org.json.JSONObject;

import systems.belsalio.chats_core.ui.chat.ActivitySupport;

/**
 * Reads the fragment's adapter and viewModel fields on every call, so both must be set before any
 * callback arrives.
 */
public final class NotificationRouter implements NotificationAdapter.NotificationListener {
    public final NotificationsFragment fragment;

    public NotificationRouter(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    /**
     * Position must be the item's index in the fragment's adapter, since only that row is redrawn;
     * the read mark itself goes through the view model by note id.
     */
    @Override
    public final void onItemRead(Notification2 notification2, int position) {
        NotificationsFragment notificationsFragment = this.fragment;
        RecyclerView.Adapter adapter = notificationsFragment.adapter;
        adapter.notifyItemChanged(position);
        NotificationsViewModel notificationsViewModel = notificationsFragment.viewModel;
        notificationsViewModel.markAsRead(notification2.getNoteId());
    }

    @Override
    public final void onItemSelected(Notification2 notification2) {
        try {
            Notification2 notification3 = notification2;
            RemoteNotificationData linkData = notification3.getLinkData();
            // A notification without link data does nothing: no navigation and no OpenNotification
            // request.
            if (linkData == null) {
                return;
            }
            NotificationsFragment notificationsFragment = this.fragment;
            // Navigation needs a BaseToolbarActivity; a detached fragment with a null activity, or
            // any other host, makes the tap a no-op.
            BaseToolbarActivity baseToolbarActivity = notificationsFragment.getActivity() instanceof BaseToolbarActivity ? (BaseToolbarActivity)notificationsFragment.getActivity() : null;
            if (baseToolbarActivity == null) {
                return;
            }
            String noteId = notification3.getNoteId();
            Log.e("RNotificationRouter", "initialization: ".concat(PriceFormatter.toJson(linkData)));

            DeepLinkType route = linkData.getRoute();
            // A null route skips both navigation and the open request.
            if (route != null) {
                Log.e("RNotificationRouter", "Route: " + route);

                // One Bundle serves every branch and each branch adds only its own keys; a missing
                // data string still opens the screen with an empty bundle, except for web links.
                Bundle bundle = new Bundle();
                switch(route) {
                    case chatLink:
                        // Chat links ignore the data string; without a stored profile nothing
                        // opens, yet the open request below is still sent.
                        Profile profile = Profile.ProfileLoader.load(baseToolbarActivity);
                        if (profile != null) {
                            ActivitySupport.Companion companion = ActivitySupport.Companion;
                            String uid = profile.getUid();
                            if (uid == null) {
                                uid = "";
                            }
                            companion.launch(baseToolbarActivity, uid, profile.formatName(Profile.NameFormat.FnLn), "");
                        }
                        break;
                    case membershipLink: {
                        String data = linkData.getData();
                        if (data != null) {
                            bundle.putString("membershipRequest", data);
                        }

                        launchHostActivity(baseToolbarActivity, Screen.MembershipDetails, bundle);
                        break;
                    }
                    case membershipPriceLink: {
                        String data = linkData.getData();
                        if (data != null) {
                            bundle.putString("priceItemRequestObject", data);
                        }

                        launchHostActivity(baseToolbarActivity, Screen.MembershipPriceDetails, bundle);
                        break;
                    }
                    // Unlike the other branches, a web link with no data opens nothing, though the
                    // open request is still queued.
                    case webLink: {
                        String data = linkData.getData();
                        if (data != null) {
                            bundle.putString("urlString", data);
                            launchHostActivity(baseToolbarActivity, Screen.WebView, bundle);
                        }
                        break;
                    }
                    case activityDetails: {
                        String data = linkData.getData();
                        if (data != null) {
                            Log.e("RNotificationRouter", "Data: ".concat(data));
                            bundle.putString("userActivity", data);
                        }

                        launchHostActivity(baseToolbarActivity, Screen.UserActivityDetails, bundle);
                        break;
                    }
                    case buyMembershipDetails: {
                        String data = linkData.getData();
                        if (data != null) {
                            // The data must be a JSON object; optString reads uid without throwing
                            // when the key is absent, but malformed JSON raises JSONException,
                            // which leaves through the catch below.
                            bundle.putString("priceItemUid", new JSONObject(data).optString("uid"));
                        }

                        launchHostActivity(baseToolbarActivity, Screen.MembershipPriceList, bundle);
                        break;
                    }
                    case packagePriceLink: {
                        String data = linkData.getData();
                        if (data != null) {
                            // Stores the first element of packageList as JSON text and gymId
                            // separately, so {"packageList":[{"id":5}],"gymId":"12"} gives
                            // servicePack {"id":5} and simpleGym 12.
                            JSONArray optJSONArray = new JSONObject(data).optJSONArray("packageList");
                            String valueOf = String.valueOf(optJSONArray != null ? optJSONArray.get(0) : null);
                            String string = new JSONObject(data).optString("gymId");
                            bundle.putString("servicePack", valueOf);
                            bundle.putString("simpleGym", string);
                        }
                        launchHostActivity(baseToolbarActivity, Screen.ServicePackPriceItem, bundle);
                        break;
                    }
                    case buyServicePackDetails: {
                        String data = linkData.getData();
                        if (data != null) {
                            bundle.putString("priceItemUid", new JSONObject(data).optString("uid"));
                        }

                        launchHostActivity(baseToolbarActivity, Screen.ServicePackPriceList, bundle);
                        break;
                    }
                    case packageLink: {
                        String data = linkData.getData();
                        if (data != null) {
                            bundle.putString("packageRequestObject", data);
                        }
                        launchHostActivity(baseToolbarActivity, Screen.ServicePackDetails, bundle);
                        break;
                    }
                    case scheduleLink: {
                        String data = linkData.getData();
                        if (data != null) {
                            bundle.putString("scheduleRequestObject", data);
                        }

                        launchHostActivity(baseToolbarActivity, Screen.ScheduleDetails, bundle);
                        break;
                    }
                    case employeeLink: {
                        String data = linkData.getData();
                        if (data != null) {
                            bundle.putString("employeeId", new JSONObject(data).optString("uid"));
                        }

                        launchHostActivity(baseToolbarActivity, Screen.EmployeeDetails, bundle);
                        break;
                    }
                    // Booking needs no data, so the screen opens with an empty bundle.
                    case personalBooking: {
                        launchHostActivity(baseToolbarActivity, Screen.BookingPersonal, bundle);
                        break;
                    }
                    // Routes without a branch return here, so no open request is sent for them.
                    default:
                        return;
                }

                // Reached after any handled route, whether or not a screen actually opened;
                // reports the note as opened and discards both the response and any error.
                ApiRequest request = new ApiRequest<>(baseToolbarActivity, RequestType.OpenNotification, ApiCommonResponse.class, new OpenNotificationRequestObject(noteId), response -> { }, error -> { });
                App.AppAccessors.getRequestQueue().add(request);
            }
        } catch (Throwable throwable) {
            // Rethrows whatever was caught, checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Every screen slides in from the bottom and gets its screen type under fragmentType; the
     * bundle travels as an argument when opening in place, or as an intent extra otherwise.
     */
    private static void launchHostActivity(Activity activity, Screen screen, Bundle bundle) {
        ScreenTransition transition = ScreenTransition.SlideInFromBottom;
        Intent intent = new Intent(activity, HostActivity.class);
        intent.putExtra("fragmentType", screen);
        // When q_2.i returns true for this intent, transition and screen, only a log line is
        // written and nothing opens.
        if (q_2.i(intent, "activityAnimation", transition, screen)) {
            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
            return;
        }
        // Inside the host activity the screen is opened in place.
        if (activity instanceof HostActivity) {
            ((HostActivity) activity).openFragment(screen, bundle, false, false);
            return;
        }
        // These extras only reach a newly started HostActivity; the back button and action bar
        // stay visible.
        intent.putExtra("bundle", bundle);
        intent.putExtra("hideBackButton", false);
        intent.putExtra("hideActionBar", false);
        activity.startActivity(intent);
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }
}
