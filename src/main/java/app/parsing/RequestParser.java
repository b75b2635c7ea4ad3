package app.parsing;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Listener for requests whose answer nobody waits for (read marks, subscription changes, link
 * click reports, the related-customers load at start-up, the SMS retriever start). kind only names
 * the job in the log.
 */
public final class RequestParser implements Response.Listener, Response.ErrorListener, OnSuccessListener {
    public final int kind;

    public RequestParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        switch (this.kind) {
            case 1:
                Log.d("NotificationsVM", "Notification read: " + response);
                return;
            case 3:
                Log.d("ProfileViewModel", "Subscription changed: " + response);
                return;
            default:
                Log.d("ClickExternalLink", "Link click reported: " + response);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 4:
                Log.e("ClickExternalLink", "Link click not reported: " + error.getMessage());
                return;
            default:
                Log.e("StartupViewModel", "Related customers not loaded: " + error.getMessage());
                return;
        }
    }

    /**
     * The SMS retriever started (kind 2); the code arrives through its broadcast.
     */
    @Override
    public final void onSuccess(Object result) {
        Log.d("PhoneConfirmation", "SMS retriever started");
    }
}
