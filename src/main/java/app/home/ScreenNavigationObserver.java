/*
 * A second set of HomeFragment LiveData observers, again selected by the constructor's kind. Kind
 * 0 fills the banner carousel and sizes its dots indicator from the measured root width. Kinds 1,
 * 2, 5, 6 and the default open a screen or activity for any non-null value, kind 3 requests the
 * notification permission, and kind 4 hands a Screen to openFragment. Every branch except 0 and 3
 * then calls clearState, and a view model or binding that was never assigned makes the branch
 * throw.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.core.view.ViewKt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import app.binding.HomeFragmentBinding;
import app.model.Banner;
import app.model.GeneralCache;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.screens.userActivity.UserActivityActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import systems.belsalio.chats_core.utils.ImageExtensionsKt;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import util.PriceFormatter;

public final class ScreenNavigationObserver implements Observer {
    public final HomeFragment fragment;
    /**
     * Values 0 to 6 select a named branch; any other value reaches the default branch, which
     * expects a CustomerOrderRequestObject.
     */
    public final int kind;

    public ScreenNavigationObserver(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            // Kind 0: the refresh spinner stops first, so a null cache or a null banner list only
            // ends the refresh and leaves the adapter and indicator untouched.
            case 0: {
                HomeFragment this$0 = this.fragment;
                GeneralCache generalCache = (GeneralCache) obj;
                int i2 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                HomeFragmentBinding homeFragmentBinding = this$0.binding;
                if (homeFragmentBinding != null) {
                    homeFragmentBinding.swipeRefreshLayout.setRefreshing(false);
                    if (generalCache != null) {
                        ArrayList<Banner> bannerList = generalCache.getBannerList();
                        if (bannerList != null) {
                            HomeFragment homeFragment = this$0;
                            // The adapter is updated even for an empty list. The indicator below
                            // is sized only when there is at least one banner, which also keeps
                            // bannerCount from being zero in the division.
                            homeFragment.bannerAdapter.setItems(bannerList);
                            int bannerCount = bannerList.size();
                            if (bannerCount != 0) {
                                ViewDataBinding rootBinding = homeFragment.binding;
                                if (rootBinding != null) {
                                    // Before the first layout pass getWidth() returns 0, which
                                    // would make the spacing negative, so this update waits for
                                    // the root's layout.
                                    int layoutWidth = rootBinding.getRoot().getWidth();
                                    if (layoutWidth == 0) {
                                        // The deferred call re-enters onChanged with the same
                                        // value, so the adapter is set again and the width is read
                                        // again after layout.
                                        ViewKt.doOnNextLayout(rootBinding.getRoot(), v -> {
                                            onChanged(obj);
                                            return Unit.INSTANCE;
                                        });
                                        return;
                                    }
                                    Context requireContext = homeFragment.requireContext();
                                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                    // indicator spacing per banner: total width minus 12dp gaps, split evenly
                                    int bannerMarginsWidth = ((bannerCount * 12) - 1);
                                    // Worked example: 3 banners give 3*12-1 = 35 dp. At 3 pixels
                                    // per dp that is 105 px, so a 1080 px root gives (1080-105)/3
                                    // = 325 px per slider. Integer division drops any remainder.
                                    int maxOffset = (layoutWidth - ImageExtensionsKt.convertDpToPixels(requireContext, bannerMarginsWidth)) / bannerCount;
                                    HomeFragmentBinding binding = homeFragment.binding;
                                    if (binding != null) {
                                        float distance = (float) maxOffset;
                                        // The same value is passed for both widths. The page size
                                        // is set next, and notifyDataChanged is called last, after
                                        // both changes.
                                        binding.dotsIndicator.setSliderWidth(distance, distance);
                                        if (binding != null) {
                                            int size = bannerList.size();
                                            binding.dotsIndicator.setPageSize(size);
                                            HomeFragmentBinding homeFragmentBinding2 = homeFragment.binding;
                                            if (homeFragmentBinding2 != null) {
                                                homeFragmentBinding2.dotsIndicator.notifyDataChanged();
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Kind 1: opens the membership-freeze screen with no arguments. Only whether the
            // Boolean is null is checked, so false navigates too.
            case 1: {
                Boolean it = (Boolean) obj;
                int flag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (it != null) {
                    // With no attached activity nothing opens, but clearState below still runs.
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        Screen fragmentType = Screen.MembershipFreeze;
                        ScreenTransition animation = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(fragmentType, "fragmentType", animation, "activityAnimation", activity,
                                HostActivity.class, "fragmentType", fragmentType);
                        // When this check is true, only the error is logged; clearState still
                        // follows.
                        if (q_2.i(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            ((HostActivity) activity).openFragment(fragmentType, null, false, false);
                        } else {
                            // Fallback outside a HostActivity: the extras carry a null bundle and
                            // both hide flags set to false.
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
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
            // Kind 2: starts UserActivityActivity directly from the fragment, without HostActivity
            // or a transition.
            case 2: {
                Boolean it2 = (Boolean) obj;
                int flag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (it2 != null) {
                    if (this.fragment.getActivity() != null) {
                        // requireContext is reached only after the attached-activity check, so the
                        // fragment has a context here.
                        this.fragment.startActivity(new Intent(this.fragment.requireContext(), UserActivityActivity.class));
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
            // Kind 3: the Boolean must not be null, because the expression check throws otherwise.
            // True requests POST_NOTIFICATIONS through permissionLauncher, false does nothing, and
            // neither path calls clearState.
            case 3: {
                HomeFragment this$02 = this.fragment;
                Boolean it3 = (Boolean) obj;
                int i4 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                if (it3.booleanValue()) {
                    this$02.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    return;
                }
                return;
            }
            // Kind 4: handled like kind 0 of HostNavigationObserver: the fragment opens the
            // Screen, then clearState runs.
            case 4: {
                Screen screen = (Screen) obj;
                int i5 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (screen != null) {
                    this.fragment.openFragment(screen);
                    HomeViewModel homeViewModel2 = this.fragment.viewModel;
                    if (homeViewModel2 != null) {
                        homeViewModel2.clearState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Kind 5: sign-in starts through the activity's startActivityForResult, so the result
            // goes to the host activity's onActivityResult rather than to the fragment. Unlike the
            // other kinds, there is no in-place path inside a HostActivity.
            case 5: {
                Boolean it4 = (Boolean) obj;
                int i6 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (it4 != null) {
                    FragmentActivity activity3 = this.fragment.getActivity();
                    if (activity3 != null) {
                        Screen screen2 = Screen.SignIn;
                        ScreenTransition animation = ScreenTransition.SlideInFromBottom;
                        Intent hostActivityIntent = r.c(screen2, "fragmentType", animation, "activityAnimation", activity3,
                                HostActivity.class, "fragmentType", screen2);
                        // When this check is true, only the error is logged and sign-in does not
                        // start; clearState still follows.
                        if (q_2.i(hostActivityIntent, "activityAnimation", animation, screen2)) {
                            Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                        } else {
                            hostActivityIntent.putExtra("bundle", (Bundle) null);
                            hostActivityIntent.putExtra("hideBackButton", false);
                            hostActivityIntent.putExtra("hideActionBar", false);
                            // actionRequestCode is the code that identifies this sign-in result
                            // when the activity receives it.
                            activity3.startActivityForResult(hostActivityIntent, this.fragment.actionRequestCode);
                        }
                    }
                    HomeViewModel homeViewModel3 = this.fragment.viewModel;
                    if (homeViewModel3 != null) {
                        homeViewModel3.clearState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Kind 6: opens the barcode screen with no arguments, either in place inside a
            // HostActivity or as a new HostActivity.
            case 6: {
                Boolean it5 = (Boolean) obj;
                int flag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (it5 != null) {
                    FragmentActivity activity4 = this.fragment.getActivity();
                    if (activity4 != null) {
                        Screen fragmentType = Screen.Barcode;
                        ScreenTransition animation = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(fragmentType, "fragmentType", animation, "activityAnimation", activity4,
                                HostActivity.class, "fragmentType", fragmentType);
                        if (q_2.i(intent, "activityAnimation", animation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity4 instanceof HostActivity) {
                            ((HostActivity) activity4).openFragment(fragmentType, null, false, false);
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity4.startActivity(intent);
                        }
                    }
                    HomeViewModel homeViewModel4 = this.fragment.viewModel;
                    if (homeViewModel4 != null) {
                        homeViewModel4.clearState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Default kind: a CustomerOrderRequestObject, such as the one DebtCallback builds from
            // debts, is sent to PaymentActivity as JSON under "customerOrder".
            default: {
                CustomerOrderRequestObject customerOrderRequestObject = (CustomerOrderRequestObject) obj;
                int flag = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (customerOrderRequestObject != null) {
                    FragmentActivity activity5 = this.fragment.getActivity();
                    if (activity5 != null) {
                        Intent intent = new Intent(activity5, PaymentActivity.class);
                        intent.putExtra("customerOrder", PriceFormatter.toJson(customerOrderRequestObject));
                        // Started through the fragment with bannerRequestCode, so the payment
                        // result returns to the fragment's onActivityResult, unlike the sign-in
                        // flow of kind 5.
                        this.fragment.startActivityForResult(intent, this.fragment.bannerRequestCode);
                    }
                    // clearState runs even when no activity was attached and PaymentActivity never
                    // started.
                    HomeViewModel homeViewModel5 = this.fragment.viewModel;
                    if (homeViewModel5 != null) {
                        homeViewModel5.clearState();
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
