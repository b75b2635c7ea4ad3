package taldenor;

import android.view.View;

import kotlin.jvm.functions.Function0;
import app.membership6.MembershipOrderFragment;
import app.packageorder.ServicePackDetailFragment;
import app.roomrent.RoomRentFragment;

/**
 * Every kind runs the stored action exactly once, so all values of kind behave the same on click.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public DialogButtonListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Function0 action = this.action;
        switch (kind) {
            case 0:
                int i = TaldeNorFragment.ZERO;
                action.invoke();
                return;
            case 1:
                int i2 = MembershipOrderFragment.defaultValue;
                action.invoke();
                return;
            case 2:
                int i3 = ServicePackDetailFragment.DEFAULT_ORDER;
                action.invoke();
                return;
            default:
                int i4 = RoomRentFragment.DEFAULT_STATE;
                action.invoke();
                return;
        }
    }
}
