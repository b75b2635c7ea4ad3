/*
 * Handles a tap on a broadcast link in the sheet. It reports the click to the server for the
 * loaded event, then opens the link with an ACTION_VIEW intent.
 */
package app.activitydetails;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.dialog.BroadcastSheet;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import app.home.ResultHandler;

import app.model.ApiCommonResponse;
import app.model.ClickExternalLinkRequestObject;
import app.model.Event;
import app.model.ExternalRef;

import app.parsing.RequestParser;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalLinkClickListener implements BroadcastSheet.BroadcastListener {
    public final UserActivityDetailsFragment fragment;

    public ExternalLinkClickListener(UserActivityDetailsFragment userActivityDetailsFragment) {
        this.fragment = userActivityDetailsFragment;
    }

    @Override // app.dialog.BroadcastSheet.BroadcastListener
    public final void onBroadcastSelected(ExternalRef externalRef) {
        UserActivityDetailsFragment owner = this.fragment;
        ActivityDetailsViewModel activityDetailsViewModel = owner.viewModel;
        if (activityDetailsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Event event = activityDetailsViewModel.eventInfo.getValue();
        // The click is reported only while an event is loaded, using its doc id and type together
        // with the link's ref and type; the link opens either way.
        if (event != null) {
            ClickExternalLinkRequestObject clickExternalLinkRequestObject = new ClickExternalLinkRequestObject(event.getDocId(), event.getDocType(), externalRef.getRef(), externalRef.getType());
            Application application = activityDetailsViewModel.getApplication();
            // Queued without waiting for an answer; the reply goes to RequestParser and
            // ResultHandler, not back to the fragment.
            ApiRequest request = new ApiRequest<>(application, RequestType.ClickExternalLink, ApiCommonResponse.class, clickExternalLinkRequestObject, new RequestParser(6), new ResultHandler(7));
            App.AppAccessors.getRequestQueue().add(request);
        }
        try {
            // The ref is parsed as a URI unchanged, and the system picks the app that opens it.
            owner.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(externalRef.getRef())));
        } catch (ActivityNotFoundException e) {
            // No app can open this link; nothing is opened.
        }
    }
}
