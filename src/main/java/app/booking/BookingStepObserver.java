/*
 * Handles a second group of one-shot booking events in the same way. The constructor's int chooses
 * among the sign-in, employee picker, date picker, price info and payment branches in onChanged. A
 * null value is skipped as the cleared state. Any other value runs its branch and then calls the
 * fragment's viewModel.clearEvents, so each event acts once. Pickers read the current gym,
 * employee, service and date from the view model and are started for a result under request codes
 * stored on the fragment.
 */
package app.booking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import com.nfg.fizkult.R;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity;
import hammer.system.onsport.screens.employee.employeePicker.EmployeePickerActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import app.dialog.MultiModeBottomSheet;
import app.model.Employee;
import app.model.ServiceEntry;
import app.model.GymId;
import app.ui.common.DateTime;
import util.PriceFormatter;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

/**
 * Holds the fragment so the branches can launch screens, show the bottom sheet and reach
 * viewModel.
 */
public final class BookingStepObserver implements Observer {

    /**
     * Branch selector: 0 is sign-in, 1 the employee picker, 2 the date picker, 3 the price info
     * sheet, and any other value payment.
     */
    public final int $r8$classId;
    /**
     * Every acting branch reads viewModel through this reference and throws
     * UninitializedPropertyAccessException if that field is still unset.
     */
    public final BookingPersonalFragment this$0;

    public BookingStepObserver(BookingPersonalFragment this$0, int n) {
        this.$r8$classId = n;
        this.this$0 = this$0;
    }

    /**
     * Branches 0 to 3 expect a Boolean, and the default branch expects a
     * CustomerOrderRequestObject. Only null versus non-null decides whether anything happens.
     */
    @Override
    public final void onChanged(Object entries) {
        switch (this.$r8$classId) {
            case 0:
                Boolean bool = (Boolean) entries;
                int i = BookingPersonalFragment.zero;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                if (bool == null) {
                    break;
                } else {
                    // Without an attached activity the sign-in screen cannot be started, but the
                    // event is still cleared below.
                    FragmentActivity activity2 = this.this$0.getActivity();
                    if (activity2 != null) {
                        Screen fragmentType = Screen.SignIn;
                        ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                        // The SignIn screen and the slide-in-from-bottom transition are handed
                        // over together with the HostActivity class and their key names.
                        Intent intent = r.c(fragmentType, "fragmentType", transition, "activityAnimation", activity2, HostActivity.class, "fragmentType", fragmentType);
                        // When this call returns true, the sign-in screen is not started and only
                        // an error is logged. The event is still cleared afterwards.
                        if (q_2.i(intent, "activityAnimation", transition, fragmentType)) {
                            Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                        } else {
                            // The host gets a null bundle and is asked to keep both the back
                            // button and the action bar visible.
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            // The sign-in reply returns to the fragment under signInRequestCode.
                            this.this$0.startActivityForResult(intent, this.this$0.signInRequestCode);
                        }
                    }
                    BookingViewModel viewModel = this.this$0.viewModel;
                    if (viewModel != null) {
                        viewModel.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            case 1:
                Boolean bool2 = (Boolean) entries;
                int i2 = BookingPersonalFragment.zero;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                if (bool2 == null) {
                    break;
                } else {
                    if (this.this$0.getContext() != null) {
                        BookingPersonalFragment fragment = this.this$0;
                        Context context = fragment.getContext();
                        Intent intent2 = new Intent(context, EmployeePickerActivity.class);
                        BookingViewModel viewModel2 = fragment.viewModel;
                        if (viewModel2 != null) {
                            // The employee picker gets the service uid, the date as
                            // yyyy-MM-dd'T'HH:mm:ss text, and the gym. Each unset value becomes a
                            // null extra.
                            ServiceEntry d = viewModel2.service.getValue();
                            intent2.putExtra("serviceUid", d == null ? null : d.getUid());
                            BookingViewModel viewModel3 = fragment.viewModel;
                            if (viewModel3 != null) {
                                DateTime d2 = viewModel3.date.getValue();
                                intent2.putExtra("dateString", d2 == null ? null : d2.format2("yyyy-MM-dd'T'HH:mm:ss"));
                                BookingViewModel viewModel4 = fragment.viewModel;
                                if (viewModel4 != null) {
                                    GymId d3 = viewModel4.gym.getValue();
                                    // Unlike the gym uid sent to the other pickers, the whole
                                    // GymId is serialized here with PriceFormatter.toJson under
                                    // the key gymUid.
                                    intent2.putExtra("gymUid", d3 == null ? null : PriceFormatter.toJson(d3));
                                    fragment.startActivityForResult(intent2, fragment.employeeRequestCode);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    // The event is consumed even when no context was available and nothing opened.
                    BookingViewModel viewModel55 = this.this$0.viewModel;
                    if (viewModel55 != null) {
                        viewModel55.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            case 2:
                Boolean bool3 = (Boolean) entries;
                int i3 = BookingPersonalFragment.zero;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                if (bool3 == null) {
                    break;
                } else {
                    if (this.this$0.getContext() != null) {
                        BookingPersonalFragment fragment = this.this$0;
                        Context context2 = fragment.getContext();
                        Intent intent3 = new Intent(context2, BookingDatePickerActivity.class);
                        BookingViewModel viewModel5 = fragment.viewModel;
                        if (viewModel5 != null) {
                            // The date picker gets the gym, employee and service entry by uid,
                            // each null when unset.
                            GymId d4 = viewModel5.gym.getValue();
                            intent3.putExtra("gymId", d4 == null ? null : d4.getUid());
                            BookingViewModel viewModel6 = fragment.viewModel;
                            if (viewModel6 != null) {
                                Employee d5 = viewModel6.employee.getValue();
                                intent3.putExtra("employeeId", d5 == null ? null : d5.getUid());
                                BookingViewModel viewModel7 = fragment.viewModel;
                                if (viewModel7 != null) {
                                    ServiceEntry d6 = viewModel7.service.getValue();
                                    intent3.putExtra("serviceEntryId", d6 == null ? null : d6.getUid());
                                    BookingViewModel viewModel8 = fragment.viewModel;
                                    if (viewModel8 != null) {
                                        DateTime d7 = viewModel8.date.getValue();
                                        // Here dateString carries PriceFormatter.toJson output
                                        // rather than the pattern text used for the employee and
                                        // service pickers, so each receiving screen reads the same
                                        // key in a different format.
                                        intent3.putExtra("dateString", d7 == null ? null : PriceFormatter.toJson(d7));
                                        // The chosen date comes back to the fragment under
                                        // dateRequestCode.
                                        fragment.startActivityForResult(intent3, fragment.dateRequestCode);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    BookingViewModel viewModel56 = this.this$0.viewModel;
                    if (viewModel56 != null) {
                        viewModel56.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            case 3:
                Boolean bool4 = (Boolean) entries;
                int i4 = BookingPersonalFragment.zero;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                if (bool4 == null) {
                    break;
                } else {
                    BookingPersonalFragment bookingPersonalFragment = this.this$0;
                    // The price info text comes from a string resource. The sheet gets null as its
                    // first argument and that text as its second, and it is tagged priceInfoDialog
                    // in the child fragment manager.
                    String string = bookingPersonalFragment.getString(R.string.booking_personal_price_info);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.booking_personal_price_info)");
                    new MultiModeBottomSheet(null, string).show(bookingPersonalFragment.getChildFragmentManager(), "priceInfoDialog");
                    BookingViewModel viewModel57 = this.this$0.viewModel;
                    if (viewModel57 != null) {
                        viewModel57.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
            default:
                // The event value is the order itself, so a non-null order both triggers payment
                // and supplies its data.
                CustomerOrderRequestObject customerOrderRequestObject = (CustomerOrderRequestObject) entries;
                int i5 = BookingPersonalFragment.zero;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                if (customerOrderRequestObject == null) {
                    break;
                } else {
                    FragmentActivity activity3 = this.this$0.getActivity();
                    if (activity3 != null) {
                        Intent intent4 = new Intent(activity3, PaymentActivity.class);
                        // The order reaches PaymentActivity as PriceFormatter.toJson text under
                        // customerOrder.
                        intent4.putExtra("customerOrder", PriceFormatter.toJson(customerOrderRequestObject));
                        // The payment reply returns under resetRequestCode.
                        this.this$0.startActivityForResult(intent4, this.this$0.resetRequestCode);
                    }
                    BookingViewModel viewModel58 = this.this$0.viewModel;
                    if (viewModel58 != null) {
                        viewModel58.clearEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
        }
    }
}
