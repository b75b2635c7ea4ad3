package app.parsing;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Listener for reports whose answer nobody waits for: a notification marked read (kind 1) and a
 * link click (kind 6 answer, kind 4 error). kind only names the job in the log.
 */
public final class RequestParser implements Response.Listener, Response.ErrorListener {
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
            default:
                Log.d("ClickExternalLink", "Link click reported: " + response);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("ClickExternalLink", "Link click not reported: " + error.getMessage());
    }
}
