/*
 * Reacts to changes in the activity details view model and updates the details fragment or leaves
 * it. One class serves five observers, and the kind fixed at construction decides what the
 * observed value is and what is done with it. Kind 0 takes an Event and fills the card: the photo
 * or a pink background, the age chip, the service name and a payment status button. Kinds 2 and 3
 * open a service screen or an employee screen, kind 1 closes the screen, and any other kind shows
 * a bottom sheet for a list of broadcast links. Kinds 1 to 3 call resetState on the view model for
 * any non-null value, and the broadcast kind does so for a non-empty list; kind 0 never resets.
 * The fragment's viewModel and, for kind 0, its binding must be set before any value arrives.
 */
package app.activitydetails;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import app.dialog.BroadcastSheet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nfg.fizkult.R;

import app.binding.ChipCardBinding;

import com.bumptech.glide.request.target.ViewTarget;

import app.ui.common.AppUtilsKt;

import hammer.system.onsport.navigation.HostActivity;

import kotlin.Unit;

import app.model.EventParameter;
import app.model.Employee;
import app.model.Event;
import app.model.EventService;
import app.model.PackageService;
import app.model.ServiceEntry;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * The observed value is cast according to kind, so each observer must be registered on LiveData
 * whose value type matches its kind; otherwise onChanged throws ClassCastException.
 */
public final class ActivityDetailsObserver implements Observer {
    /**
     * Owner whose viewModel, binding, activity, strings and child fragment manager the branches
     * read.
     */
    public final UserActivityDetailsFragment fragment;
    /**
     * 0 fills the card from an Event, 1 closes the screen, 2 opens service details, 3 opens
     * employee details, and any other value shows broadcast links.
     */
    public final int kind;

    public ActivityDetailsObserver(UserActivityDetailsFragment userActivityDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = userActivityDetailsFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Cases are matched by value, so the default written before case 0 still only takes kinds
        // other than 0 to 3.
        switch (this.kind) {
            // Opens the service details screen for the chosen EventService, with the gym taken
            // from the currently loaded event.
            case 2: {
                final UserActivityDetailsFragment owner = this.fragment;
                final EventService serviceId = (EventService) obj;
                final int defaultId = UserActivityDetailsFragment.DEFAULT_ID;
                // Throws at once if the observer was built with a null fragment; every branch
                // starts with the same check.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null value does nothing and skips the reset; resetState itself sets the view
                // model's one-shot fields back to null.
                if (serviceId != null) {
                    final FragmentActivity activity = owner.getActivity();
                    if (activity != null) {
                        final ActivityDetailsViewModel activityDetailsViewModel = owner.viewModel;
                        // viewModel must be set before values arrive; otherwise the Kotlin runtime
                        // throws UninitializedPropertyAccessException here, as at every similar
                        // check below.
                        if (activityDetailsViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The gym comes from eventInfo, not from the EventService. With no loaded
                        // event, or no attached activity, no screen opens, but the reset below
                        // still runs.
                        final Event event = activityDetailsViewModel.eventInfo.getValue();
                        if (event != null) {
                            final Bundle bundle = new Bundle();
                            String uid = serviceId.getUid();
                            bundle.putString("serviceId", uid);
                            // The bundle carries JSON strings made by PriceFormatter.toJson rather
                            // than the objects themselves.
                            bundle.putString("gymJsonData", PriceFormatter.toJson(event.getGym()));
                            PackageService service = serviceId.getService();
                            // entryList is stored as a null string when the service has no package
                            // or the package has no entry list.
                            final ArrayList<ServiceEntry> entryList = service != null ? service.getEntryList() : null;
                            bundle.putString("entryList", entryList != null ? PriceFormatter.toJson(entryList) : null);
                            final Screen screen = Screen.ServiceDetails;
                            final ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                            // The intent is built before the check so that the last branch can
                            // start it.
                            Intent intent = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activity, HostActivity.class, "fragmentType", screen);
                            // When the check returns true, only an error is logged and no screen
                            // opens. Otherwise a HostActivity opens the fragment itself with the
                            // bundle, and any other activity starts HostActivity with it.
                            if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if (activity instanceof HostActivity) {
                                ((HostActivity) activity).openFragment(screen, bundle, false, false);
                            } else {
                                // Outside HostActivity, the bundle and the flags that keep the
                                // back button and action bar visible travel as intent extras.
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    // Clears serviceItem and the other one-shot fields whether or not a screen was
                    // opened.
                    final ActivityDetailsViewModel activityDetailsViewModel = owner.viewModel;
                    if (activityDetailsViewModel != null) {
                        activityDetailsViewModel.resetState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Any non-null Boolean closes the screen, false as well as true.
            case 1: {
                UserActivityDetailsFragment owner = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultId = UserActivityDetailsFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (bool != null) {
                    ActivityDetailsViewModel activityDetailsViewModel = owner.viewModel;
                    if (activityDetailsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // State is cleared first, then back is pressed, then the result is set.
                    activityDetailsViewModel.resetState();
                    FragmentActivity activity = owner.getActivity();
                    if (activity != null) {
                        // Skipped when the fragment is no longer attached, since getActivity then
                        // returns null.
                        activity.onBackPressed();
                    }
                    FragmentActivity resultActivity = owner.getActivity();
                    if (resultActivity != null) {
                        // 0 is Activity.RESULT_CANCELED. The activity is fetched again after
                        // onBackPressed, and no result is set if it is gone by then.
                        resultActivity.setResult(0);
                        return;
                    }
                    return;
                }
                return;
            }
            // Only Screen.EmployeeDetails opens anything; any other non-null Screen just resets
            // the state.
            case 3: {
                UserActivityDetailsFragment owner = this.fragment;
                Screen screenType = (Screen) obj;
                int defaultId = UserActivityDetailsFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (screenType != null) {
                    Activity activity = owner.getActivity();
                    if (activity != null && screenType == Screen.EmployeeDetails) {
                        ActivityDetailsViewModel activityDetailsViewModel = owner.viewModel;
                        if (activityDetailsViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Event event = activityDetailsViewModel.eventInfo.getValue();
                        if (event != null) {
                            Bundle bundle = new Bundle();
                            // Here the gym goes under the key gymData, while the service screen
                            // uses gymJsonData. employeeId is null when the event has no employee.
                            bundle.putString("gymData", PriceFormatter.toJson(event.getGym()));
                            Employee employee = event.getEmployee();
                            bundle.putString("employeeId", employee != null ? employee.getUid() : null);
                            ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                            // Unlike kind 2, the intent is built directly, with only fragmentType
                            // set before the check.
                            Intent intent = new Intent(activity, HostActivity.class);
                            intent.putExtra("fragmentType", screenType);
                            // The same three-way choice as the service screen: log only, open
                            // inside the host, or start HostActivity.
                            if (q_2.i(intent, "activityAnimation", screenTransition, screenType)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if (activity instanceof HostActivity) {
                                ((HostActivity) activity).openFragment(screenType, bundle, false, false);
                            } else {
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    // Reached for every non-null Screen, whether or not it was opened.
                    ActivityDetailsViewModel activityDetailsViewModel = owner.viewModel;
                    if (activityDetailsViewModel != null) {
                        activityDetailsViewModel.resetState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Broadcast links are shown in a bottom sheet, and a tap on a link goes to
            // ExternalLinkClickListener.
            default: {
                UserActivityDetailsFragment owner = this.fragment;
                ArrayList broadcasts = (ArrayList) obj;
                int defaultId = UserActivityDetailsFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null or empty list shows nothing and leaves the state as it is.
                if (broadcasts != null && (!broadcasts.isEmpty())) {
                    BroadcastSheet broadcastSheet = new BroadcastSheet(broadcasts, new ExternalLinkClickListener(owner));
                    FragmentManager childFragmentManager = owner.getChildFragmentManager();
                    // Shown through the child fragment manager under the tag BroadcastDialog, so
                    // the sheet is tied to this fragment rather than to the activity.
                    broadcastSheet.show(childFragmentManager, "BroadcastDialog");
                    ActivityDetailsViewModel activityDetailsViewModel = owner.viewModel;
                    if (activityDetailsViewModel != null) {
                        activityDetailsViewModel.resetState();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            // Fills the card from the event in a fixed order: photo, age chip, service name, then
            // the payment status button.
            case 0: {
                UserActivityDetailsFragment owner = this.fragment;
                Event event = (Event) obj;
                int defaultId = UserActivityDetailsFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (event != null) {
                    ArrayList<EventService> serviceList = event.getServiceList();
                    EventService firstService;
                    PackageService firstPackage;
                    ArrayList<ServiceEntry> entries;
                    ServiceEntry firstEntry;
                    String photo;
                    ViewTarget target;
                    // The photo is the first entry of the first service's package. A null anywhere
                    // along that chain, or an empty service list, leaves target null.
                    if (serviceList != null && !serviceList.isEmpty() && (firstService = serviceList.get(0)) != null
                            && (firstPackage = firstService.getService()) != null
                            && (entries = firstPackage.getEntryList()) != null
                            && (firstEntry = entries.get(0)) != null
                            && (photo = firstEntry.getPhoto()) != null) {
                        ChipCardBinding imageBinding = owner.binding;
                        if (imageBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The listener shows the pink background if loading fails and puts the
                        // image into the view itself when it arrives.
                        RequestBuilder<Drawable> request = Glide.with(imageBinding.image).load(photo).listener(new ImageLoadListener(owner));
                        ChipCardBinding targetBinding = owner.binding;
                        if (targetBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        target = request.into(targetBinding.image);
                    } else {
                        target = null;
                    }
                    // target is null only when no photo URL was found, so the pink background
                    // stands in for the image; a load that starts and then fails is handled by the
                    // listener instead.
                    if (target == null) {
                        ChipCardBinding backgroundBinding = owner.binding;
                        if (backgroundBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = backgroundBinding.backgroundPink;
                        Intrinsics.checkNotNullExpressionValue(view, "binding.backgroundPink");
                        // 0 is View.VISIBLE.
                        view.setVisibility(0);
                    }
                    ActivityDetailsViewModel activityDetailsViewModel = owner.viewModel;
                    if (activityDetailsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Age limits are read from the view model's eventInfo, not from the observed
                    // event. If eventInfo is still empty, the age chip is hidden.
                    Event currentEvent = activityDetailsViewModel.eventInfo.getValue();
                    String ageText;
                    if (currentEvent != null) {
                        EventParameter ageLimit = currentEvent.getAdditionalParameter();
                        Application application = activityDetailsViewModel.getApplication();
                        Number minAge;
                        // With F(n) standing for AppUtilsKt.formatDuration(application, n): min 6 and
                        // max 12 give "F(6) - F(12)", only min 6 gives "F(6)", and neither gives
                        // null.
                        if (ageLimit != null && (minAge = ageLimit.getAgeMin()) != null) {
                            // A Number bound is cut to an int before formatting, so 6.9 is
                            // formatted as 6.
                            int age = minAge.intValue();
                            ageText = AppUtilsKt.formatDuration(application, age);
                        } else {
                            ageText = null;
                        }
                        EventParameter maxLimit = currentEvent.getAdditionalParameter();
                        if (maxLimit != null) {
                            Number maxAge = maxLimit.getAgeMax();
                            if (maxAge != null) {
                                int age = maxAge.intValue();
                                // Without a lower bound only the upper one is shown, otherwise "min - max"
                                if (ageText == null || ageText.length() == 0) {
                                    ageText = AppUtilsKt.formatDuration(application, age);
                                } else {
                                    ageText = ageText + " - " + AppUtilsKt.formatDuration(application, age);
                                }
                            }
                        }
                    } else {
                        ageText = null;
                    }
                    Unit shown;
                    // shown only marks whether text was set. With no age text the chip is hidden
                    // below (8 is View.GONE).
                    if (ageText != null) {
                        ChipCardBinding ageBinding = owner.binding;
                        if (ageBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ageBinding.firstChip.setText(ageText);
                        shown = Unit.INSTANCE;
                    } else {
                        shown = null;
                    }
                    if (shown == null) {
                        ChipCardBinding ageBinding = owner.binding;
                        if (ageBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ageBinding.firstChip.setVisibility(8);
                    }
                    ChipCardBinding titleBinding = owner.binding;
                    if (titleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ArrayList<EventService> titleList = event.getServiceList();
                    EventService titleService;
                    // The service chip shows the first service's package name, or null text when
                    // the list is null or empty, or when its first item or that item's package is
                    // null.
                    PackageService titlePackage = (titleList == null || titleList.isEmpty() || (titleService = titleList.get(0)) == null) ? null : titleService.getService();
                    titleBinding.chipService.setText(titlePackage != null ? titlePackage.getName() : null);
                    ArrayList<EventService> debtList = event.getServiceList();
                    // Debt and amount are read from the first service only. The checks below give
                    // the status button one of four looks, or hide it.
                    EventService debtService = debtList != null && !debtList.isEmpty() ? debtList.get(0) : null;
                    int isDebt = (debtService == null || !debtService.isDebt()) ? 0 : 1;
                    // Pending (red, clock) when the first service is a debt with an amount above
                    // 0, for example debt with amount 300. get(0) is reached only when isDebt is
                    // 1, which needs a non-empty list.
                    if (isDebt == 0 || !(event.getServiceList().get(0).getAmount() > 0.0f)) {
                        ArrayList<EventService> paidList = event.getServiceList();
                        EventService paidService = paidList != null && !paidList.isEmpty() ? paidList.get(0) : null;
                        int notDebt = (paidService == null || paidService.isDebt()) ? 0 : 1;
                        // Paid (green, tick) when the first service is not a debt and its amount
                        // differs from its price, for example amount 500 against price 1000.
                        // Floats are compared exactly, so 999.99 against 1000 also counts as paid.
                        // A debt with amount 0, or an amount equal to the price, falls to the
                        // price check.
                        if (notDebt == 0 || event.getServiceList().get(0).getAmount() == event.getServiceList().get(0).getPrice()) {
                            ArrayList<EventService> pricedList = event.getServiceList();
                            // Whether any service of the event has a non-zero price
                            int anyPriced = 0;
                            // A null list counts as having no priced service.
                            if (pricedList != null) {
                                Iterator<EventService> iterator = pricedList.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().getPrice() != 0.0f) {
                                        anyPriced = 1;
                                        break;
                                    }
                                }
                            }
                            // When every price is 0, or there are no services, the status button
                            // is hidden (GONE) and the method ends.
                            if (anyPriced == 0) {
                                ChipCardBinding hiddenBinding = owner.binding;
                                if (hiddenBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                View view = hiddenBinding.btnStatus;
                                Intrinsics.checkNotNullExpressionValue(view, "binding.btnStatus");
                                view.setVisibility(8);
                                return;
                            }
                            ChipCardBinding textBinding = owner.binding;
                            if (textBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // At least one service has a non-zero price: gray button with the
                            // coins icon and the paid trainings text.
                            textBinding.btnStatus.setText(owner.getString(R.string.user_activity_details_tag_paid_trainings));
                            ChipCardBinding iconBinding = owner.binding;
                            if (iconBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Context requireContext = owner.requireContext();
                            int iconRes = R.drawable.ic_coins;
                            Drawable icon = AppCompatResources.getDrawable(requireContext, iconRes);
                            iconBinding.btnStatus.setIcon(icon);
                            ChipCardBinding colorBinding = owner.binding;
                            if (colorBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int color = ContextCompat.getColor(owner.requireContext(), R.color.gray_hint2);
                            colorBinding.btnStatus.setBackgroundColor(color);
                        } else {
                            ChipCardBinding textBinding = owner.binding;
                            if (textBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Green button with the tick icon and the paid title.
                            String string = owner.getString(R.string.user_activity_details_tag_title_paid);
                            textBinding.btnStatus.setText(string);
                            ChipCardBinding iconBinding = owner.binding;
                            if (iconBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Context requireContext = owner.requireContext();
                            int iconRes = R.drawable.ic_ok_new;
                            Drawable icon = AppCompatResources.getDrawable(requireContext, iconRes);
                            iconBinding.btnStatus.setIcon(icon);
                            ChipCardBinding colorBinding = owner.binding;
                            if (colorBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int color = ContextCompat.getColor(owner.requireContext(), R.color.green);
                            colorBinding.btnStatus.setBackgroundColor(color);
                        }
                    } else {
                        ChipCardBinding textBinding = owner.binding;
                        if (textBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Red button with the clock icon and the pending title.
                        String string = owner.getString(R.string.user_activity_details_tag_title_pending);
                        textBinding.btnStatus.setText(string);
                        ChipCardBinding iconBinding = owner.binding;
                        if (iconBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Context requireContext = owner.requireContext();
                        int iconRes = R.drawable.ic_clock_new;
                        Drawable icon = AppCompatResources.getDrawable(requireContext, iconRes);
                        iconBinding.btnStatus.setIcon(icon);
                        ChipCardBinding colorBinding = owner.binding;
                        if (colorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int color = ContextCompat.getColor(owner.requireContext(), R.color.red);
                        colorBinding.btnStatus.setBackgroundColor(color);
                    }
                }
                return;
            }
        }
    }
}
