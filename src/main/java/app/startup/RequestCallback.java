/*
 * Volley success listener that drives the startup chain of requests, with mode telling which
 * response has arrived. Mode 0 handles the config: it caches the available sections, then either
 * posts the update URL, moves on to checkSavedChat, or registers the device with a new mode 2
 * instance. Mode 2 stores the returned auth token and calls checkSavedChat, which requests the
 * profile with mode 1. Mode 1 saves the profile, marks the view model ready and requests related
 * customers with mode 3, which the default branch writes to a file.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

import app.ui.common.AppUtilsKt;
import app.ui.common.DateTime;
import app.ui.common.GymScreen;

import com.android.volley.Response;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.model.Chain;
import app.model.ChainSection;
import app.model.Config;
import app.model.DeviceRegistrationRequest;
import app.model.Profile;
import app.model.RegisterDevice;

import com.google.gson.reflect.TypeToken;

import util.PriceFormatter;

/**
 * Do actions on success request
 *
 */
public final class RequestCallback implements Response.Listener {
    /**
     * 0 is the config, 1 the profile and 2 the device registration; any other value is treated as
     * the related-customers list, and the response is cast to match, so a wrong pairing throws
     * ClassCastException.
     */
    public final int mode;
    public final StartupViewModel owner;

    public RequestCallback(StartupViewModel startupViewModel, int mode) {
        this.mode = mode;
        this.owner = startupViewModel;
    }

    @Override
    public final void onResponse(Object response) {
        int mode = this.mode;
        StartupViewModel startupViewModel = this.owner;
        switch (mode) {
            case 0:
                Config config = (Config) response;
                if (config.getTokenInfo() != null) {
                    ArrayList<ChainSection> availableSections = config.getTokenInfo().getAvailableSections();
                    if (availableSections != null) {
                        Context application = startupViewModel.getApplication();
                        String json = PriceFormatter.toJson(availableSections);
                        try {
                            // Mode 0 is MODE_PRIVATE, which replaces any earlier contents of the
                            // file; write errors are swallowed, so a failed cache never stops
                            // startup.
                            FileOutputStream openFileOutput = application.openFileOutput(GymScreen.AvailableFeatures.getValue(), 0);
                            try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput)) {
                                outputStreamWriter.write(json);
                            }
                        } catch (IOException ignored) {
                        }
                    }
                }
                // A minimum version above 11301 ends the chain here with the config URL in
                // errorMessage. For example, 11302 posts the URL, while 11301 goes on to the
                // checks below.
                if (11301 < config.getMinVersion()) {
                    startupViewModel.errorMessage.setValue(config.getUrl());
                } else if (config.getTokenInfo() == null || config.getTokenInfo().getAppVersion() == 11301) {
                    // No token info, or a token app version equal to 11301, skips device
                    // registration entirely.
                    startupViewModel.checkSavedChat();
                } else {
                    Context application = startupViewModel.getApplication();
                    Chain chain = Chain.ChainStore.loadChain(application);
                    // Without a saved chain or its code there is nothing to register; checkSavedChat
                    // then moves the splash on (to the chain picker when no chain is saved).
                    if (chain == null || chain.getCode() == null) {
                        startupViewModel.checkSavedChat();
                    }
                    if (chain != null) {
                        Integer code = chain.getCode();
                        if (code != null) {
                            int intValue = code.intValue();
                            // Whole seconds via integer division, so 1999 ms gives 1.
                            long millis = new DateTime().getMillis() / ((long) 1000);
                            Integer chainCode = Integer.valueOf(intValue);
                            // An empty string is sent when no token has been stored.
                            String firebaseToken = App.AppAccessors.getPrefs().getString("firebase_token", "");
                            // The sign is built from the timestamp. The request carries the same
                            // value, so both must come from one reading.
                            String sign = AppUtilsKt.buildSignature(millis);
                            DeviceRegistrationRequest deviceRegistrationRequest = new DeviceRegistrationRequest(chainCode, firebaseToken, Long.valueOf(millis), sign);
                            RequestType requestType = RequestType.RegisterDevice;
                            Class<RegisterDevice> cls = RegisterDevice.class;
                            // Mode 2 in both callbacks means registration success and failure both
                            // end in checkSavedChat.
                            RequestCallback requestCallback = new RequestCallback(startupViewModel, 2);
                            ErrorCallback errorCallback = new ErrorCallback(startupViewModel, 2);
                            ApiRequest apiRequest = new ApiRequest<>(application, requestType, cls, deviceRegistrationRequest,
                                requestCallback, errorCallback);
                            App.AppAccessors.getRequestQueue().add(apiRequest);
                        }
                    }
                }
                return;
            case 1:
                Profile profile = (Profile) response;
                // A null profile does nothing, so isReady is left unset.
                if (profile != null) {
                    Application application = startupViewModel.getApplication();
                    profile.saveToFile(application);
                    // Ready is set before the related-customers request, so navigation does not
                    // wait for it.
                    startupViewModel.isReady.setValue(Boolean.TRUE);
                    // The token gives the request a generic Type rather than a Class, for parsing
                    // a list response.
                    TypeToken typeToken = new ServiceListTypeToken();
                    RequestType requestType = RequestType.RelatedCustomersProfile;
                    Type type = typeToken.getType();
                    RequestCallback requestCallback = new RequestCallback(startupViewModel, 3);
                    // Failures of the related-customers request are ignored, because readiness has
                    // already been reported.
                    Response.ErrorListener requestParser = error -> { };
                    ApiRequest apiRequest = new ApiRequest<>(application, requestType, type, null, requestCallback, requestParser);
                    App.AppAccessors.getRequestQueue().add(apiRequest);
                }
                return;
            case 2:
                RegisterDevice registerDevice = (RegisterDevice) response;
                String token = registerDevice.getToken();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                App.AppAccessors.getPrefs().edit().putString("auth_token", token).apply();
                startupViewModel.checkSavedChat();
                return;
            default:
                // Reached for mode 3 and any other value; the list is serialised and written the
                // same way as the sections cache.
                ArrayList relatedCustomers = (ArrayList) response;
                Context application = startupViewModel.getApplication();
                String json = PriceFormatter.toJson(relatedCustomers);
                try {
                    FileOutputStream openFileOutput = application.openFileOutput(GymScreen.RelatedCustomers.getValue(), 0);
                    try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput)) {
                        outputStreamWriter.write(json);
                    }
                    return;
                } catch (IOException ignored) {
                    return;
                }
        }
    }
}
