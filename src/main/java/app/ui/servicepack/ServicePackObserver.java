package app.ui.servicepack;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import hammer.system.onsport.navigation.HostActivity;

import app.model.GymId;
import app.model.GymPackage;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One observer type serves two sources, and kind picks which. Kind 0 receives a list of
 * GymPackage, and any other kind receives a single GymPackage. The casts in onChanged rely on kind
 * matching the value being observed.
 */
public final class ServicePackObserver implements Observer {
    public final ServicePackPriceListFragment fragment;
    public final int kind;

    public ServicePackObserver(ServicePackPriceListFragment servicePackPriceListFragment, int kind) {
        this.kind = kind;
        this.fragment = servicePackPriceListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                final ServicePackPriceListFragment owner = this.fragment;
                final ArrayList list = (ArrayList) obj;
                final int noneCode = ServicePackPriceListFragment.noneCode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null list leaves both the adapter and the selection untouched.
                if (list != null) {
                    // The list is submitted before the uid lookup, so it is shown whether or not
                    // anything gets preselected.
                    owner.priceAdapter.submitList(list);
                    Bundle arguments = owner.getArguments();
                    // The priceItemUid argument asks for one package to be preselected. If several
                    // packages share the uid, the first one wins. The argument is removed only on
                    // a match. So a later list can still satisfy it, and a package matched once is
                    // not reselected when the list refreshes.
                    if (arguments != null && arguments.containsKey("priceItemUid")) {
                        Object found = null;
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            String uid = ((GymPackage) next).getUid();
                            Bundle arguments2 = owner.getArguments();
                            if (Intrinsics.areEqual(uid, arguments2 != null ? arguments2.getString("priceItemUid") : null)) {
                                found = next;
                                break;
                            }
                        }
                        final GymPackage gymPackage = (GymPackage) found;
                        if (gymPackage != null) {
                            Bundle arguments3 = owner.getArguments();
                            if (arguments3 != null) {
                                arguments3.remove("priceItemUid");
                            }
                            final ServicePackViewModel servicePackViewModel = owner.viewModel;
                            if (servicePackViewModel != null) {
                                servicePackViewModel.selectedPrice.setValue(gymPackage);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                final ServicePackPriceListFragment owner = this.fragment;
                final GymPackage servicePack = (GymPackage) obj;
                final int noneCode = ServicePackPriceListFragment.noneCode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Null is skipped, and null is the value this branch itself passes to
                // selectedPrice at the end.
                if (servicePack != null) {
                    final FragmentActivity activity = owner.getActivity();
                    if (activity != null) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("servicePack", PriceFormatter.toJson(servicePack));
                        final ServicePackViewModel servicePackViewModel = owner.viewModel;
                        if (servicePackViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        final GymId selectedGym = servicePackViewModel.selectedGym.getValue();
                        // With no selected gym, simpleGym holds null rather than being left out.
                        bundle.putString("simpleGym", selectedGym != null ? PriceFormatter.toJson(selectedGym) : null);
                        final Screen screen = Screen.ServicePackPriceItem;
                        final ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activity, HostActivity.class, "fragmentType", screen);
                        // Inside a HostActivity the bundle goes to y.m with that activity. From
                        // any other activity, a new HostActivity is started with the bundle as an
                        // extra and both hide flags false.
                        if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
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
                    // This also runs when the fragment has no activity, so a selection is cleared
                    // once it has been seen, whether or not a screen opened.
                    final ServicePackViewModel servicePackViewModel = owner.viewModel;
                    if (servicePackViewModel != null) {
                        servicePackViewModel.selectedPrice.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
