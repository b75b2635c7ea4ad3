/*
 * Renders one service package on the details screen, or opens the payment screen for a prepared
 * payment; kind chooses which. For kind 0, each package pushed in fills the fragment's binding:
 * the photo through Glide, the name, the shortened gym and customer lists, the end date and the
 * service items. It also sets a status tag and buttons chosen from the subscription and payment
 * status. Any other kind sends the payment data to PaymentActivity as JSON, then resets the view
 * model's package and payment values.
 */
package app.servicelist.ui;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.y;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.model.MembershipGym;
import app.model.PackageService;
import app.model.PaymentStatus3;
import app.model.ServicePackage;
import app.model.SubscriptionStatus;
import app.ui.common.DateTime;
import app.ui.items.ClickHandler;
import util.PriceFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nfg.fizkult.R;

import hammer.system.onsport.models.PaymentPreparationRequestObject;
import hammer.system.onsport.screens.payment.PaymentActivity;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * One instance exists for each observed value, and each one runs only the branch that matches its
 * kind, which is fixed at construction.
 */
public final class ServiceListObserver implements Observer {
    public final int kind;
    public final PackageDetailsFragment owner;

    public ServiceListObserver(PackageDetailsFragment packageDetailsFragment, int kind) {
        this.kind = kind;
        this.owner = packageDetailsFragment;
    }

    @Override
    public final void onChanged(Object data) {
        int kind = this.kind;
        PackageDetailsFragment packageDetailsFragment = this.owner;
        switch (kind) {
            // Null data leaves every view untouched, so the previous package's values stay on
            // screen.
            case 0: {
                Intrinsics.checkNotNullParameter(packageDetailsFragment, "this$0");
                ServicePackage servicePackage = (ServicePackage) data;
                if (servicePackage != null) {
                    // ServiceImageListener returns true from both callbacks, so it places the
                    // drawable and toggles the overlay itself.
                    RequestBuilder<Drawable> requestBuilder = Glide.with(packageDetailsFragment.binding.iconLeft).load(servicePackage.getPhoto()).listener(new ServiceImageListener(packageDetailsFragment));
                    requestBuilder.into(packageDetailsFragment.binding.iconLeft);
                    packageDetailsFragment.binding.footerText.setText(servicePackage.getName());
                    // A null gym list leaves the actionCard text as it was.
                    ArrayList<MembershipGym> gymList = servicePackage.getGymList();
                    if (gymList != null) {
                        List gyms;
                        String postfix;
                        Function1 selector;
                        int mask;
                        // At most two names are shown, and the remaining count goes into the
                        // postfix. For example, 5 gyms keep the first two and pass on 5 - 2 = 3.
                        if (gymList.size() > 2) {
                            gyms = CollectionsKt.take(gymList, 2);
                            String string = packageDetailsFragment.getString(R.string.and_more);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.and_more)");
                            postfix = y.h(new Object[]{Integer.valueOf(gymList.size() - 2)}, 1, string, "format(format, *args)");
                            selector = ItemLabelSelector.INSTANCE;
                            mask = 27;
                        } else {
                            gyms = gymList;
                            selector = ItemValueSelector.INSTANCE;
                            postfix = "";
                            mask = 31;
                        }
                        // A limit of -1 means no truncation, so the "..." marker never applies.
                        // The postfix follows the last name directly, for example two names and
                        // then the text built from and_more with 3.
                        String gymsText = CollectionsKt.joinToString(gyms, ", ", "", postfix, -1, "...", selector);
                        packageDetailsFragment.binding.actionCard.setValueText(gymsText);
                    }
                    Collection customerList = servicePackage.getCustomerList();
                    // The value is 1 when the customer list is null or empty, otherwise 0; only
                    // the test against zero is used.
                    int customersEmpty = customerList != null && !customerList.isEmpty() ? 0 : 1;
                    // The card and the divider are always hidden or shown together.
                    if (customersEmpty != 0) {
                        packageDetailsFragment.binding.cardSecond.setVisibility(8);
                        packageDetailsFragment.binding.divider.setVisibility(8);
                    } else {
                        packageDetailsFragment.binding.cardSecond.setVisibility(0);
                        packageDetailsFragment.binding.divider.setVisibility(0);
                        List customers;
                        String postfix;
                        Function1 selector;
                        int mask;
                        // Customers follow the same two-name rule as gyms. The list is non-null
                        // here, because customersEmpty was 0.
                        if (servicePackage.getCustomerList().size() > 2) {
                            customers = CollectionsKt.take(servicePackage.getCustomerList(), 2);
                            String string2 = packageDetailsFragment.getString(R.string.and_more);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.and_more)");
                            postfix = y.h(new Object[]{Integer.valueOf(servicePackage.getCustomerList().size() - 2)}, 1, string2, "format(format, *args)");
                            selector = EntryKeySelector.INSTANCE;
                            mask = 27;
                        } else {
                            customers = servicePackage.getCustomerList();
                            selector = EntryValueSelector.INSTANCE;
                            postfix = "";
                            mask = 31;
                        }
                        String customersText = CollectionsKt.joinToString(customers, ", ", "", postfix, -1, "...", selector);
                        packageDetailsFragment.binding.cardSecond.setValueText(customersText);
                    }
                    // An end date whose year is 1 shows the placeholder "- -". A null date skips
                    // the placeholder, and the card then gets null text.
                    String format = (servicePackage.getEndDate() == null || servicePackage.getEndDate().getYear() != 1) ? null : "- -";
                    if (format == null) {
                        DateTime endDate = servicePackage.getEndDate();
                        // Other dates are shown with a two-digit day and month and a four-digit
                        // year, separated by dots.
                        format = endDate != null ? endDate.format2("dd.MM.yyyy") : null;
                    }
                    packageDetailsFragment.binding.cardFirst.setValueText(format);
                    ArrayList<PackageService> serviceList = servicePackage.getServiceList();
                    // A null service list keeps the adapter's previous items.
                    if (serviceList != null) {
                        packageDetailsFragment.servicesAdapter.setItems(serviceList);
                    }
                    // Any status other than inactive gets the green active tag; only inactive
                    // packages look at the payment status.
                    if (servicePackage.getStatus() == SubscriptionStatus.inactive) {
                        PaymentStatus3 paymentStatus = servicePackage.getPaymentStatus();
                        // The first PaymentStatus3 constant gives 1, the second 2, the third 3,
                        // and null gives -1. A fourth or later constant reaches the early return
                        // below.
                        int statusCase = paymentStatus == null ? -1 : paymentStatus.ordinal() + 1;
                        if (statusCase != -1) {
                            // First payment status: no tag, the content is visible with both texts
                            // hidden, and the activate button gets a ClickHandler of kind 14 for
                            // this package.
                            if (statusCase == 1) {
                                packageDetailsFragment.binding.secondaryButton.setVisibility(8);
                                packageDetailsFragment.binding.contentLayout.setVisibility(0);
                                packageDetailsFragment.binding.subtitleText.setVisibility(8);
                                packageDetailsFragment.binding.titleText.setVisibility(8);
                                packageDetailsFragment.binding.primaryButton.setText(packageDetailsFragment.getString(R.string.service_list_cell_button_activate_title));
                                packageDetailsFragment.binding.primaryButton.setOnClickListener(new ClickHandler(14, packageDetailsFragment, servicePackage));
                                // Returning here skips the final hide, so contentLayout stays
                                // visible.
                                return;
                            }
                            // Second payment status: red waiting-payment tag, visible content, the
                            // amount in the subtitle, and a primary button handled by
                            // ActionClickListener of kind 0.
                            if (statusCase == 2) {
                                packageDetailsFragment.binding.secondaryButton.setVisibility(0);
                                packageDetailsFragment.binding.secondaryButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(packageDetailsFragment.requireContext(), R.color.red)));
                                packageDetailsFragment.binding.secondaryButton.setIcon(AppCompatResources.getDrawable(packageDetailsFragment.requireContext(), R.drawable.ic_clock_new));
                                packageDetailsFragment.binding.secondaryButton.setText(packageDetailsFragment.getString(R.string.service_list_cell_tag_waiting_payment));
                                packageDetailsFragment.binding.contentLayout.setVisibility(0);
                                // A null amount sets null subtitle text.
                                packageDetailsFragment.binding.subtitleText.setText(servicePackage.getAmount() != null ? PriceFormatter.formatPrice(servicePackage.getAmount().floatValue(), packageDetailsFragment.requireContext(), true) : null);
                                packageDetailsFragment.binding.primaryButton.setOnClickListener(new ActionClickListener(0, packageDetailsFragment));
                                // This also returns early, so contentLayout stays visible.
                                return;
                            }
                            // A payment status past the third returns without setting any tag or
                            // hiding the content.
                            if (statusCase != 3) {
                                return;
                            }
                            // Third payment status: the same red tag as the second, but no amount
                            // and no button handler. It then falls through and hides
                            // contentLayout.
                            packageDetailsFragment.binding.secondaryButton.setVisibility(0);
                            packageDetailsFragment.binding.secondaryButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(packageDetailsFragment.requireContext(), R.color.red)));
                            packageDetailsFragment.binding.secondaryButton.setIcon(AppCompatResources.getDrawable(packageDetailsFragment.requireContext(), R.drawable.ic_clock_new));
                            packageDetailsFragment.binding.secondaryButton.setText(packageDetailsFragment.getString(R.string.service_list_cell_tag_waiting_payment));
                        } else {
                            // An inactive package with no payment status gets a gray tag with no
                            // icon and a fixed literal label, and its content is then hidden.
                            packageDetailsFragment.binding.secondaryButton.setVisibility(0);
                            packageDetailsFragment.binding.secondaryButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(packageDetailsFragment.requireContext(), R.color.gray)));
                            packageDetailsFragment.binding.secondaryButton.setIcon(null);
                            packageDetailsFragment.binding.secondaryButton.setText("Не активен");
                        }
                    } else {
                        packageDetailsFragment.binding.secondaryButton.setVisibility(0);
                        packageDetailsFragment.binding.secondaryButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(packageDetailsFragment.requireContext(), R.color.green2)));
                        packageDetailsFragment.binding.secondaryButton.setIcon(AppCompatResources.getDrawable(packageDetailsFragment.requireContext(), R.drawable.ic_ok_new));
                        packageDetailsFragment.binding.secondaryButton.setText(packageDetailsFragment.getString(R.string.service_list_cell_tag_active));
                    }
                    // Reached for active packages, for inactive ones with no payment status, and
                    // for the third payment status.
                    packageDetailsFragment.binding.contentLayout.setVisibility(8);
                }
                return;
            }
            // Any kind other than 0 treats the data as a payment preparation; null data does
            // nothing.
            default: {
                Intrinsics.checkNotNullParameter(packageDetailsFragment, "this$0");
                PaymentPreparationRequestObject paymentPreparationRequestObject = (PaymentPreparationRequestObject) data;
                if (paymentPreparationRequestObject != null) {
                    FragmentActivity activity = packageDetailsFragment.getActivity();
                    // Without an activity, no payment is started and the view model values stay
                    // set.
                    if (activity != null) {
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        intent.putExtra("paymentPreparation", PriceFormatter.toJson(paymentPreparationRequestObject));
                        // The result comes back to the fragment under its requestCode.
                        packageDetailsFragment.startActivityForResult(intent, packageDetailsFragment.requestCode);
                        ServicePackViewModel viewModel = packageDetailsFragment.viewModel;
                        // viewModel is late-initialised, so reading it before it is assigned
                        // throws UninitializedPropertyAccessException.
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Both values are cleared after the launch. Both branches of onChanged
                        // ignore null, so an observer that receives these nulls does nothing.
                        viewModel.servicePackList.setValue(null);
                        viewModel.paymentRequest.setValue(null);
                    }
                }
                return;
            }
        }
    }
}
