/*
 * Dispatches view clicks for many screens through one listener class. Each instance carries an
 * integer kind and two captured objects, and onClick switches on the kind, casts the objects to
 * the types that branch expects and runs its action. The actions follow a few patterns: forwarding
 * an item to a listener or function, pushing a value into a view model's LiveData, opening a
 * dialog, sheet or activity, or building an ApiRequest and adding it to the app's request queue. A
 * branch that reads a view model or binding from its screen throws
 * UninitializedPropertyAccessException when that field was never set. Kinds 0 to 18 each have a
 * branch, and every other value falls to the outgoing chat image branch.
 */
package app.ui.items;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nfg.fizkult.R;

import kotlin.text.StringsKt;

import app.dialog.CommonDialog;
import app.dialog.MultiModeBottomSheet;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;
import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import hammer.system.onsport.screens.membership.belnoTix.customerRegistration.CustomerRegistrationActivity;
import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;
import hammer.system.onsport.screens.payment.PaymentActivity;
import hammer.system.onsport.screens.qrScanner.BarcodeCaptureActivity;

import app.model.Certificate;
import app.model.CertificateBuyItem;
import app.model.Department;
import app.model.Employee;
import app.model.MembershipPriceItem;
import app.model.Profile;
import app.model.Game;
import app.model.Membership;
import app.model.MembershipActivation;
import app.model.MembershipActivationRequest;
import app.model.Banner;
import app.model.ServicePackage;
import app.model.GymInfoDescription;
import app.model.NewCustomerRequest;
import app.model.NewCustomerResponse;
import app.model.Notification2;

import java.util.ArrayList;
import java.util.Calendar;

import app.data.lists.EmployeeListViewModel;

import app.callbacks.CallbackRouter;

import app.navigation.Navigator;

import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatIncomingImage;
import systems.belsalio.chats_core.ui.chat.adapters.holders.ChatOutcomingImage;

import app.membership7.MembershipPriceListFragment;
import app.membership7.MembershipPriceListViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.search.GymsTabFragment;

import app.home.HomeFragment;
import app.home.HomeViewModel;

import app.servicelist.ui.PackageDetailsFragment;
import app.servicelist.ui.PackageListObserver;
import app.servicelist.ui.ServicePackViewModel;

import app.certificate.CertificateAdapter;

import app.membership.ui2.CustomerRegistrationViewModel;
import app.binding.ProfileFormBinding;
import app.ui.common.DateTime;
import app.payment.PaymentViewModel;
import app.membership.MembershipViewModel;
import app.membership6.OrderScenario;
import app.games.GameListFragment;
import app.games.GameListViewModel;
import app.gifts.picker.GiftPickerAdapter;
import app.membership5.ActionClickListener;
import notifications.NotificationAdapter;
import observers.PackageListFragment;
import observers.PackageListViewModel;
import observers.PurchaseCallback;
import app.callbacks.ResponseCallback;
import kotlin.collections.CollectionsKt;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 18 have their own cases, and any other value,
     * negative ones included, runs the default outgoing chat image branch.
     */
    public final int kind;
    /**
     * First captured object, whose type depends on kind. It is usually the screen, adapter or
     * listener that owns the action, but in kinds 6, 8 and 16 it is the data or dialog, and the
     * owner is in payload instead.
     */
    public final Object target;
    /**
     * Second captured object, typically the clicked item, a dialog or the image string for the
     * chat kinds. Like target, it is cast only when the click happens.
     */
    public final Object payload;

    /**
     * Stores the three values without checks. A kind paired with objects of the wrong types is
     * only detected as a ClassCastException on the first click.
     */
    public ClickHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs the action chosen by kind. Most branches first pass target and payload to
     * Intrinsics.checkNotNullParameter, which throws NullPointerException on null before any side
     * effect.
     */
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                Navigator navigator = (Navigator) target;
                ListItem item = (ListItem) payload;
                Intrinsics.checkNotNullParameter(navigator, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The navigator's listener is optional; when none is set, the click is ignored and
                // the item is not delivered.
                ItemClickListener itemClickListener = (ItemClickListener) navigator.listener;
                if (itemClickListener == null) {
                    return;
                }
                itemClickListener.onItemClick(item);
                return;
            }
            case 1: {
                CertificateAdapter adapter = (CertificateAdapter) target;
                CertificateBuyItem item = (CertificateBuyItem) payload;
                int viewType = CertificateAdapter.CertificateViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Forwards the clicked certificate to the adapter's buyListener function.
                adapter.buyListener.invoke(item);
                return;
            }
            case 2: {
                app.certificate2.CertificateAdapter adapter = (app.certificate2.CertificateAdapter) target;
                Certificate item = (Certificate) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Same pattern as kind 1, but with the other certificate adapter and its
                // onItemClick function.
                adapter.onItemClick.invoke(item);
                return;
            }
            case 3: {
                EmployeePickerActivity pickerActivity = (EmployeePickerActivity) target;
                Employee employee = (Employee) payload;
                Intrinsics.checkNotNullParameter(pickerActivity, "this$0");
                Intrinsics.checkNotNullParameter(employee, "$employee");
                // Reads the screen's view model; if it was never assigned, the branch throws and
                // no employee is selected.
                EmployeeListViewModel employeeListViewModel = pickerActivity.viewModel;
                if (employeeListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    // Never reached, because the call above always throws; it only ends the branch
                    // for Java's flow checks.
                    throw null;
                }
                String uid = employee.getUid();
                // The uid must be non-null; a null uid throws here, before messageLiveData
                // changes.
                Intrinsics.checkNotNullParameter(uid, "employeeId");
                MutableLiveData messageLiveData = employeeListViewModel.messageLiveData;
                // Publishes the chosen employee's uid so observers of messageLiveData can react.
                // setValue must run on the main thread, which holds for click callbacks.
                messageLiveData.setValue(uid);
                return;
            }
            case 4: {
                GameListFragment gameListFragment = (GameListFragment) target;
                Game item = (Game) payload;
                Intrinsics.checkNotNullParameter(gameListFragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                GameListViewModel gameListViewModel = gameListFragment.viewModel;
                if (gameListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MutableLiveData selectedGame = gameListViewModel.selectedGame;
                // Shares the selection through selectedGame. Clicking the same game again still
                // notifies observers, because MutableLiveData.setValue does not compare values.
                selectedGame.setValue(item);
                return;
            }
            case 5: {
                ActivityDetailedGym gymActivity = (ActivityDetailedGym) target;
                Department department = (Department) payload;
                int code2 = ActivityDetailedGym.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(gymActivity, "this$0");
                Intrinsics.checkNotNullParameter(department, "$department");
                // Passes the department's phone unchanged to the activity's dial dialog.
                gymActivity.showDialPhoneDialog(department.getPhone());
                return;
            }
            case 6: {
                GymInfoDescription description = (GymInfoDescription) target;
                ActivityDetailedGym gymActivity = (ActivityDetailedGym) payload;
                Intrinsics.checkNotNullParameter(description, "$description");
                Intrinsics.checkNotNullParameter(gymActivity, "this$0");
                // The sheet shows the description's name and text and is added to the activity's
                // fragment manager under the tag BottomSheetDialog.
                new MultiModeBottomSheet(description.getName(), description.getDescription())
                    .show(gymActivity.getSupportFragmentManager(), "BottomSheetDialog");
                return;
            }
            case 7: {
                GymsTabFragment gymsTabFragment = (GymsTabFragment) target;
                FragmentActivity activity = (FragmentActivity) payload;
                int chainCode = GymsTabFragment.CHAIN_CODE;
                Intrinsics.checkNotNullParameter(gymsTabFragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // Opens the chain picker for a result. Android delivers that result back to this
                // fragment with gymsTabFragment.requestCode, so the fragment's result handling
                // must check that same code.
                gymsTabFragment.startActivityForResult(
                    new Intent(activity, ChainPickerActivity.class),
                    gymsTabFragment.requestCode
                );
                return;
            }
            case 8: {
                Banner banner = (Banner) target;
                HomeFragment fragment = (HomeFragment) payload;
                Intrinsics.checkNotNullParameter(banner, "$banner");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String bannerUrl = banner.getUrl();
                // A banner without a URL makes the click do nothing; the dialog is not shown and
                // the view model state is not cleared.
                if (bannerUrl == null) {
                    return;
                }
                int flag = HomeFragment.DEFAULT_FLAG;
                String message = fragment.getString(R.string.home_dialog_special_offer_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.home_…og_special_offer_message)");
                // Strips the query for display: a URL such as a/b?c=1 becomes a/b. A URL without ?
                // is kept whole, because the third argument is the fallback.
                String url_fact = StringsKt.substringBefore(bannerUrl, "?", bannerUrl);
                String formatted = y.h(new Object[]{url_fact}, 1, message, "format(format, *args)");
                final CommonDialog commonDialog = new CommonDialog(formatted, null, true, null, 10);
                // The positive button gets the full URL with its query, together with the fragment
                // and the dialog itself.
                commonDialog.positiveListener = new ActionClickListener(1, bannerUrl, fragment, commonDialog);
                // Uses the child fragment manager with the tag adDialog, so the dialog belongs to
                // this fragment rather than its activity.
                commonDialog.show(fragment.getChildFragmentManager(), "adDialog");
                HomeViewModel homeViewModel = fragment.viewModel;
                if (homeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // clearState runs right after the dialog is shown, on every click that has a URL,
                // whatever the user later chooses in the dialog.
                homeViewModel.clearState();
                return;
            }
            case 9: {
                CustomerRegistrationActivity registrationActivity = (CustomerRegistrationActivity) target;
                ru.tinkoff.decoro.watchers.FormatWatcher formatWatcher = (ru.tinkoff.decoro.watchers.FormatWatcher) payload;
                int code3 = CustomerRegistrationActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(registrationActivity, "this$0");
                Intrinsics.checkNotNullParameter(formatWatcher, "$formatWatcher");
                CustomerRegistrationViewModel customerRegistrationViewModel = registrationActivity.viewModel;
                // phoneText stays empty unless the phone mask is filled. An incomplete number is
                // therefore stored as an empty phone and fails the Phone check below.
                String phoneText = "";
                if (customerRegistrationViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ProfileFormBinding profileFormBinding = registrationActivity.binding;
                if (profileFormBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each form field is copied into the current Profile one at a time. If
                // customerData holds no profile, the text is dropped, but the LiveData is still
                // re-set.
                String firstName = String.valueOf(profileFormBinding.dateInput.getText());
                Profile profile = (Profile) customerRegistrationViewModel.customerData.getValue();
                if (profile != null) {
                    profile.setFirstName(firstName);
                }
                // Setting customerData to its own value re-notifies observers after the in-place
                // change; the profile object is mutated, not replaced.
                customerRegistrationViewModel.customerData.setValue(customerRegistrationViewModel.customerData.getValue());
                CustomerRegistrationViewModel customerRegistrationViewModel2 = registrationActivity.viewModel;
                if (customerRegistrationViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ProfileFormBinding profileFormBinding2 = registrationActivity.binding;
                if (profileFormBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String lastName = String.valueOf(profileFormBinding2.emailInput.getText());
                Profile profile2 = (Profile) customerRegistrationViewModel2.customerData.getValue();
                if (profile2 != null) {
                    profile2.setLastName(lastName);
                }
                customerRegistrationViewModel2.customerData.setValue(customerRegistrationViewModel2.customerData.getValue());
                CustomerRegistrationViewModel customerRegistrationViewModel3 = registrationActivity.viewModel;
                if (customerRegistrationViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ProfileFormBinding profileFormBinding3 = registrationActivity.binding;
                if (profileFormBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String secondName = String.valueOf(profileFormBinding3.genderInput.getText());
                Profile profile3 = (Profile) customerRegistrationViewModel3.customerData.getValue();
                if (profile3 != null) {
                    profile3.setSecondName(secondName);
                }
                customerRegistrationViewModel3.customerData.setValue(customerRegistrationViewModel3.customerData.getValue());
                CustomerRegistrationViewModel customerRegistrationViewModel4;
                // The phone field is read only when the mask reports it as filled in
                ru.tinkoff.decoro.Mask toggle = formatWatcher.getMask();
                if (toggle != null && toggle.filled()) {
                    customerRegistrationViewModel4 = registrationActivity.viewModel;
                    if (customerRegistrationViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ProfileFormBinding profileFormBinding4 = registrationActivity.binding;
                    if (profileFormBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    phoneText = String.valueOf(profileFormBinding4.numberInput.getText());
                } else {
                    customerRegistrationViewModel4 = registrationActivity.viewModel;
                    if (customerRegistrationViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                MutableLiveData customerData = customerRegistrationViewModel4.customerData;
                Profile profile4 = (Profile) customerData.getValue();
                if (profile4 != null) {
                    // Removes spaces, plus signs, dashes and parentheses, so a masked value like
                    // +1 (234) 567-89 is stored as 123456789. Any other characters pass through.
                    profile4.setPhone(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(phoneText, " ", "", false), "+", "", false), "-", "", false), "(", "", false), ")", "", false));
                }
                customerData.setValue(customerData.getValue());
                CustomerRegistrationViewModel customerRegistrationViewModel6 = registrationActivity.viewModel;
                if (customerRegistrationViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ProfileFormBinding profileFormBinding5 = registrationActivity.binding;
                if (profileFormBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String email = String.valueOf(profileFormBinding5.surnameInput.getText());
                Profile profile5 = (Profile) customerRegistrationViewModel6.customerData.getValue();
                if (profile5 != null) {
                    profile5.setEmail(email);
                }
                customerRegistrationViewModel6.customerData.setValue(customerRegistrationViewModel6.customerData.getValue());
                // Validation reads the view model again after every field is written, so it checks
                // the values just copied from the form.
                CustomerRegistrationViewModel viewModel = registrationActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // customersList holds the fields that failed validation. It is cleared first, so
                // only errors from this click remain.
                MutableLiveData customersList = viewModel.customersList;
                ArrayList invalidFields = (ArrayList) customersList.getValue();
                if (invalidFields != null) {
                    invalidFields.clear();
                }
                LiveData customerData2 = viewModel.customerData;
                // Checks run in this order: last name, first name, birthday, gender, phone. Each
                // failure appends its field and marks the data invalid, and every check runs, so
                // all bad fields are reported at once.
                Profile customer = (Profile) customerData2.getValue();
                boolean isUserDataValid = true;
                if (customer != null) {
                    String customerLastName = customer.getLastName();
                    // Null and empty strings both fail. Text made only of spaces passes, since
                    // only the length is checked.
                    if ((customerLastName == null ? 1 : customerLastName.length() == 0 ? 1 : 0) != 0) {
                        ArrayList fields = (ArrayList) customersList.getValue();
                        if (fields != null) {
                            fields.add(CustomerRegistrationViewModel.CustomerField.LastName);
                        }
                        isUserDataValid = false;
                    }
                    String customerFirstName = customer.getFirstName();
                    if ((customerFirstName == null ? 1 : customerFirstName.length() == 0 ? 1 : 0) != 0) {
                        ArrayList fields = (ArrayList) customersList.getValue();
                        if (fields != null) {
                            fields.add(CustomerRegistrationViewModel.CustomerField.FirstName);
                        }
                        isUserDataValid = false;
                    }
                    // A missing birthday adds Birthday here; the else branch can add it only when
                    // a birthday exists, so the field is never listed twice.
                    if (customer.getBirthday() == null) {
                        ArrayList fields = (ArrayList) customersList.getValue();
                        if (fields != null) {
                            fields.add(CustomerRegistrationViewModel.CustomerField.Birthday);
                        }
                        isUserDataValid = false;
                    } else {
                        // Copies the current year, month, day, hour, minute, second and
                        // millisecond from one Calendar into another. The month is shifted up by
                        // one and back down, so cal2 ends at the current time.
                        Calendar cal1 = Calendar.getInstance();
                        int year = cal1.get(1);
                        int month = cal1.get(2) + 1;
                        int day = cal1.get(5);
                        int hour = cal1.get(11);
                        int minute = cal1.get(12);
                        int second = cal1.get(13);
                        int milisecond = cal1.get(14);
                        Calendar.getInstance();
                        Calendar cal2 = Calendar.getInstance();
                        if (cal2 != null) {
                            cal2.set(year, month - 1, day, hour, minute, second);
                        }
                        if (cal2 != null) {
                            cal2.set(14, milisecond);
                        }
                        Intrinsics.checkNotNull(cal2);
                        long time1 = cal2.getTimeInMillis();
                        DateTime itemDt = customer.getBirthday();
                        Long time2 = itemDt == null ? null : itemDt.getMillis();
                        // Throws if the birthday's getMillis yields null.
                        Intrinsics.checkNotNull(time2);
                        long millsInDay = 86400000L;
                        int age = (int) ((time1 - time2) / millsInDay);
                        if (age <= 16) {
                            ArrayList fields = (ArrayList) customersList.getValue();
                            if (fields != null) {
                                fields.add(CustomerRegistrationViewModel.CustomerField.Birthday);
                            }
                            isUserDataValid = false;
                        }
                    }
                    if (customer.getGender() == null) {
                        ArrayList fields = (ArrayList) customersList.getValue();
                        if (fields != null) {
                            fields.add(CustomerRegistrationViewModel.CustomerField.Gender);
                        }
                        isUserDataValid = false;
                    }
                    String customerPhone = customer.getPhone();
                    if ((customerPhone == null ? 1 : customerPhone.length() == 0 ? 1 : 0) != 0) {
                        ArrayList fields = (ArrayList) customersList.getValue();
                        if (fields != null) {
                            fields.add(CustomerRegistrationViewModel.CustomerField.Phone);
                        }
                        isUserDataValid = false;
                    }
                } else {
                    // Without a profile the form counts as invalid, but no field is added to the
                    // error list.
                    isUserDataValid = false;
                }
                // Re-sets the mutated list so observers of customersList see its new contents.
                customersList.setValue(customersList.getValue());
                // A request is sent only when every check passed and a profile is still present.
                if (isUserDataValid) {
                    Profile validCustomer = (Profile) customerData2.getValue();
                    if (validCustomer != null) {
                        NewCustomerRequest request = validCustomer.toNewCustomerRequest();
                        // isLoading is raised before the request is built and queued.
                        viewModel.isLoading.set(true);
                        // The relation is taken from pickerState at the moment of sending.
                        request.setRelation(viewModel.pickerState.getValue());
                        Application application = viewModel.getApplication();
                        Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                        RequestType type = RequestType.AddNewCustomer;
                        Class responseType = NewCustomerResponse.class;
                        CallbackRouter observerForResponse = new CallbackRouter(13, viewModel);
                        // The body is the new-customer request and the expected type is
                        // NewCustomerResponse. The response goes to a CallbackRouter of kind 13
                        // bound to this view model, and the view model's refreshCallback is the
                        // last argument.
                        ApiRequest request2 = new ApiRequest<>(application, type, responseType, request, observerForResponse, viewModel.refreshCallback);
                        App.AppAccessors.getRequestQueue().add(request2);
                    }
                }
                return;
            }
            case 10: {
                MembershipAboutFragment aboutFragment = (MembershipAboutFragment) target;
                Membership membership = (Membership) payload;
                int code4 = MembershipAboutFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                MembershipViewModel membershipViewModel = aboutFragment.viewModel;
                if (membershipViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // membership is checked only after the view model lookup, so a missing view model
                // is reported before a null membership.
                Intrinsics.checkNotNullExpressionValue(membership, "membership");
                membershipViewModel.activateMembership(membership);
                return;
            }
            case 11: {
                GiftPickerAdapter.GymSelectionListener listener = (GiftPickerAdapter.GymSelectionListener) target;
                ArrayList gyms = (ArrayList) payload;
                int viewType = GiftPickerAdapter.ActionCardViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(gyms, "$gyms");
                // A null listener is allowed and makes the click do nothing.
                if (listener != null) {
                    // The listener receives a new ArrayList copied from gyms, so changes it makes
                    // to that list do not reach the captured one.
                    listener.onGymsSelected(new ArrayList<>(CollectionsKt.toMutableList(gyms)));
                    return;
                }
                return;
            }
            case 12: {
                MembershipPriceListFragment priceListFragment = (MembershipPriceListFragment) target;
                MembershipPriceItem item = (MembershipPriceItem) payload;
                Intrinsics.checkNotNullParameter(priceListFragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                OrderScenario nextScenario = OrderScenario.default_;
                // Resets the page's order scenario to default_ before the item is handed to the
                // view model.
                priceListFragment.pageState.setOrderScenario(nextScenario);
                MembershipPriceListViewModel membershipPriceListViewModel = priceListFragment.viewModel;
                if (membershipPriceListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                membershipPriceListViewModel.selectPriceItem(item);
                return;
            }
            case 13: {
                NotificationAdapter.NotificationListener listener = (NotificationAdapter.NotificationListener) target;
                Notification2 notification = (Notification2) payload;
                int defaultViewType = NotificationAdapter.NotificationViewHolder.defaultViewType;
                // Clicks are ignored when no listener is set; the notification itself is passed on
                // without a null check.
                if (listener != null) {
                    listener.onItemSelected(notification);
                    return;
                }
                return;
            }
            case 14: {
                PackageDetailsFragment detailsFragment = (PackageDetailsFragment) target;
                ServicePackage servicePack = (ServicePackage) payload;
                int tagArgument = PackageDetailsFragment.TAG_ARGUMENT;
                Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
                ServicePackViewModel servicePackViewModel = detailsFragment.viewModel;
                if (servicePackViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(servicePack, "servicePack");
                String planId = servicePack.getUid();
                // A package without uid cannot be activated. The click returns before isLoading is
                // set, so no loading state is turned on.
                if (planId == null) {
                    return;
                }
                servicePackViewModel.isLoading.set(true);
                // The activation request carries only the package uid.
                MembershipActivationRequest membershipActivationRequest = new MembershipActivationRequest(planId);
                Application application = servicePackViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                RequestType type = RequestType.MembershipActivation;
                Class responseType2 = MembershipActivation.class;
                // The response goes to a PackageListObserver built with 1, and the view model's
                // refreshCallback is the other callback; kind 15 below uses different callbacks
                // for the same request.
                PackageListObserver observerForResponse = new PackageListObserver(servicePackViewModel, 1);
                ApiRequest request2 = new ApiRequest<>(application, type, responseType2, membershipActivationRequest, observerForResponse, servicePackViewModel.refreshCallback);
                App.AppAccessors.getRequestQueue().add(request2);
                return;
            }
            case 15: {
                PackageListFragment packageListFragment = (PackageListFragment) target;
                ServicePackage item = (ServicePackage) payload;
                Intrinsics.checkNotNullParameter(packageListFragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                PackageListViewModel packageListViewModel = packageListFragment.viewModel;
                if (packageListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                String planId2 = item.getUid();
                if (planId2 == null) {
                    return;
                }
                // Same activation flow as kind 14 but for the list screen. It uses a
                // ResponseCallback of kind 24 and a PurchaseCallback bound to this view model.
                packageListViewModel.isLoading.set(true);
                MembershipActivationRequest activationRequest = new MembershipActivationRequest(planId2);
                Application application = packageListViewModel.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication()");
                RequestType type = RequestType.MembershipActivation;
                Class responseType3 = MembershipActivation.class;
                ResponseCallback observer = new ResponseCallback(24, packageListViewModel);
                PurchaseCallback errorListener = new PurchaseCallback(packageListViewModel);
                ApiRequest request2 = new ApiRequest<>(application, type, responseType3, activationRequest, observer, errorListener);
                App.AppAccessors.getRequestQueue().add(request2);
                return;
            }
            case 16: {
                CommonDialog dlg = (CommonDialog) target;
                PaymentActivity paymentActivity = (PaymentActivity) payload;
                int defaultCode = PaymentActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(dlg, "$dialog");
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                // The dialog is dismissed before payment preparation is requested from the view
                // model.
                dlg.dismiss();
                PaymentViewModel paymentViewModel = paymentActivity.viewModel;
                if (paymentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                paymentViewModel.requestPaymentPreparation();
                return;
            }
            case 17: {
                BarcodeCaptureActivity captureActivity = (BarcodeCaptureActivity) target;
                CommonDialog dialog = (CommonDialog) payload;
                int defaultValue = BarcodeCaptureActivity.defaultValue;
                Intrinsics.checkNotNullParameter(captureActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Opens the system application details settings screen. The package URI built from
                // getPackageName picks this app's own entry.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", captureActivity.getPackageName(), null);
                intent.setData(uri);
                captureActivity.startActivity(intent);
                // The dialog is dismissed only after the settings screen has been started.
                dialog.dismiss();
                return;
            }
            case 18: {
                ((ChatIncomingImage) target).onImageClicked((String) payload);
                return;
            }
            default: {
                ((ChatOutcomingImage) target).onImageClicked((String) payload);
                return;
            }
        }
    }
}
