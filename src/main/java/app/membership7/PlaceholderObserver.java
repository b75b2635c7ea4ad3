package app.membership7;

import androidx.lifecycle.Observer;

/**
 * Accepts any value, null included, and does nothing. kind has no effect.
 */
public final class PlaceholderObserver implements Observer {
    public final int kind;


    public PlaceholderObserver(int kind) {
        this.kind = kind;
    }


    @Override
    public final void onChanged(Object o) {
        // The observed value is ignored for every kind.
    }
}
