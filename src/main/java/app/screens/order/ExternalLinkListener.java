/*
 * Handles the user's choice of one broadcast link from a BroadcastSheet on the schedule detail
 * screen. When the fragment's view model holds a schedule, it queues a ClickExternalLink request
 * carrying the schedule and the chosen link. Whether or not a schedule was loaded, it then asks
 * the system to open the link's address in whatever app can handle it.
 */
package app.screens.order;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.dialog.BroadcastSheet;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.model.ApiCommonResponse;
import app.model.BillingType;
import app.model.ClickExternalLinkRequestObject;
import app.model.ExternalRef;
import app.model.Schedule;
import app.model.SocialApp;

import app.parsing.RequestParser;

public final class ExternalLinkListener implements BroadcastSheet.BroadcastListener {

    /**
     * Owning screen: its view model supplies the loaded schedule and the application for the
     * request, and it launches the view intent.
     */
    public final ScheduleDetailFragment fragment;

    public ExternalLinkListener(ScheduleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBroadcastSelected(ExternalRef externalRef) {
        ScheduleDetailFragment scheduleFragment = this.fragment;
        ScheduleDetailViewModel viewModel = scheduleFragment.viewModel;
        Schedule schedule = viewModel.schedule.getValue();
        // The click report needs the schedule's document id, so it is sent only while a schedule
        // is loaded, but the link still opens when none is.
        if (schedule != null) {
            // Report the link click to the backend
            String docId = schedule.getDocId();
            BillingType group = BillingType.group;
            String ref = externalRef.getRef();
            SocialApp type = externalRef.getType();
            ClickExternalLinkRequestObject requestObject = new ClickExternalLinkRequestObject(docId, group, ref, type);
            Application application = viewModel.getApplication();
            RequestType requestType = RequestType.ClickExternalLink;
            Class responseClass = ApiCommonResponse.class;
            RequestParser callbacks = new RequestParser(6);
            RequestParser parser = new RequestParser(4);
            ApiRequest request = new ApiRequest<>(application, requestType, responseClass, requestObject, callbacks, parser);
            // The request is only queued here, and its response is not awaited before the link
            // opens below.
            App.AppAccessors.getRequestQueue().add(request);
        }
        Uri webpage = Uri.parse(externalRef.getRef());
        try {
            scheduleFragment.startActivity(new Intent("android.intent.action.VIEW", webpage));
        } catch (ActivityNotFoundException e) {
            // No app can open this link; nothing is opened.
        }
    }
}
