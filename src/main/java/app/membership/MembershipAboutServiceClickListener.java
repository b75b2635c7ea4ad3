/*
 * Handles clicks on the membership detail screen. Type 0 acts as a back button on the host
 * activity, and every other type sets the fragment's view model cardType to ServiceGift so
 * observers of that LiveData switch to it.
 */
package app.membership;

import android.view.View;

import androidx.activity.ComponentActivity;

import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipAboutServiceClickListener implements View.OnClickListener {
    /**
     * 0 goes back; 1 and any other value reach two branches that do the same thing, picking
     * ServiceGift.
     */
    public final int type;
    public final MembershipAboutFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                int i = MembershipAboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ComponentActivity activity = this.fragment.getActivity();
                // A detached fragment has no activity, so the click does nothing instead of
                // throwing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            }
            case 1: {
                int i = MembershipAboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                MembershipViewModel membershipViewModel = this.fragment.viewModel;
                // Throws UninitializedPropertyAccessException naming viewModel when the fragment
                // has not set it yet.
                if (membershipViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MembershipViewModel.CardType cardType = MembershipViewModel.CardType.ServiceGift;
                Intrinsics.checkNotNullParameter(cardType, "type");
                // setValue delivers ServiceGift to active observers right away, which requires the
                // main thread that click callbacks run on.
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
                MembershipViewModel.CardType cardType2 = MembershipViewModel.CardType.ServiceGift;
                Intrinsics.checkNotNullParameter(cardType2, "type");
                membershipViewModel2.cardType.setValue(cardType2);
                return;
            }
        }
    }

    public MembershipAboutServiceClickListener(MembershipAboutFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
