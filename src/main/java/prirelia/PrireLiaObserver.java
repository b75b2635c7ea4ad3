/*
 * A LiveData observer whose type chooses one of two screen reactions on the poll activity. Type 0
 * switches between the title view and the card and list views. Any other type ends the activity
 * with a success result once a non-null value arrives. Both paths need the activity's binding or
 * view model to be set, and they throw when it is not.
 */
package prirelia;

import androidx.lifecycle.Observer;

import app.binding.ActionCardListBinding;

import hammer.system.onsport.screens.polls.prireLia.PrireLiaActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrireLiaObserver implements Observer {
    public final PrireLiaActivity activity;
    public final int type;

    public PrireLiaObserver(PrireLiaActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        PrireLiaActivity activity = this.activity;
        switch (type) {
            case 0:
                Boolean isLoading = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Any non-null value, true or false, shows the title and hides the card and list.
                // Only null does the reverse.
                if (isLoading != null) {
                    ActionCardListBinding actionCardListBinding = activity.binding;
                    if (actionCardListBinding != null) {
                        actionCardListBinding.titleView.setVisibility(0);
                        ActionCardListBinding actionCardListBinding2 = activity.binding;
                        if (actionCardListBinding2 != null) {
                            actionCardListBinding2.actionCard.setVisibility(8);
                            ActionCardListBinding actionCardListBinding3 = activity.binding;
                            if (actionCardListBinding3 != null) {
                                actionCardListBinding3.itemList.setVisibility(8);
                                return;
                            }
                        }
                    }
                    // This is reached only when the binding is null, and it throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ActionCardListBinding actionCardListBinding4 = activity.binding;
                    if (actionCardListBinding4 != null) {
                        actionCardListBinding4.titleView.setVisibility(8);
                        ActionCardListBinding actionCardListBinding5 = activity.binding;
                        if (actionCardListBinding5 != null) {
                            actionCardListBinding5.actionCard.setVisibility(0);
                            ActionCardListBinding actionCardListBinding6 = activity.binding;
                            if (actionCardListBinding6 != null) {
                                actionCardListBinding6.itemList.setVisibility(0);
                                return;
                            }
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both flags are reset to null before finishing, so a later observer does not get
                // the old value again. If this observer watches one of them, the null it receives
                // is ignored here.
                if (bool != null) {
                    ActionCardViewModel actionCardViewModel = activity.viewModel;
                    if (actionCardViewModel != null) {
                        actionCardViewModel.finished.setValue(null);
                        actionCardViewModel.submitSuccess.setValue(null);
                        // -1 is Activity.RESULT_OK.
                        activity.setResult(-1);
                        activity.finish();
                        return;
                    }
                    // This is reached only when the activity's view model is null, and it throws.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
        }
    }
}
