/*
 * A stateless Observer reused for two LiveData roles, told apart only by its final kind field.
 */
package app.training2;

import android.util.Log;

import androidx.lifecycle.Observer;

/** Kind 0 ignores profile updates; any other kind logs the received error message. */
public final class ErrorLogObserver implements Observer {
    public final int kind;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                {
                    return;
                }
            default:
                {
                    // Any other kind casts the value to String, so a value that is not a String
                    // throws ClassCastException here.
                    String message = (String) value;
                    Log.d("ERROR", message);
                    return;
                }
        }
    }

    public ErrorLogObserver(int kind) {
        this.kind = kind;
    }
}
