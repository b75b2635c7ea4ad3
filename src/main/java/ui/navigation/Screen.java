/*
 * Enumerates the app's navigable screens, each bound to one Fragment instance. All fragments are
 * constructed together, once, when the enum class is initialized, and getFragment hands back that
 * same instance on every call. A screen's constant name does not always match its fragment's class
 * name, and where two fragment classes share a simple name, one is written with its fully
 * qualified name.
 */
package ui.navigation;

import androidx.fragment.app.Fragment;

import hammer.system.onsport.screens.membership.membershipDetails.membershipAbout.MembershipAboutFragment;

import app.balance.history.BalanceHistoryFragment;

import app.offer.ui.OfferDataFragment;

import app.membership7.MembershipPriceListFragment;

import loyalty2.LoyaltyFragment;

import app.phone.SignInFragment;

import app.signup.SignUpFragment;

import password.PasswordRestoreFragment;

import phoneconfirmation.PhoneConfirmationFragment;

import app.personaldata.PersonalDataFragment;

import app.profile.ProfileFragment;

import app.barcode.BarcodeFragment;

import loyalty.LoyaltyDetailFragment;

import app.debt.DebtFragment;

import family.FamilyAccountFragment;

import account.AccountSelectFragment;

import app.balance.BalanceFragment;

import app.bonus.BonusFragment;

import app.membership4.MembershipListFragment;

import membership.MembershipDetailsFragment;

import app.membership3.MembershipFreezeFragment;

import app.membership2.MembershipGiftFragment;

import app.payment.viewmodel.PaymentScheduleFragment;

import app.callbacks.EmployeesListFragment;

import app.training2.ServiceListFragment;

import app.trainingdetail.ServiceDetailsFragment;

import app.viewmodel3.EmployeeDetailsFragment;

import locker.LockerListFragment;

import taldenor.TaldeNorFragment;

import observers.PackageListFragment;

import app.servicelist.ui.PackageDetailsFragment;

import membership3.PackageEntriesFragment;

import app.ui.servicepack.ServicePackPriceListFragment;

import app.packageorder.ServicePackDetailFragment;

import app.schedule.ScheduleFragment;

import app.screens.order.ScheduleDetailFragment;

import app.gyms2.GymSimpleListFragment;

import app.viewmodel2.CustomerListFragment;

import app.booking.BookingPersonalFragment;

import paymentcards.PaymentCardsFragment;

import app.activitydetails.UserActivityDetailsFragment;

import notifications.NotificationsFragment;

import app.training.CourseDetailsFragment;

import pdfview.PdfViewFragment;

import app.booking2.BookingVisitFragment;

import app.membership5.FeedbackFragment;

import app.feedback.form.WriteFeedbackFragment;

import app.gifts.picker.GiftPickerFragment;

import app.membership6.MembershipOrderFragment;

import app.games.GameListFragment;

import app.gamedetails.GameDetailsFragment;

import poll.PollListFragment;

import app.items.MembershipHistoryFragment;

import account.picker.ChangeUserFragment;

import app.reserve.list.ReserveListFragment;

import app.catalog2.CourseListFragment;

import webview.WebViewFragment;

import app.evmetro.EvmeTroFragment;

import installment.InstallmentPickerFragment;

import app.roomrent.RoomRentFragment;

import app.faq.FaqSectionsFragment;

import app.faq.FaqQuestionsFragment;

import app.search.GymsTabFragment;

import app.gym.GymListFragment;

import app.certificate.CertificateFragment;

/**
 * Declaration order fixes each constant's ordinal(), so inserting a constant shifts the ordinal of
 * every later one and anything keyed on those ordinals.
 */
public enum Screen {
    /**
     * Each argument is evaluated while the enum initializes, so creating any one screen's fragment
     * runs the constructors of every fragment listed here.
     */
    SignIn(new SignInFragment()),
    SignUp(new SignUpFragment()),
    PasswordRestore(new PasswordRestoreFragment()),
    PhoneConfirmation(new PhoneConfirmationFragment()),
    PersonalData(new PersonalDataFragment()),
    Profile(new ProfileFragment()),
    Barcode(new BarcodeFragment()),
    Loyalty(new LoyaltyFragment()),
    LoyaltyDetail(new LoyaltyDetailFragment()),
    Debt(new DebtFragment()),
    FamilyAccount(new FamilyAccountFragment()),
    AccountSelect(new AccountSelectFragment()),
    Balance(new BalanceFragment()),
    Bonus(new BonusFragment()),
    /**
     * The constant name differs from the fragment class here: BalanceOperationHistory maps to
     * BalanceHistoryFragment.
     */
    BalanceOperationHistory(new BalanceHistoryFragment()),
    Membership(new MembershipListFragment()),
    MembershipDetails(new MembershipDetailsFragment()),
    MembershipFreeze(new MembershipFreezeFragment()),
    /**
     * Written with its fully qualified package name rather than through an import.
     */
    MembershipFreezePriceList(new membership.freeze.FreezePriceListFragment()),
    MembershipGiftPackageList(new MembershipGiftFragment()),
    MembershipPaymentSchedule(new PaymentScheduleFragment()),
    MembershipPriceList(new MembershipPriceListFragment()),
    /**
     * Fully qualified because the imported membership.MembershipDetailsFragment, used by
     * MembershipDetails, has the same simple name.
     */
    MembershipPriceDetails(new membership2.MembershipDetailsFragment()),
    EmployeeList(new EmployeesListFragment()),
    ServiceList(new
            ServiceListFragment()),
    ServiceDetails(new ServiceDetailsFragment()),
    EmployeeDetails(new EmployeeDetailsFragment()),
    LockerList(new LockerListFragment()),
    TaldeNor(new TaldeNorFragment()),
    /**
     * ServicePackList uses PackageListFragment from the observers package; the constant name and
     * class name differ.
     */
    ServicePackList(new PackageListFragment()),
    ServicePackDetails(new PackageDetailsFragment()),
    ServicePackEntries(new PackageEntriesFragment()),
    ServicePackPriceList(new ServicePackPriceListFragment()),
    /**
     * ServicePackPriceItem is backed by ServicePackDetailFragment, a different class from
     * ServicePackDetails' PackageDetailsFragment.
     */
    ServicePackPriceItem(new ServicePackDetailFragment()),
    Schedule(new ScheduleFragment()),
    ScheduleDetails(new ScheduleDetailFragment()),
    GymSimpleList(new GymSimpleListFragment()),
    CustomerList(new CustomerListFragment()),
    BookingPersonal(new BookingPersonalFragment()),
    /**
     * Fully qualified to tell it apart from the imported app.membership2.MembershipGiftFragment
     * used by MembershipGiftPackageList.
     */
    PackageEntriesPack(new membership.gift.MembershipGiftFragment()),
    PaymentCardList(new PaymentCardsFragment()),

    UserActivityDetails(new UserActivityDetailsFragment()),

    Notifications(new NotificationsFragment()),
    CourseDetails(new CourseDetailsFragment()),
    PdfView(new PdfViewFragment()),
    BookingVisit(new BookingVisitFragment()),
    Feedback(new FeedbackFragment()),
    WriteFeedback(new WriteFeedbackFragment()),

    OfferData(new OfferDataFragment()),
    GiftsPicker(new GiftPickerFragment()),
    MembershipOrder(new MembershipOrderFragment()),
    GameList(new GameListFragment()),
    GameDetails(new GameDetailsFragment()),
    PollList(new PollListFragment()),

    MembershipHistory(new MembershipHistoryFragment()),
    ChangeUser(new ChangeUserFragment()),
    ReserveList(new ReserveListFragment()),
    CourseList(new CourseListFragment()),
    WebView(new WebViewFragment()),
    /**
     * BankLoan is backed by EvmeTroFragment; look up screens by constant, not by class name.
     */
    BankLoan(new EvmeTroFragment()),
    Installment(new InstallmentPickerFragment()),
    RoomRent(new RoomRentFragment()),
    FaqSections(new FaqSectionsFragment()),
    Faq(new FaqQuestionsFragment()),
    /**
     * GymsOnMap shows GymsTabFragment, while GymList2 below uses GymListFragment from a different
     * package.
     */
    GymsOnMap(new GymsTabFragment()),
    GymList2(new GymListFragment()),
    MembershipAbout(new MembershipAboutFragment()),
    /**
     * Fully qualified because Certificate, on the next line, uses the imported
     * app.certificate.CertificateFragment, which has the same simple name.
     */
    MyCertificate(new app.certificate2.CertificateFragment()),
    Certificate(new CertificateFragment());

    /**
     * Set once in the constructor and never replaced, so the screen owns a single fragment for as
     * long as the enum is loaded.
     */
    private final Fragment fragment;

    Screen(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the same instance on every call, so any state held in the fragment's fields carries
     * over between uses of the screen.
     */
    public final Fragment getFragment() {
        return fragment;
    }
}
