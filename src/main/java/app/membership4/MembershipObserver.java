/*
 * Reacts to LiveData values for MembershipListFragment, with type choosing the event. Type 0 opens
 * the MembershipAbout screen for the chosen Membership. Type 1 shows a confirmation dialog before
 * activation. Other types open the MembershipPriceList screen. Each branch ignores null, and every
 * non-null value ends with clearSelections() on the view model.
 */
package app.membership4;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import com.nfg.fizkult.R;

import app.dialog.CommonDialog;

import hammer.system.onsport.navigation.HostActivity;

import app.model.Membership;
import app.membership.ui2.DialogButtonClickListener;
import util.PriceFormatter;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipObserver implements Observer<Object> {

    /**
     * 0, 1 or any other value; onChanged casts the incoming value to the class that each one
     * expects.
     */
    public final int type;
    public final MembershipListFragment fragment;

    public MembershipObserver(MembershipListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {

        switch (type) {

            case 0:

                // Type 0 expects a Membership, so any other object fails this cast.
                Membership membership = (Membership) o;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // A null value is ignored, so the event does nothing and clearSelections() is not
                // called.
                if (membership != null) {
                    FragmentActivity activity = fragment.getActivity();

                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        // The membership goes as a JSON string under membership_data, along with
                        // the current customer type, so the opened screen gets both.
                        bundle.putString("membership_data", PriceFormatter.toJson(membership));
                        MembershipViewModel viewModel = fragment.viewModel;

                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                        // Read at the moment of the event; if the LiveData has no value yet, null
                        // is stored.
                        bundle.putSerializable("customer_type", viewModel.customerType.getValue());
                        Screen screen = Screen.MembershipAbout;
                        ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                                HostActivity.class, "fragmentType", screen);

                        // When this check is true, only an error is logged and no screen opens,
                        // but clearSelections() below still runs.
                        if (q_2.i(intent, "activityAnimation", transition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            // Inside HostActivity the bundle goes to y.m; from any other activity
                            // the intent is started with the bundle and both hide flags set to
                            // false as extras.
                            y.m((HostActivity) activity, screen, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }

                    // clearSelections() runs even when the fragment had no activity, so the event is
                    // not handled again.
                    MembershipViewModel viewModel = fragment.viewModel;

                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    viewModel.clearSelections();
                }
                break;

            case 1:

                Membership membership1 = (Membership) o;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                if (membership1 != null) {
                    String title = fragment.getString(R.string.membership_list_alert_activate_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.membe\u2026ist_alert_activate_title)");
                    // The positive button gets DialogButtonClickListener type 1, which holds the
                    // dialog, this fragment and the chosen membership.
                    CommonDialog dialog = new CommonDialog(title, null, true, null, 8);
                    DialogButtonClickListener listener = new DialogButtonClickListener(1, dialog, fragment, membership1);
                    dialog.positiveListener = listener;
                    dialog.show(fragment.getChildFragmentManager(), "activationDialog");
                    MembershipViewModel viewModel = fragment.viewModel;

                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    // Cleared right after show(), not after the user answers; the listener keeps
                    // its own reference to membership1.
                    viewModel.clearSelections();
                }
                break;

            default:

                // Only null is checked; whether the Boolean is true or false is not read, so
                // either value opens the price list.
                Boolean bool = (Boolean) o;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                if (bool != null) {
                    FragmentActivity activity = fragment.getActivity();

                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        MembershipViewModel viewModel = fragment.viewModel;

                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }

                        // The key here is customerType, not customer_type as in the type 0 branch.
                        bundle.putSerializable("customerType", viewModel.customerType.getValue());
                        Screen screen = Screen.MembershipPriceList;
                        ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                                HostActivity.class, "fragmentType", screen);

                        if (q_2.i(intent, "activityAnimation", transition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            y.m((HostActivity) activity, screen, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }

                    // As in type 0, the selections are cleared whether or not an activity was
                    // present.
                    MembershipViewModel viewModel = fragment.viewModel;

                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }

                    viewModel.clearSelections();
                }
        }
    }
}
