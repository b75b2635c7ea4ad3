/*
 * Handles a click by setting the fragment's MembershipViewModel cardType LiveData to Card, so
 * observers of that LiveData see the Card type. The view model comes from the fragment, so the
 * click must arrive after the fragment has set its viewModel.
 */
package app.membership;

import android.view.View;

import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipAboutCardClickListener implements View.OnClickListener {
    /**
     * Picks a branch in onClick; 0 and every other value reach branches that do the same thing,
     * setting Card.
     */
    public final int type;
    public final MembershipAboutFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                int i = MembershipAboutFragment.DEFAULT_VALUE;
                // Throws NullPointerException if the listener was built with a null fragment,
                // before the view model is read.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MembershipViewModel membershipViewModel = this.fragment.viewModel;
                // A null viewModel means the fragment has not set it yet; this throws
                // UninitializedPropertyAccessException naming viewModel rather than failing later
                // with a NullPointerException.
                if (membershipViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MembershipViewModel.CardType cardType = MembershipViewModel.CardType.Card;
                Intrinsics.checkNotNullParameter(cardType, "type");
                // setValue delivers Card to active observers right away, which requires the main
                // thread that click callbacks run on.
                membershipViewModel.cardType.setValue(cardType);
                return;
            }
            default: {
                int i = MembershipAboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MembershipViewModel membershipViewModel2 = this.fragment.viewModel;
                if (membershipViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MembershipViewModel.CardType cardType2 = MembershipViewModel.CardType.Card;
                Intrinsics.checkNotNullParameter(cardType2, "type");
                membershipViewModel2.cardType.setValue(cardType2);
                return;
            }
        }
    }

    public MembershipAboutCardClickListener(MembershipAboutFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
