/*
 * A single ViewModelProvider.Factory that serves many screens. factoryIndex, fixed at
 * construction, selects the one view model class it can build, and each model it builds receives
 * the stored Application. create checks that the requested class fits that choice and otherwise
 * throws IllegalArgumentException, whose message varies by index. Index 0 builds
 * BalanceHistoryViewModel and 1 to 24 build the classes in their cases. Every other index,
 * including 25 and negative values, builds ActivityDetailsViewModel.
 */
package app.balance.history;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.activation.ActivationViewModel;
import app.certificate2.CertificateViewModel;
import setup.OnboardingViewModel;
import account.picker.PackagePriceViewModel;
import app.courses.ui.CourseStatusViewModel;
import app.history.CourseViewModel;
import app.catalog2.CatalogViewModel;
import app.debt.DebtViewModel;
import app.callbacks.EmployeesViewModel;
import app.gamedetails.GymPickerViewModel;
import locker.LockerViewModel;
import loyalty2.LoyaltyViewModel;
import loyalty.ApplicationViewModel;
import app.membership.ui2.CustomerRegistrationViewModel;
import app.membership.MembershipViewModel;
import app.gifts.picker.GiftViewModel;
import app.servicelist.ui.ServicePackViewModel;
import paymentcards.PaymentCardsViewModel;
import app.personaldata.PersonalDataViewModel;
import poll.PollListViewModel;
import app.profile.ProfileViewModel;
import app.phone.PhoneConfirmViewModel;
import app.activitydetails.ActivityDetailsViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Application handed to every view model this factory creates.
     */
    public final Application application;
    /**
     * Chooses the branch in create; values outside 0 to 24 fall to the default branch.
     */
    public final int factoryIndex;

    @Override
    public final ViewModel create(Class cls) {
        Application application2 = this.application;
        // Each case compares cls against exactly one class. A mismatch never falls through to
        // another case; it throws.
        switch (factoryIndex) {
            case 0:
                // isAssignableFrom passes when cls is the target class or one of its supertypes. A
                // request for BalanceHistoryViewModel or for ViewModel itself therefore gets a
                // BalanceHistoryViewModel, while an unrelated class throws.
                if (cls.isAssignableFrom(BalanceHistoryViewModel.class)) {
                    return new BalanceHistoryViewModel(application2);
                }
                throw new IllegalArgumentException("Unknown model class");
            case 1:
                if (cls.isAssignableFrom(ActivationViewModel.class)) {
                    return new ActivationViewModel(application2);
                }
                throw new IllegalArgumentException("unknown model class");
            case 2:
                if (cls.isAssignableFrom(CertificateViewModel.class)) {
                    return new CertificateViewModel(application2);
                }
                throw new IllegalArgumentException("unknown model class");
            case 3:
                if (cls.isAssignableFrom(OnboardingViewModel.class)) {
                    return new OnboardingViewModel(application2);
                }
                throw new IllegalArgumentException("unknown view model");
            case 4:
                if (cls.isAssignableFrom(PackagePriceViewModel.class)) {
                    return new PackagePriceViewModel(application2);
                }
                throw new IllegalArgumentException("MembershipHistoryViewModelFactory");
            case 5:
                if (cls.isAssignableFrom(CourseStatusViewModel.class)) {
                    return new CourseStatusViewModel(application2);
                }
                throw new IllegalArgumentException("unknown view model");
            case 6:
                if (cls.isAssignableFrom(CourseViewModel.class)) {
                    return new CourseViewModel(application2);
                }
                throw new IllegalArgumentException("unknown view model");
            case 7:
                if (cls.isAssignableFrom(CatalogViewModel.class)) {
                    return new CatalogViewModel(application2);
                }
                throw new IllegalArgumentException("unknown view model");
            case 8:
                if (cls.isAssignableFrom(DebtViewModel.class)) {
                    return new DebtViewModel(application2);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 9:
                if (cls.isAssignableFrom(EmployeesViewModel.class)) {
                    return new EmployeesViewModel(application2);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 10:
                if (cls.isAssignableFrom(GymPickerViewModel.class)) {
                    return new GymPickerViewModel(application2);
                }
                throw new IllegalArgumentException("unknow model class in GameDetailsViewModelFactory");
            case 11:
                if (cls.isAssignableFrom(LockerViewModel.class)) {
                    return new LockerViewModel(application2);
                }
                throw new IllegalArgumentException("unknown view model");
            case 12:
                if (cls.isAssignableFrom(LoyaltyViewModel.class)) {
                    return new LoyaltyViewModel(application2);
                }
                throw new IllegalArgumentException("Wrong view model in LoyaltyViewModelFactory");
            case 13:
                if (cls.isAssignableFrom(ApplicationViewModel.class)) {
                    return new ApplicationViewModel(application2);
                }
                throw new IllegalArgumentException("Wrong view model in LoyaltyViewModelFactory");
            case 14:
                if (cls.isAssignableFrom(CustomerRegistrationViewModel.class)) {
                    return new CustomerRegistrationViewModel(application2);
                }
                throw new IllegalArgumentException("unknown view model in CustomerRegistrationViewModelFactory");
            case 15:
                if (cls.isAssignableFrom(MembershipViewModel.class)) {
                    return new MembershipViewModel(application2);
                }
                throw new IllegalArgumentException("unknown view model");
            // Three different classes named MembershipViewModel are served: index 15 uses the
            // imported one, and 16 and 18 use package-qualified names.
            case 16:
                if (cls.isAssignableFrom(app.membership3.MembershipViewModel.class)) {
                    return new app.membership3.MembershipViewModel(application2);
                }
                throw new IllegalArgumentException("unknown view model");
            case 17:
                if (cls.isAssignableFrom(GiftViewModel.class)) {
                    return new GiftViewModel(application2);
                }
                throw new IllegalArgumentException("Unknown view model in GiftsPickerViewModelFactory");
            case 18:
                if (cls.isAssignableFrom(membership2.MembershipViewModel.class)) {
                    return new membership2.MembershipViewModel(application2);
                }
                throw new IllegalArgumentException("unknown view model in MembershipPriceItemViewModelFactory");
            case 19:
                if (cls.isAssignableFrom(ServicePackViewModel.class)) {
                    return new ServicePackViewModel(application2);
                }
                throw new IllegalArgumentException("unknown view model");
            case 20:
                if (cls.isAssignableFrom(PaymentCardsViewModel.class)) {
                    return new PaymentCardsViewModel(application2);
                }
                throw new IllegalArgumentException("Unknown view model");
            case 21:
                if (cls.isAssignableFrom(PersonalDataViewModel.class)) {
                    return new PersonalDataViewModel(application2);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 22:
                if (cls.isAssignableFrom(PollListViewModel.class)) {
                    return new PollListViewModel(application2);
                }
                throw new IllegalArgumentException("Unknown ViewModel class in PollListViewModelFactory");
            case 23:
                if (cls.isAssignableFrom(ProfileViewModel.class)) {
                    return new ProfileViewModel(application2);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 24:
                if (cls.isAssignableFrom(PhoneConfirmViewModel.class)) {
                    return new PhoneConfirmViewModel(application2);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            // Any index not matched above, such as 25 or -1, ends here.
            default:
                if (cls.isAssignableFrom(ActivityDetailsViewModel.class)) {
                    return new ActivityDetailsViewModel(application2);
                }
                throw new IllegalArgumentException("unknown view model");
        }
    }

    /**
     * Stores the index and the application. The index is not validated, so any int is accepted,
     * and unknown values reach the default branch of create.
     */
    public ViewModelFactory(Application application, int i) {
        this.factoryIndex = i;
        this.application = application;
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return;
            default:
                return;
        }
    }
}
