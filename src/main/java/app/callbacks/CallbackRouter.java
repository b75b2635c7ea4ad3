/*
 * Routes asynchronous results to the screen or view model held in `target`: network responses,
 * pull-to-refresh gestures, activity results and map marker clicks. `onResponse` and `onRefresh`
 * switch on `kind`, cast `target` to the class that branch expects, and push data into its
 * LiveData or observable flags. Response branches often clear `isLoading` first and set `hasError`
 * when a list comes back empty, and any kind not matched falls to the default branch.
 * `onActivityResult` and `onMarkerClick` ignore `kind` and always cast `target` to one fixed
 * fragment type. Both fields are final, so each instance serves one kind/target pairing, and a
 * mismatched pair fails with a `ClassCastException` when the callback fires.
 */
package app.callbacks;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;

import app.menu.AccountViewModel;
import app.items.ItemsViewModel;


import app.catalog.MembershipListViewModel;


import app.ui.common.AppUtilsKt;
import app.ui.common.DateTime;
import app.ui.common.GymScreen;

import kotlin.comparisons.ComparisonsKt;

import app.belnotix.CustomerSearchViewModel;

import app.callbacks.EmployeesViewModel;

import app.feedback.form.FeedbackViewModel;

import util.PriceFormatter;


import app.games.GameListFragment;

import gym.GymDetailViewModel;

import app.gym.picker.DivisionTitleGetter;
import app.gym.picker.GymOrderGetter;
import app.gym.picker.GymNameGetter;
import app.gym.picker.GymPickerViewModel;
import app.gym.picker.SelectedGymsFirstComparator;

import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import app.home.HomeFragment;

import installment.ListViewModel;

import com.android.volley.Response;

import locker.LockerViewModel;

import loyalty2.LoyaltyViewModel;

import app.membership.MembershipViewModel;


import app.model.ApiCommonResponse;
import app.model.Beneficiary;
import app.model.ChainSection;
import app.model.Config;
import app.model.Feedback;
import app.model.GeneralCache;
import app.model.Gym;
import app.model.GymLoad;
import app.model.Locker;
import app.model.StorageType;
import app.model.Membership;
import app.model.MembershipPriceInfo;
import app.model.NewCustomerResponse;
import app.model.OfferData;
import app.model.PackageConstructor;
import app.model.PackageItem;
import app.model.Profile;
import app.model.RestorePasswordResult;
import app.model.GymId;
import app.model.TokenInfo;

import notifications.NotificationsFragment;

import app.offer.ui.OfferDataViewModel;

import observers.PackageListFragment;

import app.packageorder.PackageOrderViewModel;

import password.ContactViewModel;

import poll.PollListViewModel;

import app.membership7.MembershipPriceListFragment;
import app.membership7.MembershipPriceListViewModel;

import app.profile.ProfileViewModel;

import app.rooms.RoomListViewModel;


import app.membership.ui2.CustomerRegistrationViewModel;

import app.search.EventComparator;
import app.search.GymsViewModel;
import app.search.GymsTabFragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

// Shared callback whose behaviour is selected by kind; target is the screen or view model it serves.
public final class CallbackRouter
implements Response.Listener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<Object>,
        GoogleMap.OnMarkerClickListener {
    /**
     * Only `onRefresh` and `onResponse` read this value; an unlisted value reaches their default
     * branches rather than being rejected.
     */
    public final int kind;
    /**
     * Cast to a different concrete class in each branch, so it must match what the branch chosen
     * by `kind` (or the fixed-type callbacks) expects.
     */
    public final Object target;

    public CallbackRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles the gym picker's result for the price list screen: the first selected gym becomes
     * the price list's gym.
     */
    @Override
    public void onActivityResult(Object object) {
        MembershipPriceListFragment membershipPriceListFragment = (MembershipPriceListFragment) this.target;
        ActivityResult activityResult = (ActivityResult) object;
        // -1 is `Activity.RESULT_OK`; a cancelled picker or any other code leaves the screen
        // unchanged.
        if (activityResult.getResultCode() == -1) {
            ArrayList<Gym> selectedGyms = AppUtilsKt.getSelectedGyms(activityResult.getData());
            if (selectedGyms != null) {
                // Only the first gym is used, so a multi-selection keeps just its head; an empty
                // list behaves like a cancel.
                Gym gym = CollectionsKt.firstOrNull(selectedGyms);
                if (gym != null) {
                    MembershipPriceListViewModel viewModel = membershipPriceListFragment.viewModel;
                    // The view model and the page state each receive a summary, so both views of
                    // the selection agree.
                    viewModel.setGym(gym.toSummary());
                    GymId summary = gym.toSummary();
                    membershipPriceListFragment.pageState.setGymData(summary);
                    Context context = membershipPriceListFragment.getContext();
                    // Persisting needs a Context, so a detached fragment still updates its
                    // in-memory state but skips saving the choice under `PriceListGym`.
                    if (context != null) {
                        GymId gymSummary = gym.toSummary();
                        GymScreen gymScreen = GymScreen.PriceListGym;
                        Gym.GymStorage.saveGym(context, gymSummary, gymScreen);
                    }
                }
            }
        }
    }

    /**
     * A club's marker on the clubs tab map: opens that club. The click is always reported as handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        GymsTabFragment fragment = (GymsTabFragment) this.target;
        Gym gym = (Gym) marker.getTag();
        FragmentActivity activity = fragment.getActivity();
        // Without an attached activity no screen opens, but the click is still handled.
        if (activity != null) {
            Intent intent = new Intent(activity, ActivityDetailedGym.class);
            // The detail screen receives the gym serialized to JSON under the `gymJsonString`
            // extra rather than as a parcelable object.
            intent.putExtra("gymJsonString", PriceFormatter.toJson(gym));
            fragment.startActivity(intent);
        }
        return true;
    }

    /**
     * Pull-to-refresh dispatch; some branches hide the spinner immediately while the reload
     * continues in the background.
     */
    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 3: {
                GameListFragment gameListFragment = (GameListFragment) this.target;
                // The spinner is stopped right after the reload is requested, not when the games
                // arrive.
                gameListFragment.viewModel.loadGames(false);
                gameListFragment.binding.refreshLayout.setRefreshing(false);
                return;
            }
            case 8: {
                // Home refresh fires three independent loads and does not clear the refreshing
                // state here.
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.viewModel.loadHomeData();
                homeFragment.viewModel.requestFeatures();
                homeFragment.viewModel.loadUnreadNotifications();
                return;
            }
            case 15: {
                MembershipAboutFragment membershipAboutFragment = (MembershipAboutFragment) this.target;
                membershipAboutFragment.binding.refreshLayout.setRefreshing(false);
                MembershipViewModel membershipViewModel = membershipAboutFragment.viewModel;
                MembershipViewModel.CardType cardType = membershipViewModel.cardType.getValue();
                // Maps the card type to a branch code: no value gives -1 (nothing reloads), `Card`
                // gives 1, and any other type gives 2.
                int n = cardType == null ? -1 : cardType == MembershipViewModel.CardType.Card ? 1 : 2;
                if (n != 1) {
                    if (n == 2) {
                        MembershipViewModel viewModel = membershipAboutFragment.viewModel;
                        Membership membership = viewModel.selectedMembership.getValue();
                        // In gift mode the gifts are reloaded for the currently selected
                        // membership's uid, converted with `String.valueOf`.
                        viewModel.loadGifts(String.valueOf(membership != null ? membership.getUid() : null));
                    }
                } else {
                    // Card mode reloads the whole membership list instead.
                    membershipAboutFragment.viewModel.loadMemberships();
                }
                return;
            }
            case 23: {
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.target;
                notificationsFragment.binding.swipeRefreshLayout.setRefreshing(false);
                Calendar now = Calendar.getInstance();
                // Builds a `DateTime` from the current moment using the `Calendar` fields YEAR,
                // MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. One is added
                // to MONTH because `Calendar` months start at 0, so March (2) becomes 3.
                notificationsFragment.viewModel.loadNotifications(new DateTime(now.get(1), now.get(2) + 1, now.get(5), now.get(11), now.get(12), now.get(13), now.get(14)));
                return;
            }
            default: {
                // Every kind not listed above lands here, so this fragment type is the fallback
                // target.
                PackageListFragment packageListFragment = (PackageListFragment) this.target;
                packageListFragment.binding.refreshLayout.setRefreshing(false);
                packageListFragment.viewModel.loadPacks();
                return;
            }
        }
    }

    @Override
    public void onResponse(Object object) {
        // Each branch trusts `object` to be the response type it casts to; no branch checks types
        // before casting.
        switch (this.kind) {
            case 0: {
                ItemsViewModel itemsViewModel = (ItemsViewModel) this.target;
                ArrayList list = (ArrayList) object;
                itemsViewModel.isLoading.set(false);
                // An empty result marks an error, but the empty list is still published so
                // observers see a cleared list.
                if (list.size() == 0) {
                    itemsViewModel.hasError.set(true);
                }
                itemsViewModel.items.setValue(list);
                return;
            }
            case 1: {
                FeedbackViewModel feedbackViewModel = (FeedbackViewModel) this.target;
                // The response is one list of feedback rows; two lookup lists are derived from it.
                ArrayList list = (ArrayList) object;
                feedbackViewModel.isLoading.set(false);
                MutableLiveData<ArrayList<Feedback>> gymOptions = feedbackViewModel.gymOptions;
                gymOptions.setValue(list);
                MutableLiveData<ArrayList<GymId>> requestTypes = feedbackViewModel.requestTypes;
                // Reads back the value just set, so the null branch is only taken if the response
                // list itself was null.
                ArrayList<Feedback> options = gymOptions.getValue();
                ArrayList<GymId> requestTypeList;
                if (options != null) {
                    // Each row contributes one request-type id/name pair; duplicates across rows
                    // are kept, so three rows sharing a type yield three equal entries.
                    ArrayList<GymId> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
                    for (Feedback feedback : options) {
                        String id = feedback.getRequestTypeId();
                        String name = feedback.getRequestTypeName();
                        mapped.add(new GymId(id, name));
                    }
                    List asList = CollectionsKt.toList(mapped);
                    requestTypeList = new ArrayList<>(asList);
                } else {
                    requestTypeList = null;
                }
                // Request types and recipients are built the same way, but from different columns
                // of the same rows.
                requestTypes.setValue(requestTypeList);
                MutableLiveData recipients = feedbackViewModel.recipients;
                ArrayList<Feedback> departments = gymOptions.getValue();
                ArrayList<GymId> recipientList = null;
                if (departments != null) {
                    // Recipients are the department id/name pairs of each row, also one entry per
                    // row with duplicates kept.
                    ArrayList<GymId> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(departments, 10));
                    for (Feedback feedback : departments) {
                        String id = feedback.getDepartmentId();
                        String name = feedback.getDepartmentName();
                        mapped.add(new GymId(id, name));
                    }
                    List asList = CollectionsKt.toList(mapped);
                    recipientList = new ArrayList<>(asList);
                }
                recipients.setValue(recipientList);
                return;
            }
            case 2: {
                app.gamedetails.GymPickerViewModel gameDetailsViewModel = (app.gamedetails.GymPickerViewModel) this.target;
                ApiCommonResponse response = (ApiCommonResponse) object;
                gameDetailsViewModel.isLoading.set(false);
                String status = response.getResult();
                Locale locale = Locale.getDefault();
                // The comparison is case-insensitive under the default locale, so "OK" and "Ok"
                // also match.
                String lowerStatus = status.toLowerCase(locale);
                if (Objects.equals(lowerStatus, "ok")) {
                    // Only a successful registration sets this flag, to true; any other status
                    // leaves it unchanged.
                    gameDetailsViewModel.pickerError.setValue(Boolean.TRUE);
                    Log.e("GameDetailsViewModel", "Game registration success");
                }
                return;
            }
            case 4: {
                GymDetailViewModel gymDetailViewModel = (GymDetailViewModel) this.target;
                GymLoad gymLoad = (GymLoad) object;
                gymDetailViewModel.gymLoad.setValue(gymLoad);
                return;
            }
            case 5: {
                GymPickerViewModel gymPickerViewModel = (GymPickerViewModel) this.target;
                ArrayList list = (ArrayList) object;
                gymPickerViewModel.isLoading.set(false);
                // Orders gyms by division title, then by gym order, then by name, each key
                // breaking ties of the previous one.
                List sorted = CollectionsKt.sortedWith(list, ComparisonsKt.compareBy(DivisionTitleGetter.INSTANCE, GymOrderGetter.INSTANCE, GymNameGetter.INSTANCE));
                gymPickerViewModel.gyms = new ArrayList<>(sorted);
                ArrayList gyms = gymPickerViewModel.gyms;
                // `filteredGyms` is a separate copy, so reordering it does not disturb the
                // canonical sorted `gyms` list.
                ArrayList filteredGyms = new ArrayList<>(gyms);
                gymPickerViewModel.filteredGyms = filteredGyms;
                // The size check skips lists where reordering can change nothing.
                if (filteredGyms.size() > 1) {
                    // The sort is stable, so gyms the comparator treats as equal keep their
                    // division/order/name order within the selected and unselected groups.
                    CollectionsKt.sortWith(filteredGyms, new SelectedGymsFirstComparator<>(gymPickerViewModel));
                }
                gymPickerViewModel.adapter.setItems(gymPickerViewModel.filteredGyms);
                Application application = gymPickerViewModel.getApplication();
                ArrayList<Gym> allGyms = gymPickerViewModel.gyms;
                // The full sorted list is cached, not the filtered view.
                Gym.GymStorage.saveGymList(application, allGyms);
                return;
            }
            case 7: {
                GymsViewModel gymsViewModel = (GymsViewModel) this.target;
                ArrayList list = (ArrayList) object;
                // An empty response flags an error but still flows through the publish and save
                // steps below.
                if (list.size() == 0) {
                    gymsViewModel.hasError.set(true);
                }
                List sorted = CollectionsKt.sortedWith(list, new EventComparator<>());
                ArrayList gyms = new ArrayList<>(sorted);
                // Both live data receive the same list instance, so the filtered view starts equal
                // to the full list.
                gymsViewModel.gymsLiveData.setValue(gyms);
                gymsViewModel.filteredGymsLiveData.setValue(gyms);
                Application application = gymsViewModel.getApplication();
                Gym.GymStorage.saveGymList(application, gyms);
                // The loading flag is cleared only after the data has been published and cached.
                gymsViewModel.isLoading.set(false);
                return;
            }
            case 9: {
                HomeViewModelHolder.onSettingsLoaded(this.target, (GeneralCache) object);
                return;
            }
            case 10: {
                LockerViewModel lockerViewModel = (LockerViewModel) this.target;
                ArrayList list = (ArrayList) object;
                // A null or empty response leaves both live data untouched rather than clearing
                // them.
                if (list != null && list.size() > 0) {
                    MutableLiveData lockerRents = lockerViewModel.lockerRents;
                    ArrayList lockers = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        // Items are split by storage type, so the one response feeds two lists;
                        // types other than locker and safe are dropped.
                        if (((Locker) item).getType() == StorageType.locker) {
                            lockers.add(item);
                        }
                    }
                    lockerRents.setValue(new ArrayList<>(lockers));
                    MutableLiveData lockerRentsCopy = lockerViewModel.lockerRentsCopy;
                    ArrayList safes = new ArrayList<>();
                    Iterator safeIterator = list.iterator();
                    while (safeIterator.hasNext()) {
                        Object item = safeIterator.next();
                        if (((Locker) item).getType() == StorageType.safe) {
                            safes.add(item);
                        }
                    }
                    // Despite its name, `lockerRentsCopy` receives the safes, not a copy of the
                    // lockers.
                    lockerRentsCopy.setValue(new ArrayList<>(safes));
                }
                return;
            }
            case 11: {
                LoyaltyViewModel loyaltyViewModel = (LoyaltyViewModel) this.target;
                ArrayList list = (ArrayList) object;
                loyaltyViewModel.isLoading.set(false);
                loyaltyViewModel.loyaltyList.setValue(list);
                return;
            }
            case 12: {
                CustomerSearchViewModel customerSearchViewModel = (CustomerSearchViewModel) this.target;
                ArrayList list = (ArrayList) object;
                customerSearchViewModel.isLoading.set(false);
                // Null and empty responses are handled alike: `hasError` turns true and an empty
                // list is published.
                boolean empty = list == null || list.isEmpty();
                customerSearchViewModel.hasError.set(empty);
                MutableLiveData customers = customerSearchViewModel.customers;
                ArrayList<GymId> names = new ArrayList<>();
                Iterator iterator = list == null ? new ArrayList<>().iterator() : list.iterator();
                while (iterator.hasNext()) {
                    // Each profile is formatted for search display; profiles yielding a null name
                    // are skipped, so the published list can be shorter than the response.
                    GymId name = ((Profile) iterator.next()).toNamedUser(Profile.NameFormat.Search);
                    if (name != null) {
                        names.add(name);
                    }
                }
                customers.setValue(new ArrayList<>(names));
                return;
            }
            case 13: {
                CustomerRegistrationViewModel customerRegistrationViewModel = (CustomerRegistrationViewModel) this.target;
                NewCustomerResponse response = (NewCustomerResponse) object;
                customerRegistrationViewModel.isLoading.set(false);
                Profile profile = customerRegistrationViewModel.customerData.getValue();
                if (profile != null) {
                    // The new uid is written into the profile being edited before
                    // `registrationResult` is published.
                    profile.setUid(response.getUid());
                }
                customerRegistrationViewModel.registrationResult.setValue(response);
                return;
            }
            case 14: {
                MembershipListViewModel membershipListViewModel = (MembershipListViewModel) this.target;
                ArrayList list = (ArrayList) object;
                membershipListViewModel.memberships.setValue(list);
                // `bindingState` is set to false after the memberships are published.
                membershipListViewModel.bindingState.set(false);
                return;
            }
            case 16: {
                ListViewModel listViewModel = (ListViewModel) this.target;
                // A null response is tolerated here: it sets `hasError` and publishes null.
                Collection collection = (ArrayList) object;
                listViewModel.isLoading.set(false);
                if (collection == null || collection.isEmpty()) {
                    listViewModel.hasError.set(true);
                }
                ((MutableLiveData) listViewModel.listLiveData).setValue(collection);
                return;
            }
            case 17: {
                app.membership4.MembershipViewModel membershipActivationViewModel = (app.membership4.MembershipViewModel) this.target;
                // The response payload is ignored; the reply only triggers a reload for the
                // current customer type, and nothing happens if none is set.
                Beneficiary beneficiary = membershipActivationViewModel.customerType.getValue();
                if (beneficiary != null) {
                    membershipActivationViewModel.loadMemberships(beneficiary);
                }
                return;
            }
            case 18: {
                OfferDataViewModel offerDataViewModel = (OfferDataViewModel) this.target;
                OfferData offerData = (OfferData) object;
                offerDataViewModel.isLoading.set(false);
                offerDataViewModel.orderData.setValue(offerData);
                return;
            }
            case 19: {
                membership2.MembershipViewModel membershipDetailsViewModel = (membership2.MembershipViewModel) this.target;
                MembershipPriceInfo item = (MembershipPriceInfo) object;
                membershipDetailsViewModel.isLoading.set(false);
                // The gift list is built from the full price info before `hasError` is derived
                // from the service list.
                membershipDetailsViewModel.buildGiftList(item);
                // A missing or empty service list sets `hasError`; the response object itself must
                // be non-null.
                Collection services = item.getServiceList();
                boolean empty = services == null || services.isEmpty();
                membershipDetailsViewModel.hasError.set(empty);
                return;
            }
            case 21: {
                MembershipPriceListViewModel membershipPriceListViewModel = (MembershipPriceListViewModel) this.target;
                MembershipPriceInfo item = (MembershipPriceInfo) object;
                // The price item is published even when its service list is empty and `hasError`
                // becomes true.
                membershipPriceListViewModel.priceItemDetailLiveData.setValue(item);
                Collection services = item.getServiceList();
                boolean empty = services == null || services.isEmpty();
                membershipPriceListViewModel.hasError.set(empty);
                return;
            }
            case 22: {
                AccountViewModel accountViewModel = (AccountViewModel) this.target;
                Config config = (Config) object;
                // Nothing is cached or published unless both the token info and its section list
                // are present.
                TokenInfo tokenInfo = config.getTokenInfo();
                if (tokenInfo != null) {
                    ArrayList<ChainSection> sections = tokenInfo.getAvailableSections();
                    if (sections != null) {
                        Context context = accountViewModel.getApplication();
                        GymScreen gymScreen = GymScreen.AvailableFeatures;
                        String string = PriceFormatter.toJson(sections);
                        try {
                            // Mode 0 is `Context.MODE_PRIVATE`, which overwrites the app-private
                            // file named by `AvailableFeatures`, so it always holds the latest
                            // sections.
                            FileOutputStream stream = context.openFileOutput(gymScreen.getValue(), 0);
                            // Closing the writer also closes the underlying file stream.
                            try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(stream)) {
                                outputStreamWriter.write(string);
                            }
                        }
                        catch (IOException iOException) {
                            // failing to cache the sections is ignored
                        }
                        // Published after the write attempt, so observers get the sections even
                        // when caching failed.
                        accountViewModel.packageList.setValue(sections);
                    }
                }
                return;
            }
            case 25: {
                PackageOrderViewModel packageOrderViewModel = (PackageOrderViewModel) this.target;
                PackageConstructor packageConstructor = (PackageConstructor) object;
                packageOrderViewModel.isLoading.set(false);
                packageOrderViewModel.priceListData.setValue(packageConstructor);
                ArrayList<PackageItem> packageList = packageConstructor.getPackageList();
                // A single package needs no choice; it and an empty list share the path that picks
                // the first entry directly.
                boolean single = packageList != null && packageList.size() == 1;
                MutableLiveData<Boolean> doneData = packageOrderViewModel.doneData;
                if (!single) {
                    ArrayList<PackageItem> packages = packageConstructor.getPackageList();
                    // Reached with a null list or with two or more packages; a null list sets
                    // `doneData` to true and then selects nothing.
                    if (packages == null || packages.size() != 0) {
                        doneData.setValue(Boolean.TRUE);
                        ArrayList<PackageItem> items = packageConstructor.getPackageList();
                        if (items != null) {
                            // pick the first package whose discount equals the smallest discount
                            PackageItem cheapest = null;
                            for (PackageItem packageItem : items) {
                                Float discount = packageItem.getAmountDiscount();
                                ArrayList<Float> discounts = new ArrayList<>();
                                // The minimum is recomputed over every package's non-null discount
                                // on each outer pass.
                                for (PackageItem other : packageConstructor.getPackageList()) {
                                    Float otherDiscount = other.getAmountDiscount();
                                    if (otherDiscount != null) {
                                        discounts.add(otherDiscount);
                                    }
                                }
                                Iterator<Float> iterator = discounts.iterator();
                                Float minDiscount;
                                if (!iterator.hasNext()) {
                                    minDiscount = null;
                                } else {
                                    float min = iterator.next().floatValue();
                                    while (iterator.hasNext()) {
                                        min = Math.min(min, iterator.next().floatValue());
                                    }
                                    minDiscount = min;
                                }
                                // Null discounts match only when no package has a discount at all.
                                // With discounts 5, null, 3, 3 the minimum is 3 and the third
                                // package is chosen. With all discounts null, the first package is
                                // chosen.
                                boolean equal = discount == null ? minDiscount == null : minDiscount != null && discount.floatValue() == minDiscount.floatValue();
                                if (equal) {
                                    cheapest = packageItem;
                                    break;
                                }
                            }
                            if (cheapest != null) {
                                Number duration = cheapest.getDuration();
                                // The chosen package's duration acts as the selection id; without
                                // a duration no price item is selected.
                                if (duration != null) {
                                    int intValue = duration.intValue();
                                    packageOrderViewModel.selectedIdData.setValue(intValue);
                                    // Must run after `selectedIdData` is set, since the price item
                                    // is picked from that id.
                                    packageOrderViewModel.selectPriceItem();
                                }
                            }
                        }
                        return;
                    }
                }
                // Single-package or empty-list path: `doneData` is false and the first package
                // (null when empty) becomes the selected price.
                doneData.setValue(Boolean.FALSE);
                packageOrderViewModel.selectedPriceData.setValue(CollectionsKt.firstOrNull(packageConstructor.getPackageList()));
                return;
            }
            case 26: {
                ContactViewModel contactViewModel = (ContactViewModel) this.target;
                contactViewModel.loading.set(false);
                // This is an exact, case-sensitive match on "active", unlike the lowercased status
                // check used for registration.
                if (Objects.equals(((RestorePasswordResult) object).getResult(), "active")) {
                    contactViewModel.restored.setValue(Boolean.TRUE);
                }
                return;
            }
            case 27: {
                PollListViewModel pollListViewModel = (PollListViewModel) this.target;
                Collection collection = (ArrayList) object;
                pollListViewModel.isLoading.set(false);
                ((MutableLiveData) pollListViewModel.pollList).setValue(collection);
                boolean empty = collection == null || collection.isEmpty();
                pollListViewModel.hasError.set(empty);
                return;
            }
            case 28: {
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                Profile profile = (Profile) object;
                profileViewModel.profile.setValue(profile);
                Application application = profileViewModel.getApplication();
                // The fetched profile is persisted to a file before the dependent fields are
                // refreshed from it.
                profile.saveToFile(application);
                profileViewModel.refreshFields();
                return;
            }
            case 29: {
                RoomListViewModel roomListViewModel = (RoomListViewModel) this.target;
                ArrayList list = (ArrayList) object;
                roomListViewModel.isLoading.set(false);
                roomListViewModel.rooms.setValue(list);
                return;
            }
            default: {
                // Fallback for every unlisted kind: an empty employee list sets `hasError` but is
                // still published.
                EmployeesViewModel employeesViewModel = (EmployeesViewModel) this.target;
                ArrayList list = (ArrayList) object;
                employeesViewModel.isLoading.set(false);
                if (list.size() == 0) {
                    employeesViewModel.hasError.set(true);
                }
                employeesViewModel.employeesLiveData.setValue(list);
                return;
            }
        }
    }
}
