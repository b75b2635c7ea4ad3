/*
 * Observes the schedule detail view model for the pay button setup and for navigation events, with
 * caseIndex choosing the branch. Case 0 ignores the emitted value. When the loaded schedule has a
 * price, case 0 writes a formatted to-pay title on button1 and wires the button to
 * OrderClickListener case 1. Cases 1 to 3 and the default case act only on a non-null emission:
 * open employee details, start payment for a customer order, show a cancel dialog, or send the
 * user to sign-in. Each of these calls resetState afterwards.
 */
package app.screens.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import com.nfg.fizkult.R;

import app.binding.DetailsBinding;

import app.dialog.CommonDialog;

import hammer.system.onsport.models.CustomerOrderRequestObject;
import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.payment.PaymentActivity;

import app.model.Employee;
import app.model.Gym;
import app.model.Schedule;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import util.PriceFormatter;

public final class OrderResultObserver implements Observer {

    /**
     * Branch selector that also fixes the emitted type: ignored for 0, Boolean for 1, 3 and the
     * default, CustomerOrderRequestObject for 2.
     */
    public final int caseIndex;
    public final ScheduleDetailFragment fragment;

    public OrderResultObserver(ScheduleDetailFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String gymData = null;
        switch (this.caseIndex) {
            case 0:
                ScheduleDetailViewModel viewModel = this.fragment.viewModel;
                Schedule value = viewModel.schedule.getValue();
                if (value != null) {
                    Number price = value.getPrice();
                    if (price != null) {
                        // formatPrice gets the price as a float plus the required context, and its
                        // result fills the single placeholder of the to-pay title.
                        float floatValue = price.floatValue();
                        Object[] args = new Object[1];
                        Context context = this.fragment.requireContext();
                        args[0] = PriceFormatter.formatPrice(floatValue, context, true);
                        String string = this.fragment.getString(R.string.schedule_details_to_pay_title, args);
                        SpannableString spannableString = new SpannableString(string);
                        // Right-align the text from index 9 to the end
                        spannableString.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 9, spannableString.length(), 33);
                        DetailsBinding detailsBinding = this.fragment.binding;
                        detailsBinding.button1.setText(spannableString);
                        DetailsBinding detailsBinding2 = this.fragment.binding;
                        // The handler is attached only when a priced schedule exists, so without a
                        // price button1 keeps whatever listener it already had.
                        detailsBinding2.button1.setOnClickListener(new OrderClickListener(this.fragment, 1));
                    }
                }
                return;
            case 1:
                Boolean bool2 = (Boolean) obj;
                if (bool2 != null) {
                    FragmentActivity activity = this.fragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        ScheduleDetailViewModel viewModel2 = this.fragment.viewModel;
                        Schedule value2 = viewModel2.schedule.getValue();
                        Employee employee;
                        String employeeId;
                        // employeeId and gymData are each put as null when the schedule or that
                        // part of it is missing; gymData is the gym summary serialised as JSON.
                        if (value2 != null && (employee = value2.getEmployee()) != null) {
                            employeeId = employee.getUid();
                        } else {
                            employeeId = null;
                        }
                        bundle.putString("employeeId", employeeId);
                        ScheduleDetailViewModel viewModel3 = this.fragment.viewModel;
                        Schedule value3 = viewModel3.schedule.getValue();
                        if (value3 != null) {
                            Gym gym = value3.getGym();
                            if (gym != null) {
                                gymData = PriceFormatter.toJson(gym.toSummary());
                            }
                        }
                        bundle.putString("gymData", gymData);
                        Screen screen = Screen.EmployeeDetails;
                        ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                        // When q_2.i returns true only an error is logged; otherwise a
                        // HostActivity host passes the screen and bundle to y.m, and other
                        // activities start HostActivity with the bundle and both flags false.
                        Intent intent = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activity,
                                HostActivity.class, "fragmentType", screen);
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
                    // resetState sits outside the activity check, so the event is consumed even
                    // when the fragment is detached.
                    ScheduleDetailViewModel scheduleDetailViewModel = this.fragment.viewModel;
                    scheduleDetailViewModel.resetState();
                }
                return;
            case 2:
                CustomerOrderRequestObject customerOrderRequestObject = (CustomerOrderRequestObject) obj;
                if (customerOrderRequestObject != null) {
                    FragmentActivity activity2 = this.fragment.getActivity();
                    if (activity2 != null) {
                        Intent intent = new Intent(activity2, PaymentActivity.class);
                        // The order reaches PaymentActivity as JSON under customerOrder, and the
                        // fragment starts it for a result, so the outcome returns to the fragment
                        // with cancelRequestCode.
                        intent.putExtra("customerOrder", PriceFormatter.toJson(customerOrderRequestObject));
                        this.fragment.startActivityForResult(intent, this.fragment.cancelRequestCode);
                    }
                    ScheduleDetailViewModel viewModel4 = this.fragment.viewModel;
                    viewModel4.resetState();
                }
                return;
            case 3:
                Boolean bool3 = (Boolean) obj;
                if (bool3 != null) {
                    String string2 = this.fragment.getString(R.string.user_activity_details_cancel_dialog_message);
                    String string3 = this.fragment.getString(R.string.common_no);
                    CommonDialog commonDialog = new CommonDialog(string2, null, true, string3, 2);
                    // The confirm action is set on positiveListener after construction, so it is
                    // in place before show is called.
                    commonDialog.positiveListener = new com.stfalcon.chatkit.messages.f_2(18, this.fragment, commonDialog);
                    commonDialog.show(this.fragment.getChildFragmentManager(), "CancelDialog");
                    ScheduleDetailViewModel viewModel5 = this.fragment.viewModel;
                    viewModel5.resetState();
                }
                return;
            default:
                Boolean bool4 = (Boolean) obj;
                if (bool4 != null) {
                    FragmentActivity activity3 = this.fragment.getActivity();
                    if (activity3 != null) {
                        // Sign-in starts from the fragment for a result with bookRequestCode;
                        // unlike the other launches, a HostActivity host gets no special path, and
                        // the bundle extra is put as null.
                        Screen screen = Screen.SignIn;
                        ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activity3,
                                HostActivity.class, "fragmentType", screen);
                        // When q_2.i returns true, only the logged text differs from the other
                        // launches: it names launchForResult.
                        if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                            Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                        } else {
                            intent.putExtra("bundle", (Bundle) null);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            this.fragment.startActivityForResult(intent, this.fragment.bookRequestCode);
                        }
                    }
                    // As in every event branch, resetState runs once the non-null event is
                    // handled, even if no activity was attached.
                    ScheduleDetailViewModel viewModel6 = this.fragment.viewModel;
                    viewModel6.resetState();
                }
                return;
        }
    }
}
