/*
 * LiveData observer for ServicePackDetailFragment that turns view-model events into navigation,
 * with the branch chosen by the kind passed to its constructor. Kind 0 rebuilds the day chips.
 * Kind 1 opens the detailed gym screen with the gym as JSON. Kind 2 opens the service-pack entries
 * screen with the selected item's services as JSON. Any other kind sends a customer order to the
 * payment screen through the fragment's result launcher. After acting, every branch except kind 0
 * calls clearResults on the view model, but kind 1 skips it when the fragment has no context.
 */
package app.packageorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import hammer.system.onsport.screens.payment.PaymentActivity;

import app.model.GymId;
import app.model.PackageItem;
import app.model.PackageService;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

public final class PackagePriceNavObserver
        implements Observer {

    /**
     * Picks the branch in onChanged; values other than 0, 1 and 2 all take the payment branch.
     */
    public final int kind;
    public final ServicePackDetailFragment fragment;

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        ServicePackDetailFragment fragment = this.fragment;

        switch (kind) {
            case 0: {
                Integer openDialog = (Integer) o;
                int id = ServicePackDetailFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(fragment, "");
                // Only nullness matters here: any non-null Integer rebuilds the chips, and its
                // number is never read.
                if (openDialog != null) {
                    fragment.populateDayChips();
                }
                return;
            }

            case 1: {
                Boolean openDialog2 = (Boolean) o;
                int id = ServicePackDetailFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(fragment, "");
                // Only nullness counts here too, so Boolean.FALSE opens the gym screen just as
                // TRUE does.
                if (openDialog2 != null) {
                    Context ctx = fragment.getContext();
                    // A fragment with no context neither navigates nor clears the results.
                    if (ctx != null) {
                        Intent intent = new Intent(ctx, ActivityDetailedGym.class);
                        PackageOrderViewModel viewModel = fragment.viewModel3;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        GymId gymValue = viewModel.gymData.getValue();
                        // A gym that has not loaded yet is sent as a null extra; navigation still
                        // goes ahead.
                        intent.putExtra("gymJsonString", gymValue != null ? gymValue.getJsonString() : null);
                        fragment.startActivity(intent);

                        PackageOrderViewModel viewModel2 = fragment.viewModel3;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel2.clearResults();
                    }
                }
                return;
            }

            case 2: {
                Boolean openDialog3 = (Boolean) o;
                int id3 = ServicePackDetailFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(fragment, "");
                if (openDialog3 != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        PackageOrderViewModel viewModel = fragment.viewModel3;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Navigation needs a selected price item; without one, the branch goes
                        // straight to clearing the results.
                        if (viewModel.selectedPriceData.getValue() != null) {
                            Bundle data = new Bundle();
                            PackageOrderViewModel viewModel2 = fragment.viewModel3;
                            if (viewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            PackageItem item = viewModel2.selectedPriceData.getValue();
                            ArrayList<PackageService> serviceList;
                            String servicesData;
                            // A null item or a null service list puts a null servicesData string
                            // into the bundle.
                            if (item != null && (serviceList = item.getServiceList()) != null) {
                                servicesData = PriceFormatter.toJson(serviceList);
                            } else {
                                servicesData = null;
                            }
                            data.putString("servicesData", servicesData);

                            Screen screen = Screen.ServicePackEntries;
                            ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                            Intent intent2 = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                                    HostActivity.class, "fragmentType", screen);

                            // When this check holds, only an error is logged and nothing opens.
                            // Otherwise, a HostActivity receives the bundle directly, and any
                            // other activity starts the intent with the bundle and both hide flags
                            // set to false.
                            if (q_2.i(intent2, "activityAnimation", transition, screen)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if (activity instanceof HostActivity) {
                                y.m((HostActivity) activity, screen, data, false, false);
                            } else {
                                intent2.putExtra("bundle", data);
                                intent2.putExtra("hideBackButton", false);
                                intent2.putExtra("hideActionBar", false);
                                activity.startActivity(intent2);
                            }
                        }
                    }
                    // This runs for every non-null value, even when no activity or no selected
                    // item allowed navigation.
                    PackageOrderViewModel viewModel = fragment.viewModel3;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.clearResults();
                }
                return;
            }

            default: {
                CustomerOrderRequestObject orderRequest = (CustomerOrderRequestObject) o;
                int orderRequest3 = ServicePackDetailFragment.REQUEST_ID;
                Intrinsics.checkNotNullParameter(fragment, "");
                // A null order ends the branch without clearing the results.
                if (orderRequest == null) {
                    return;
                }
                FragmentActivity activitySecond = fragment.getActivity();
                if (activitySecond != null) {
                    Intent intent3 = new Intent(activitySecond, PaymentActivity.class);
                    // The order reaches the payment screen as a JSON string under the
                    // customerOrder extra.
                    intent3.putExtra("customerOrder", PriceFormatter.toJson(orderRequest));

                    ActivityResultLauncher<Intent> activityResultLauncher = fragment.resultLauncher;
                    // The launcher is a lateinit field, so reading it before it is assigned
                    // throws.
                    if (activityResultLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentLauncher1");
                        throw null;
                    }

                    activityResultLauncher.launch(intent3);
                }

                // Results are cleared even when the fragment has no activity and nothing was
                // launched.
                PackageOrderViewModel viewModel = fragment.viewModel3;
                if (viewModel != null) {
                    viewModel.clearResults();
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public PackagePriceNavObserver(ServicePackDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
