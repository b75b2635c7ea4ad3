package util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.nfg.fizkult.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import app.model.Chain;
import app.ui.common.IntListener;
import app.ui.common.ScrollNotifyMode;
import hammer.system.onsport.network.ApiRequestKt;

/**
 * Shared helpers the screens call: JSON for extras and cache files, prices, title colours and
 * snapping week lists.
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    /** The app's Gson form of value (extras, bundles, cache files). */
    public static String toJson(Object value) {
        return ApiRequestKt.getGson().toJson(value);
    }

    /** Whether text parses as JSON. */
    public static boolean isValid(String text) {
        try {
            JsonParser.parseString(text);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }

    /** The digits of a phone typed through the input mask: "+7 (999) 123-45-67" gives "79991234567". */
    public static String cleanPhone(String phone) {
        return phone.replaceAll("\\D", "");
    }

    /**
     * An amount with spaces between thousands and at most two decimals, e.g. 1 500 or 99.5; with
     * withCurrency the chain's currency symbol (the rouble sign when no chain is stored) follows.
     */
    public static String formatPrice(float amount, Context context, boolean withCurrency) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator('.');
        String text = new DecimalFormat("#,##0.##", symbols).format(amount);
        if (!withCurrency) {
            return text;
        }
        String symbol = context.getString(R.string.ruble_symbol);
        Chain chain = Chain.ChainStore.loadChain(context);
        if (chain != null && chain.getCurrencySymbol() != null) {
            symbol = chain.getCurrencySymbol();
        }
        return text + " " + symbol;
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColor(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    /**
     * Snaps the list with snapHelper and tells listener the snapped position whenever it changes,
     * on every scroll step or only when scrolling stops.
     */
    public static void attachSnapHelper(RecyclerView recyclerView, SnapHelper snapHelper, IntListener listener,
                                        ScrollNotifyMode mode) {
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new SnapScrollListener(snapHelper, listener, mode));
    }

    /** The adapter position of the item snapHelper snaps to, or -1 when there is none. */
    public static int findCenteredPosition(SnapHelper snapHelper, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return -1;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return -1;
        }
        return layoutManager.getPosition(snapView);
    }

    private static final class SnapScrollListener extends RecyclerView.OnScrollListener {
        private final SnapHelper snapHelper;
        private final IntListener listener;
        private final ScrollNotifyMode mode;
        private int snapPosition = -1;

        SnapScrollListener(SnapHelper snapHelper, IntListener listener, ScrollNotifyMode mode) {
            this.snapHelper = snapHelper;
            this.listener = listener;
            this.mode = mode;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mode == ScrollNotifyMode.NOTIFY_ON_SCROLL) {
                notifyIfChanged(recyclerView);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (mode == ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyIfChanged(recyclerView);
            }
        }

        private void notifyIfChanged(RecyclerView recyclerView) {
            int position = findCenteredPosition(snapHelper, recyclerView);
            if (position != snapPosition) {
                snapPosition = position;
                listener.onValue(position);
            }
        }
    }
}
