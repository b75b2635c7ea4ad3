/*
 * Shows or hides six views of MembershipAboutFragment's binding as one group from a Boolean: true
 * hides them with View.GONE (8), false shows them with View.VISIBLE (0). It is invoked as a
 * Function1 and returns Unit, for example by BooleanPropertyCallback with the loading flag.
 */
package app.membership;

import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LoadingVisibilityHandler extends Lambda implements Function1 {
    public final MembershipAboutFragment fragment;

    public LoadingVisibilityHandler(MembershipAboutFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument would throw NullPointerException on unboxing, so callers must pass a
        // real Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MembershipAboutFragment membershipAboutFragment = this.fragment;
        if (booleanValue) {
            ((app.binding.MembershipFreezeBinding) membershipAboutFragment.binding).divider.setVisibility(8);
            membershipAboutFragment.binding.infoText4.setVisibility(8);
            membershipAboutFragment.binding.extraList.setVisibility(8);
            membershipAboutFragment.binding.infoText6.setVisibility(8);
            membershipAboutFragment.binding.mainList.setVisibility(8);
            membershipAboutFragment.binding.infoText1.setVisibility(8);
        } else {
            ((app.binding.MembershipFreezeBinding) membershipAboutFragment.binding).divider.setVisibility(0);
            membershipAboutFragment.binding.infoText4.setVisibility(0);
            membershipAboutFragment.binding.extraList.setVisibility(0);
            membershipAboutFragment.binding.infoText6.setVisibility(0);
            membershipAboutFragment.binding.mainList.setVisibility(0);
            membershipAboutFragment.binding.infoText1.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
