package app.parsing;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Listener for a link-click report, whose answer nobody waits for (kind 6 answer, kind 4 error).
 */
public final class RequestParser implements Response.Listener, Response.ErrorListener {
    public final int kind;

    public RequestParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object response) {
        Log.d("ClickExternalLink", "Link click reported: " + response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("ClickExternalLink", "Link click not reported: " + error.getMessage());
    }
}
