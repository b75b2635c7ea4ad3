/*
 * Adapts a Kotlin function of a View to an Android click listener, so that a click forwards the
 * clicked view to the handler. The card binder creates these with type codes 0 to 2 for the click
 * area, the status label and the card itself.
 */
package app.membership.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class MembershipActionClickListener implements View.OnClickListener {
    /**
     * Only the switch in onClick reads this code, and every branch there calls the same handler.
     */
    public final int type;
    public final Function1 handler;

    public MembershipActionClickListener(Function1 handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void onClick(View it) {
        // Each case, the default included, calls the handler with the clicked view, so the result
        // is the same for any type value.
        switch (this.type) {
            case 0:
                this.handler.invoke(it);
                return;
            case 1:
                this.handler.invoke(it);
                return;
            case 2:
                this.handler.invoke(it);
                return;
            case 3:
                this.handler.invoke(it);
                return;
            case 4:
                this.handler.invoke(it);
                return;
            case 5:
                this.handler.invoke(it);
                return;
            case 6:
                this.handler.invoke(it);
                return;
            default:
                this.handler.invoke(it);
                return;
        }
    }
}
