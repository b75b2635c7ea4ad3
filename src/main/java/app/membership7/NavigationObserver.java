/*
 * Reacts to view model events for the price list fragment, with the branch chosen by kind. Kind 0
 * opens the customer picker. Kind 1 fills the fragment's shared order data and navigates to the
 * next purchase screen. Any other kind loads filter tags into the tag adapter. Each branch reads
 * late-set fragment fields (viewModel, binding, belnoTixLauncher) and throws if one is unset.
 * Kinds 0 and 1 call resetState after handling, even when the activity is gone.
 */
package app.membership7;

import kotlin.jvm.internal.Intrinsics;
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

import app.binding.RefreshListBinding5;
import app.errors.IllegalBranchException;
import util.PriceFormatter;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import app.model.Beneficiary;
import app.model.MembershipPriceInfo;
import app.model.Profile;
import app.model.GymId;
import app.membership6.MembershipOrderData;
import app.membership6.OrderScenario;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import java.util.ArrayList;

public final class NavigationObserver implements Observer {
    /**
     * Fixed at construction; 0 and 1 have their own branches and every other value treats the
     * event as a tag list.
     */
    public final int kind;
    public final MembershipPriceListFragment owner;

    public NavigationObserver(MembershipPriceListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        MembershipPriceListFragment owner = this.owner;
        switch (this.kind) {
            case 0: {
                Boolean open = (Boolean) o;
                // Any non-null value opens the picker, false included; only null is ignored.
                if (open == null)
                    return;
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    Intent navIntent = new Intent(activity, CustomerPickerActivity.class);
                    ActivityResultLauncher<Intent> belnoTixLauncher = owner.belnoTixLauncher;
                    // The launcher must be registered on the fragment before this event arrives,
                    // or the else branch throws.
                    if (belnoTixLauncher != null) {
                        belnoTixLauncher.launch(navIntent);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("belnoTixLauncher");
                        throw null;
                    }
                }
                MembershipPriceListViewModel viewModel = owner.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.resetState();
                return;
            }
            case 1: {
                MembershipPriceInfo priceInfo = (MembershipPriceInfo) o;
                if (priceInfo == null)
                    return;
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    MembershipPriceListViewModel viewModel = owner.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Only the beneficiary value other adds showBelnoTix; null or any other value
                    // leaves the key out of the bundle.
                    Beneficiary customerType = viewModel.userLiveData.getValue();
                    if (customerType != null && customerType == Beneficiary.other)
                        bundle.putBoolean("showBelnoTix", true);
                    viewModel = owner.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Though typed GymId, this holds the picked customer, which ScreenCallbacks
                    // sets from a customerSimpleData result. When it is null, the customer comes
                    // from the stored profile instead, and stays null if no profile loads.
                    GymId customerData = viewModel.selectedGymLiveData.getValue();
                    if (customerData == null) {
                        // The binding must be set here because its root view supplies the context
                        // for loading the profile.
                        RefreshListBinding5 binding = owner.binding;

                        if (binding == null) {

                            Intrinsics.throwUninitializedPropertyAccessException("binding");


                            throw null;
                        }

                        Context context = binding.getRoot().getContext();

                        Profile profile = app.model.Profile.ProfileLoader.load(context);
                        customerData = profile != null ? profile.toNamedUser(app.model.Profile.NameFormat.Search) : null;
                    }

                    // pageState belongs to the fragment, so these setters change state that later
                    // events also read and write; ScreenCallbacks also updates its customer.
                    MembershipOrderData pageState = owner.pageState;
                    pageState.setCustomerData(customerData);
                    viewModel = owner.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    pageState.setGymData(viewModel.gymLiveData.getValue());
                    viewModel = owner.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    pageState.setMembershipPriceItem(viewModel.selectedPriceItemLiveData.getValue());
                    pageState.setMembershipPriceItemInfo(priceInfo);
                    // Serialised only after customer, gym, price item and price info are all set,
                    // so the JSON carries all four together.
                    bundle.putString("orderDataJson", PriceFormatter.toJson(pageState));
                    OrderScenario scenario = pageState.getOrderScenario();
                    // Maps the scenario to one of three values. Null gives -1 and the price
                    // details screen. bankLoan gives 1 and the bank loan screen. Any other
                    // scenario gives 2 and the offer data screen.
                    int index = scenario == null ? -1 : scenario == OrderScenario.bankLoan ? 1 : 2;
                    Screen target;
                    if (index != -1) {
                        if (index != 1) {
                            if (index == 2) {
                                target = Screen.OfferData;
                            } else {
                                throw new IllegalBranchException(0);
                            }
                        } else {
                            target = Screen.BankLoan;
                        }
                    } else {
                        target = Screen.MembershipPriceDetails;
                    }
                    Intent launchIntent =
                            r.c(target, "fragmentType", ScreenTransition.SlideInFromBottom, "activityAnimation", activity,
                                    HostActivity.class, "fragmentType", target);
                    // When this check returns true, nothing starts and only a log line is written.
                    // Otherwise a HostActivity hands target and bundle to y.m. Any other activity
                    // starts launchIntent with the bundle and two false flags as extras.
                    if (q_2.i(launchIntent, "activityAnimation",
                            ScreenTransition.SlideInFromBottom, target)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if (activity instanceof HostActivity) {
                        y.m((HostActivity) activity, target, bundle, false, false);
                    } else {
                        launchIntent.putExtra("bundle", bundle);
                        launchIntent.putExtra("hideBackButton", false);
                        launchIntent.putExtra("hideActionBar", false);
                        activity.startActivity(launchIntent);
                    }
                }
                MembershipPriceListViewModel viewModel = owner.viewModel;
                if (viewModel != null) {
                    viewModel.resetState();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }


            default: {
                ArrayList tags = (ArrayList) o;
                // An empty list is ignored like null, so the adapter keeps its previous tags.
                if (tags == null || tags.isEmpty())
                    return;
                owner.tagAdapter.setItems(tags);
                RefreshListBinding5 binding = owner.binding;
                if (binding != null) {
                    // The icon's listener is replaced with each new list, so it holds the latest
                    // tags.
                    binding.imageSecond.setOnClickListener(new com.stfalcon.chatkit.messages.f_2(13, owner, tags));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
