/*
 * Reacts to LiveData values for HomeFragment, and the constructor's kind chooses one of nine
 * branches in onChanged. Kinds 1, 5, 7 and the default open a screen in place when the activity is
 * a HostActivity, otherwise in a new HostActivity. Kind 6 always goes through the fragment's
 * intentLauncher, and kind 0 hands the Screen to the fragment's openFragment. Kinds 2 and 3 switch
 * the PortalActivity bottom-navigation tab, and kind 4 rebuilds the home action buttons. Every
 * branch except 3 and 4 calls clearState after any non-null value.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.y;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import app.binding.HomeFragmentBinding;
import app.model.EventRequest;
import app.model.ChainSection;
import app.model.HomeButton;
import app.model.Profile;
import app.model.ServiceCategory;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nfg.fizkult.R;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.navigation.PortalActivity;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import util.PriceFormatter;

public final class HostNavigationObserver implements Observer {
    public final HomeFragment fragment;
    /**
     * Fixed at construction. Values 0 to 7 pick a named branch, and any other value falls to the
     * default branch, which expects an EventRequest.
     */
    public final int kind;

    public HostNavigationObserver(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kind 0: a non-null Screen is opened by the fragment itself, then clearState runs. If
            // viewModel was never assigned, the branch throws after the screen has already been
            // opened.
            case 0: {
                Screen screen = (Screen) obj;
                int i = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (screen != null) {
                    this.fragment.openFragment(screen);
                    HomeViewModel homeViewModel = this.fragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Kind 1: opens the employee list for the fitness direction with showBackBtn set. Only
            // whether the Boolean is null is checked, so false triggers the same navigation as
            // true.
            case 1: {
                Boolean it = (Boolean) obj;
                int flag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (it != null) {
                    // With no attached activity nothing opens, but clearState still runs below.
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("serviceDirection", ServiceCategory.fitness);
                        bundle.putBoolean("showBackBtn", true);
                        Screen fragmentType = Screen.EmployeeList;
                        ScreenTransition animation = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(fragmentType, "fragmentType", animation, "activityAnimation", activity,
                                HostActivity.class, "fragmentType", fragmentType);
                        // When this check is true, only an error is logged and no screen opens;
                        // clearState still runs afterwards.
                        if (q_2.i(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            ((HostActivity) activity).openFragment(fragmentType, bundle, false, false);
                        } else {
                            // The same bundle that openFragment receives in place travels here as
                            // the "bundle" extra, so both paths give the screen the same
                            // arguments.
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    // Runs whether or not an activity was attached. A viewModel that was never
                    // assigned makes the branch throw here, after any navigation has already
                    // started.
                    HomeViewModel homeViewModel = this.fragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Kind 2: any non-null value selects the events tab when the host is a PortalActivity.
            // In any other activity the tab is left unchanged, but clearState still runs.
            case 2: {
                Boolean it2 = (Boolean) obj;
                int flag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (it2 != null) {
                    // The clubs list and map are the portal's clubs tab (the separate clubs
                    // activity this once opened is not part of the app).
                    if (this.fragment.getActivity() instanceof PortalActivity) {
                        ((BottomNavigationView) ((PortalActivity) this.fragment.getActivity()).findCachedView(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_events);
                    }
                    HomeViewModel homeViewModel = this.fragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Kind 3: for a non-null value inside a PortalActivity it selects the schedule tab.
            // Unlike the other navigation kinds, it never calls clearState.
            case 3: {
                Fragment fragment = this.fragment;
                Boolean granted = (Boolean) obj;
                int i2 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (granted != null && (fragment.getActivity() instanceof PortalActivity)) {
                    // The activity is fetched and type-checked a second time before the cast, so a
                    // host that is not a PortalActivity changes nothing.
                    FragmentActivity activity2 = fragment.getActivity();
                    PortalActivity portalActivity = null;
                    if (activity2 instanceof PortalActivity) {
                        portalActivity = (PortalActivity) activity2;
                    }
                    if (portalActivity != null) {
                        ((BottomNavigationView) portalActivity.findCachedView(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_schedule);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            // Kind 4: the value is a Pair of a Profile and a list of chain sections. The pair is
            // read without a null check, so the value must never be null.
            case 4: {
                HomeFragment this$0 = this.fragment;
                Pair pair = (Pair) obj;
                int i3 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                HomeFragmentBinding homeFragmentBinding = this$0.binding;
                if (homeFragmentBinding != null) {
                    // Stops the pull-to-refresh spinner before the buttons are rebuilt, so the
                    // refresh ends here even when no button qualifies.
                    homeFragmentBinding.swipeRefreshLayout.setRefreshing(false);
                    // Button order comes from the code, not from the section list. For a non-null
                    // profile that is not unauthorized, with sections [gymList, fitness], the
                    // result is MembershipFreeze, FitnessServices, Clubs, ScanQR.
                    ArrayList arrayList = new ArrayList();
                    Profile profile = (Profile) pair.getFirst();
                    // A null profile and an unauthorized profile are treated alike: neither gets
                    // MembershipFreeze here or ScanQR below.
                    if (profile != null && profile.getStatus() != Profile.ProfileStatus.unauthorized) {
                        arrayList.add(HomeButton.MembershipFreeze);
                    }
                    // A null section list adds no section buttons, so a null profile with null
                    // sections gives an empty button list.
                    ArrayList arrayList2 = (ArrayList) pair.getSecond();
                    boolean hasFitness = arrayList2 != null && arrayList2.contains(ChainSection.fitness);
                    if (hasFitness) {
                        arrayList.add(HomeButton.FitnessServices);
                    }
                    boolean hasPaymentPackage = arrayList2 != null && arrayList2.contains(ChainSection.paymentPackage);
                    if (hasPaymentPackage) {
                        arrayList.add(HomeButton.PackagePurchase);
                    }
                    boolean hasEmployees = arrayList2 != null && arrayList2.contains(ChainSection.employees);
                    if (hasEmployees) {
                        arrayList.add(HomeButton.FitnessEmployees);
                    }
                    // Each section is tested on its own with contains, so a section listed twice
                    // still adds its button only once.
                    boolean hasGymList = arrayList2 != null && arrayList2.contains(ChainSection.gymList);
                    if (hasGymList) {
                        arrayList.add(HomeButton.Clubs);
                    }

                    Profile profile2 = (Profile) pair.getFirst();
                    if (profile2 != null && profile2.getStatus() != Profile.ProfileStatus.unauthorized) {
                        arrayList.add(HomeButton.ScanQR);
                    }
                    // mainActionAdapter receives a newly built list on every emission; no list
                    // object is reused between calls.
                    this$0.mainActionAdapter.setItems(arrayList);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Kind 5: opens the service list for the fitness direction. Unlike kind 1, its bundle
            // carries no showBackBtn flag.
            case 5: {
                Boolean it3 = (Boolean) obj;
                int flag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (it3 != null) {
                    FragmentActivity activity3 = this.fragment.getActivity();
                    if (activity3 != null) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("serviceDirection", ServiceCategory.fitness);
                        Screen fragmentType = Screen.ServiceList;
                        ScreenTransition animation = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(fragmentType, "fragmentType", animation, "activityAnimation", activity3,
                                HostActivity.class, "fragmentType", fragmentType);
                        // When this check is true, only the error is logged and no screen opens;
                        // clearState still follows.
                        if (q_2.i(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity3 instanceof HostActivity) {
                            ((HostActivity) activity3).openFragment(fragmentType, bundle2, false, false);
                        } else {
                            intent.putExtra("bundle", bundle2);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity3.startActivity(intent);
                        }
                    }
                    HomeViewModel homeViewModel = this.fragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Kind 6: opens the service-pack price list through the fragment's intentLauncher, so
            // the result comes back to the callback that launcher was registered with. It never
            // opens the screen in place, even inside a HostActivity.
            case 6: {
                Boolean it4 = (Boolean) obj;
                int flag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (it4 != null) {
                    FragmentActivity activity4 = this.fragment.getActivity();
                    if (activity4 != null) {
                        Screen fragmentType = Screen.ServicePackPriceList;
                        ScreenTransition animation = ScreenTransition.SlideInFromBottom;
                        Intent hostActivityIntent = r.c(fragmentType, "fragmentType", animation, "activityAnimation", activity4,
                                HostActivity.class, "fragmentType", fragmentType);
                        hostActivityIntent.putExtra("activityAnimation", animation);
                        ActivityResultLauncher<Intent> launcher = this.fragment.intentLauncher;
                        Intrinsics.checkNotNullParameter(launcher, "launcher");
                        // This path checks the target fragment's isAdded directly. When the
                        // fragment is already added, it logs an error instead of launching.
                        if (fragmentType.getFragment().isAdded()) {
                            Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                        } else {
                            // No arguments are passed: the "bundle" extra is explicitly null.
                            hostActivityIntent.putExtra("bundle", (Bundle) null);
                            hostActivityIntent.putExtra("hideBackButton", false);
                            hostActivityIntent.putExtra("hideActionBar", false);
                            launcher.launch(hostActivityIntent);
                        }
                    }
                    HomeViewModel homeViewModel = this.fragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Kind 7: opens the service-pack list with no arguments, either in place or in a new
            // HostActivity.
            case 7: {
                Boolean it5 = (Boolean) obj;
                int flag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (it5 != null) {
                    FragmentActivity activity5 = this.fragment.getActivity();
                    if (activity5 != null) {
                        Screen fragmentType = Screen.ServicePackList;
                        ScreenTransition animation = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(fragmentType, "fragmentType", animation, "activityAnimation", activity5,
                                HostActivity.class, "fragmentType", fragmentType);
                        // Same already-added guard as the other kinds: when it is true, only the
                        // error is logged.
                        if (q_2.i(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity5 instanceof HostActivity) {
                            ((HostActivity) activity5).openFragment(fragmentType, null, false, false);
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity5.startActivity(intent);
                        }
                    }
                    HomeViewModel homeViewModel = this.fragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Default kind: the EventRequest is turned into JSON with PriceFormatter.toJson and
            // passed as the "userActivity" string. The details screen therefore gets a serialized
            // form, not the object itself.
            default: {
                EventRequest it6 = (EventRequest) obj;
                int flag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (it6 != null) {
                    FragmentActivity activity6 = this.fragment.getActivity();
                    if (activity6 != null) {
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("userActivity", PriceFormatter.toJson(it6));
                        Screen fragmentType = Screen.UserActivityDetails;
                        ScreenTransition animation = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(fragmentType, "fragmentType", animation, "activityAnimation", activity6,
                                HostActivity.class, "fragmentType", fragmentType);
                        // When this check is true, no details screen opens, but clearState below
                        // still runs.
                        if (q_2.i(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity6 instanceof HostActivity) {
                            ((HostActivity) activity6).openFragment(fragmentType, bundle4, false, false);
                        } else {
                            intent.putExtra("bundle", bundle4);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity6.startActivity(intent);
                        }
                    }
                    HomeViewModel homeViewModel = this.fragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.clearState();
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
