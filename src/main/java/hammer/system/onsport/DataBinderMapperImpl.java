package hammer.system.onsport;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.r;

import com.nfg.fizkult.BR;
import com.nfg.fizkult.R;

import app.binding.ActivityBookingServiceEntryPickerBinding;
import app.binding.ActivityDetailsBindingImpl;
import app.binding.ArticleBinding;
import app.binding.ActionCardsBinding2;
import app.binding.ActionToolbarBinding;
import app.binding.BalanceBinding;
import app.binding.BankCardsBinding;
import app.binding.BankCardsPaymentBinding;
import app.binding.BonusConditionsBinding;
import app.binding.BookingBinding;
import app.binding.BookingPersonalFragmentBinding;
import app.binding.BuyServicePackBinding;
import app.binding.CategoryCardBinding;
import app.binding.ClientItemBinding;
import app.binding.ClientListBindingImpl;
import app.binding.ClientSelectBinding;
import app.binding.ClientsBindingImpl;
import app.binding.CommentActivateBinding;
import app.binding.ContactFormBinding;
import app.binding.CourseDetailBinding;
import app.binding.CourseDetailsBinding;
import app.binding.CourseTabsBinding;
import app.binding.DebtsBinding;
import app.binding.EditProfileBinding;
import app.binding.EmployeeEventBinding;
import app.binding.EmptyStateBinding2;
import app.binding.EventDetailsBinding;
import app.binding.ExtendFreezeBottomSheetBinding;
import app.binding.FeedbackActivityBinding;
import app.binding.FilterBinding;
import app.binding.FilterFabBinding;
import app.binding.FooterActionBinding;
import app.binding.FragmentBonusBinding;
import app.binding.FragmentFamilyAccountBinding;
import app.binding.FragmentGiftsPickerBinding;
import app.binding.FragmentHostBinding;
import app.binding.FragmentScheduleDetailsNewBinding;
import app.binding.FreezePriceBinding;
import app.binding.GymDetailBinding;
import app.binding.GymListBinding;
import app.binding.GymListBinding2;
import app.binding.GymsListBinding;
import app.binding.HistoryBinding;
import app.binding.HomeFragmentBindingImpl;
import app.binding.IconTextRowBinding;
import app.binding.ListFilterBinding;
import app.binding.ListScreenBinding2;
import app.binding.ListScreenBinding3;
import app.binding.LoadingListFragmentBinding;
import app.binding.TaldeNorBinding;
import app.binding.LockersBinding;
import app.binding.LoginFormBinding;
import app.binding.MembershipBinding;
import app.binding.MembershipBinding2;
import app.binding.MembershipBinding3;
import app.binding.MembershipDetailsBinding;
import app.binding.MembershipFreezeBinding;
import app.binding.MembershipFreezeBinding2;
import app.binding.MembershipOrderBinding;
import app.binding.MenuBinding;
import app.binding.NumbersListBinding;
import app.binding.OfferDataBinding;
import app.binding.PackageListBinding;
import app.binding.PaymentScheduleBinding;
import app.binding.PaymentScheduleBinding2;
import app.binding.PhoneLoginBinding;
import app.binding.PhoneVerificationBinding;
import app.binding.PinCodeBinding2;
import app.binding.PollQuestionBinding;
import app.binding.PollsBinding;
import app.binding.ProductDetailBinding;
import app.binding.ProfileDetailBindingImpl;
import app.binding.ProfileEditBinding;
import app.binding.ProfileFormBindingImpl;
import app.binding.ProfileListBinding;
import app.binding.ProgressListBinding2;
import app.binding.ProgressListBinding3;
import app.binding.ProgressLoadingBindingImpl;
import app.binding.PurchaseScreenBinding;
import app.binding.RecyclerBinding3;
import app.binding.RecyclerEmptyBinding;
import app.binding.RefreshListBinding3;
import app.binding.ScheduleDetailBinding;
import app.binding.ScheduleDetailsBinding;
import app.binding.SearchBinding;
import app.binding.ServiceDetailBinding;
import app.binding.ServicesBinding;
import app.binding.ServicesBinding2;
import app.binding.ServicesBinding3;
import app.binding.SimpleTextBinding2;
import app.binding.SimpleViewBinding;
import app.binding.SummaryItemBinding;
import app.binding.TextRowBinding;
import app.binding.ToggleButtonBinding;
import app.binding.ToolbarListBinding;
import app.binding.ToolbarListBinding3;
import app.binding.ToolbarListBindingImpl;
import app.binding.ToolbarPagerBinding;
import app.binding.ToolbarRecyclerBinding;
import app.binding.ToolbarRefreshBinding;
import app.binding.ToolbarTabsBinding;
import app.binding.VideoPlayerBinding;
import app.binding.WeekPickerBindingImpl;
import app.binding.WeekViewBinding;
import app.binding.WorkoutPickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a layout id and an inflated root view to its generated ViewDataBinding. It uses
 * LAYOUT_IDS to turn the resource id into a small index, then uses that index to find the binding
 * class and the tag that is expected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a dense index starting at 1, used as the switch key in
     * getDataBinder. SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of
     * this mapper". An index of 0 or below must never be stored, or that layout would be treated
     * as unknown. The initial capacity of 105 equals the number of entries below; growing the
     * table past it still works, but allocates again.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(105);

    static {
        // The index given here and the case label in getDataBinder must agree, since nothing else
        // links a layout to its binding class. Renumbering an entry without moving its case would
        // return the wrong binding or fail the tag check. A new layout should take the next free
        // index, 106, with its case added under group 2.
        LAYOUT_IDS.put(R.layout.activity_booking_date_picker, 1);
        LAYOUT_IDS.put(R.layout.activity_booking_gym_picker, 2);
        LAYOUT_IDS.put(R.layout.activity_booking_service_entry_picker, 3);
        LAYOUT_IDS.put(R.layout.activity_booking_service_picker, 4);
        LAYOUT_IDS.put(R.layout.activity_booking_visit_date_picker, 5);
        LAYOUT_IDS.put(R.layout.activity_chain_select, 6);
        LAYOUT_IDS.put(R.layout.activity_course_content, 7);
        LAYOUT_IDS.put(R.layout.activity_customer_picker, 8);
        LAYOUT_IDS.put(R.layout.activity_customer_registration, 9);
        LAYOUT_IDS.put(R.layout.activity_employee_picker, 10);
        LAYOUT_IDS.put(R.layout.activity_gym, 11);
        LAYOUT_IDS.put(R.layout.activity_gym_picker, 12);
        LAYOUT_IDS.put(R.layout.activity_payment, 13);
        LAYOUT_IDS.put(R.layout.activity_poll_quest, 14);
        LAYOUT_IDS.put(R.layout.activity_room_picker, 15);
        LAYOUT_IDS.put(R.layout.activity_schedule_filter, 16);
        LAYOUT_IDS.put(R.layout.activity_simple_data_picker, 17);
        LAYOUT_IDS.put(R.layout.activity_update_version, 18);
        LAYOUT_IDS.put(R.layout.activity_user_activity, 19);
        LAYOUT_IDS.put(R.layout.bottom_sheet_activate_certificate, 20);
        LAYOUT_IDS.put(R.layout.extend_freeze_bottom_sheet, 21);
        LAYOUT_IDS.put(R.layout.fragment_account_select, 22);
        LAYOUT_IDS.put(R.layout.fragment_balance, 23);
        LAYOUT_IDS.put(R.layout.fragment_balance_operation_history, 24);
        LAYOUT_IDS.put(R.layout.fragment_barcode, 25);
        LAYOUT_IDS.put(R.layout.fragment_bonus, 26);
        LAYOUT_IDS.put(R.layout.fragment_booking_personal, 27);
        LAYOUT_IDS.put(R.layout.fragment_booking_visit, 28);
        LAYOUT_IDS.put(R.layout.fragment_certificate, 29);
        LAYOUT_IDS.put(R.layout.fragment_change_user, 30);
        LAYOUT_IDS.put(R.layout.fragment_course_about, 31);
        LAYOUT_IDS.put(R.layout.fragment_course_content_list, 32);
        LAYOUT_IDS.put(R.layout.fragment_course_details, 33);
        LAYOUT_IDS.put(R.layout.fragment_course_list, 34);
        LAYOUT_IDS.put(R.layout.fragment_customer_list, 35);
        LAYOUT_IDS.put(R.layout.fragment_debt, 36);
        LAYOUT_IDS.put(R.layout.fragment_employee_details, 37);
        LAYOUT_IDS.put(R.layout.fragment_employees_list, 38);
        LAYOUT_IDS.put(R.layout.fragment_family_account, 39);
        LAYOUT_IDS.put(R.layout.fragment_faq_sections, 40);
        LAYOUT_IDS.put(R.layout.fragment_feedback, 41);
        LAYOUT_IDS.put(R.layout.fragment_game_details, 42);
        LAYOUT_IDS.put(R.layout.fragment_game_list, 43);
        LAYOUT_IDS.put(R.layout.fragment_gifts_picker, 44);
        LAYOUT_IDS.put(R.layout.fragment_gym_simple_list, 45);
        LAYOUT_IDS.put(R.layout.fragment_home, 46);
        LAYOUT_IDS.put(R.layout.fragment_installment_picker, 47);
        LAYOUT_IDS.put(R.layout.fragment_loan_picker, 48);
        LAYOUT_IDS.put(R.layout.fragment_locker_list, 49);
        LAYOUT_IDS.put(R.layout.fragment_locker_rent, 50);
        LAYOUT_IDS.put(R.layout.fragment_loyalty, 51);
        LAYOUT_IDS.put(R.layout.fragment_membership_about, 52);
        LAYOUT_IDS.put(R.layout.fragment_membership_details, 53);
        LAYOUT_IDS.put(R.layout.fragment_membership_freeze, 54);
        LAYOUT_IDS.put(R.layout.fragment_membership_freeze_2, 55);
        LAYOUT_IDS.put(R.layout.fragment_membership_freeze_price_list, 56);
        LAYOUT_IDS.put(R.layout.fragment_membership_gift_package, 57);
        LAYOUT_IDS.put(R.layout.fragment_membership_gifts, 58);
        LAYOUT_IDS.put(R.layout.fragment_membership_history, 59);
        LAYOUT_IDS.put(R.layout.fragment_membership_list, 60);
        LAYOUT_IDS.put(R.layout.fragment_membership_order, 61);
        LAYOUT_IDS.put(R.layout.fragment_membership_payment_schedule, 62);
        LAYOUT_IDS.put(R.layout.fragment_membership_price_item, 63);
        LAYOUT_IDS.put(R.layout.fragment_membership_price_list, 64);
        LAYOUT_IDS.put(R.layout.fragment_more, 65);
        LAYOUT_IDS.put(R.layout.fragment_my_certificate, 66);
        LAYOUT_IDS.put(R.layout.fragment_notifications, 67);
        LAYOUT_IDS.put(R.layout.fragment_number_picker, 68);
        LAYOUT_IDS.put(R.layout.fragment_offer_data, 69);
        LAYOUT_IDS.put(R.layout.fragment_package_details, 70);
        LAYOUT_IDS.put(R.layout.fragment_package_details_sl, 71);
        LAYOUT_IDS.put(R.layout.fragment_package_entries, 72);
        LAYOUT_IDS.put(R.layout.fragment_package_list, 73);
        LAYOUT_IDS.put(R.layout.fragment_package_price_item, 74);
        LAYOUT_IDS.put(R.layout.fragment_package_price_item_ws, 75);
        LAYOUT_IDS.put(R.layout.fragment_package_price_list, 76);
        LAYOUT_IDS.put(R.layout.fragment_password_restore, 77);
        LAYOUT_IDS.put(R.layout.fragment_password_setup, 78);
        LAYOUT_IDS.put(R.layout.fragment_payment_cards, 79);
        LAYOUT_IDS.put(R.layout.fragment_personal_data, 80);
        LAYOUT_IDS.put(R.layout.fragment_phone_confirmation, 81);
        LAYOUT_IDS.put(R.layout.fragment_poll_list, 82);
        LAYOUT_IDS.put(R.layout.fragment_profile, 83);
        LAYOUT_IDS.put(R.layout.fragment_reserve_list, 84);
        LAYOUT_IDS.put(R.layout.fragment_room_rent, 85);
        LAYOUT_IDS.put(R.layout.fragment_schedule, 86);
        LAYOUT_IDS.put(R.layout.fragment_schedule_details, 87);
        LAYOUT_IDS.put(R.layout.fragment_schedule_details_new, 88);
        LAYOUT_IDS.put(R.layout.fragment_service_details, 89);
        LAYOUT_IDS.put(R.layout.fragment_service_details_new, 90);
        LAYOUT_IDS.put(R.layout.fragment_service_list, 91);
        LAYOUT_IDS.put(R.layout.fragment_sign_in, 92);
        LAYOUT_IDS.put(R.layout.fragment_sign_up, 93);
        LAYOUT_IDS.put(R.layout.fragment_user_activity_details, 94);
        LAYOUT_IDS.put(R.layout.fragment_user_activity_details_new, 95);
        LAYOUT_IDS.put(R.layout.fragment_write_feedback, 96);
        LAYOUT_IDS.put(R.layout.guest_list_fragment, 97);
        LAYOUT_IDS.put(R.layout.item_divider_1dp, 98);
        LAYOUT_IDS.put(R.layout.item_divider_big, 99);
        LAYOUT_IDS.put(R.layout.item_membership_card, 100);
        LAYOUT_IDS.put(R.layout.item_rv_history_time, 101);
        LAYOUT_IDS.put(R.layout.item_rv_history_top, 102);
        LAYOUT_IDS.put(R.layout.item_two_text_with_24dp_icon_and_arrow, 103);
        LAYOUT_IDS.put(R.layout.item_two_text_with_icon, 104);
        LAYOUT_IDS.put(R.layout.payment_schedule_bottom_sheet, 105);
    }

    /**
     * Single-root lookup. It returns null for ids outside LAYOUT_IDS, throws if the view has no
     * tag, and throws IllegalArgumentException if the tag does not match the layout. Otherwise it
     * returns a new binding for the view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown ids return null before the view is looked at, so a view from a layout this
        // mapper does not own needs no tag. A null result means this mapper has no binding for the
        // id. The mapper from collectDependencies can still supply one.
        int index = LAYOUT_IDS.get(layoutId);
        if (index <= 0) {
            return null;
        }
        // The tag is read once and compared as an Object. A tag that is not a String never equals
        // the expected text, so it ends in the IllegalArgumentException of its case, not in a
        // ClassCastException.
        Object tag = view.getTag();
        // For a layout that is in the table, a missing tag is an error, not a null result. A view
        // that was not inflated with its binding tags fails loudly here.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Layouts are dispatched in groups of 50
        int group = (index - 1) / 50;
        // Group 0 covers indices 1 to 50. An index in this range with no case of its own skips the
        // switch and reaches the final return null.
        if (group == 0) {
            switch (index) {
                case 1:
                    // Each layout accepts exactly one tag, "layout/<name>_0". The constant is on
                    // the left of equals, so the comparison would not dereference the tag even if
                    // it were null. Any other tag for a known index throws. A layout that set a
                    // different tag string on its root would be rejected here until a matching
                    // comparison is added.
                    if ("layout/activity_booking_date_picker_0".equals(tag)) {
                        // A new binding object is built on every call and nothing is cached. The
                        // component and the view are handed straight to the constructor.
                        return new WeekPickerBindingImpl(component, view);
                    }
                    // The message carries the tag actually received, so a wrong layout variant
                    // shows up in the exception text. The same pattern repeats for every case
                    // below.
                    throw new IllegalArgumentException(r.f("The tag for activity_booking_date_picker is invalid. Received: ", tag));
                case 2:
                    if ("layout/activity_booking_gym_picker_0".equals(tag)) {
                        return new GymsListBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_booking_gym_picker is invalid. Received: ", tag));
                case 3:
                    if ("layout/activity_booking_service_entry_picker_0".equals(tag)) {
                        return new ActivityBookingServiceEntryPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_booking_service_entry_picker is invalid. Received: ", tag));
                case 4:
                    if ("layout/activity_booking_service_picker_0".equals(tag)) {
                        return new ProgressLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_booking_service_picker is invalid. Received: ", tag));
                case 5:
                    if ("layout/activity_booking_visit_date_picker_0".equals(tag)) {
                        return new WorkoutPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_booking_visit_date_picker is invalid. Received: ", tag));
                case 6:
                    if ("layout/activity_chain_select_0".equals(tag)) {
                        return new ToolbarRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_chain_select is invalid. Received: ", tag));
                case 7:
                    if ("layout/activity_course_content_0".equals(tag)) {
                        return new VideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_course_content is invalid. Received: ", tag));
                case 8:
                    if ("layout/activity_customer_picker_0".equals(tag)) {
                        return new ClientSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_customer_picker is invalid. Received: ", tag));
                case 9:
                    if ("layout/activity_customer_registration_0".equals(tag)) {
                        return new ProfileFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_customer_registration is invalid. Received: ", tag));
                case 10:
                    if ("layout/activity_employee_picker_0".equals(tag)) {
                        return new FilterFabBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_employee_picker is invalid. Received: ", tag));
                case 11:
                    if ("layout/activity_gym_0".equals(tag)) {
                        return new GymDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_gym is invalid. Received: ", tag));
                case 12:
                    if ("layout/activity_gym_picker_0".equals(tag)) {
                        return new SearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_gym_picker is invalid. Received: ", tag));
                case 13:
                    if ("layout/activity_payment_0".equals(tag)) {
                        return new BankCardsPaymentBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_payment is invalid. Received: ", tag));
                case 14:
                    if ("layout/activity_poll_quest_0".equals(tag)) {
                        return new PollQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_poll_quest is invalid. Received: ", tag));
                case 15:
                    if ("layout/activity_room_picker_0".equals(tag)) {
                        return new ToolbarListBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_room_picker is invalid. Received: ", tag));
                case 16:
                    if ("layout/activity_schedule_filter_0".equals(tag)) {
                        return new ScheduleDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_schedule_filter is invalid. Received: ", tag));
                case 17:
                    if ("layout/activity_simple_data_picker_0".equals(tag)) {
                        return new ToolbarListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_simple_data_picker is invalid. Received: ", tag));
                case 18:
                    if ("layout/activity_update_version_0".equals(tag)) {
                        return new ToggleButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_update_version is invalid. Received: ", tag));
                case 19:
                    if ("layout/activity_user_activity_0".equals(tag)) {
                        return new WeekViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for activity_user_activity is invalid. Received: ", tag));
                case 20:
                    if ("layout/bottom_sheet_activate_certificate_0".equals(tag)) {
                        return new CommentActivateBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for bottom_sheet_activate_certificate is invalid. Received: ", tag));
                case 21:
                    if ("layout/extend_freeze_bottom_sheet_0".equals(tag)) {
                        return new ExtendFreezeBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for extend_freeze_bottom_sheet is invalid. Received: ", tag));
                case 22:
                    if ("layout/fragment_account_select_0".equals(tag)) {
                        return new ClientListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_account_select is invalid. Received: ", tag));
                case 23:
                    if ("layout/fragment_balance_0".equals(tag)) {
                        return new BalanceBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_balance is invalid. Received: ", tag));
                case 24:
                    if ("layout/fragment_balance_operation_history_0".equals(tag)) {
                        return new ToolbarListBinding3(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_balance_operation_history is invalid. Received: ", tag));
                case 25:
                    if ("layout/fragment_barcode_0".equals(tag)) {
                        return new ToolbarPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_barcode is invalid. Received: ", tag));
                case 26:
                    if ("layout/fragment_bonus_0".equals(tag)) {
                        return new FragmentBonusBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_bonus is invalid. Received: ", tag));
                case 27:
                    if ("layout/fragment_booking_personal_0".equals(tag)) {
                        return new BookingPersonalFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_booking_personal is invalid. Received: ", tag));
                case 28:
                    if ("layout/fragment_booking_visit_0".equals(tag)) {
                        return new ActionCardsBinding2(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_booking_visit is invalid. Received: ", tag));
                case 29:
                    if ("layout/fragment_certificate_0".equals(tag)) {
                        return new ToolbarRefreshBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_certificate is invalid. Received: ", tag));
                case 30:
                    if ("layout/fragment_change_user_0".equals(tag)) {
                        return new ProfileListBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_change_user is invalid. Received: ", tag));
                case 31:
                    if ("layout/fragment_course_about_0".equals(tag)) {
                        return new ArticleBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_course_about is invalid. Received: ", tag));
                case 32:
                    if ("layout/fragment_course_content_list_0".equals(tag)) {
                        return new RecyclerEmptyBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_course_content_list is invalid. Received: ", tag));
                case 33:
                    if ("layout/fragment_course_details_0".equals(tag)) {
                        return new CourseDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_course_details is invalid. Received: ", tag));
                case 34:
                    if ("layout/fragment_course_list_0".equals(tag)) {
                        return new CourseTabsBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_course_list is invalid. Received: ", tag));
                case 35:
                    if ("layout/fragment_customer_list_0".equals(tag)) {
                        return new ClientsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_customer_list is invalid. Received: ", tag));
                case 36:
                    if ("layout/fragment_debt_0".equals(tag)) {
                        return new DebtsBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_debt is invalid. Received: ", tag));
                case 37:
                    if ("layout/fragment_employee_details_0".equals(tag)) {
                        return new CategoryCardBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_employee_details is invalid. Received: ", tag));
                case 38:
                    if ("layout/fragment_employees_list_0".equals(tag)) {
                        return new FilterBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_employees_list is invalid. Received: ", tag));
                case 39:
                    if ("layout/fragment_family_account_0".equals(tag)) {
                        return new FragmentFamilyAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_family_account is invalid. Received: ", tag));
                case 40:
                    if ("layout/fragment_faq_sections_0".equals(tag)) {
                        return new LoadingListFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_faq_sections is invalid. Received: ", tag));
                case 41:
                    if ("layout/fragment_feedback_0".equals(tag)) {
                        return new ActionToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_feedback is invalid. Received: ", tag));
                case 42:
                    if ("layout/fragment_game_details_0".equals(tag)) {
                        return new EventDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_game_details is invalid. Received: ", tag));
                case 43:
                    if ("layout/fragment_game_list_0".equals(tag)) {
                        return new ProgressListBinding2(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_game_list is invalid. Received: ", tag));
                case 44:
                    if ("layout/fragment_gifts_picker_0".equals(tag)) {
                        return new FragmentGiftsPickerBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_gifts_picker is invalid. Received: ", tag));
                case 45:
                    if ("layout/fragment_gym_simple_list_0".equals(tag)) {
                        return new GymListBinding2(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_gym_simple_list is invalid. Received: ", tag));
                case 46:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_home is invalid. Received: ", tag));
                case 47:
                    if ("layout/fragment_installment_picker_0".equals(tag)) {
                        return new FooterActionBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_installment_picker is invalid. Received: ", tag));
                case 48:
                    if ("layout/fragment_loan_picker_0".equals(tag)) {
                        return new ProfileDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_loan_picker is invalid. Received: ", tag));
                case 49:
                    if ("layout/fragment_locker_list_0".equals(tag)) {
                        return new LockersBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_locker_list is invalid. Received: ", tag));
                // Index 50 is the last one in group 0. The next layout in table order, at index
                // 51, is handled in the group 1 branch.
                case 50:
                    if ("layout/fragment_locker_rent_0".equals(tag)) {
                        return new TaldeNorBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_locker_rent is invalid. Received: ", tag));
            }
        } else if (group == 1) {
            // Group 1 covers indices 51 to 100, which are the same layouts as entries 51 to 100 of
            // the static table.
            switch (index) {
                case 51:
                    if ("layout/fragment_loyalty_0".equals(tag)) {
                        return new BonusConditionsBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_loyalty is invalid. Received: ", tag));
                case 52:
                    if ("layout/fragment_membership_about_0".equals(tag)) {
                        return new MembershipFreezeBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_about is invalid. Received: ", tag));
                case 53:
                    if ("layout/fragment_membership_details_0".equals(tag)) {
                        return new FragmentHostBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_details is invalid. Received: ", tag));
                case 54:
                    if ("layout/fragment_membership_freeze_0".equals(tag)) {
                        return new MembershipBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_freeze is invalid. Received: ", tag));
                case 55:
                    if ("layout/fragment_membership_freeze_2_0".equals(tag)) {
                        return new MembershipFreezeBinding2(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_freeze_2 is invalid. Received: ", tag));
                case 56:
                    if ("layout/fragment_membership_freeze_price_list_0".equals(tag)) {
                        return new FreezePriceBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_freeze_price_list is invalid. Received: ", tag));
                case 57:
                    if ("layout/fragment_membership_gift_package_0".equals(tag)) {
                        return new PackageListBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_gift_package is invalid. Received: ", tag));
                case 58:
                    if ("layout/fragment_membership_gifts_0".equals(tag)) {
                        return new MembershipBinding2(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_gifts is invalid. Received: ", tag));
                case 59:
                    if ("layout/fragment_membership_history_0".equals(tag)) {
                        return new HistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_history is invalid. Received: ", tag));
                case 60:
                    if ("layout/fragment_membership_list_0".equals(tag)) {
                        return new ToolbarTabsBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_list is invalid. Received: ", tag));
                case 61:
                    if ("layout/fragment_membership_order_0".equals(tag)) {
                        return new MembershipOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_order is invalid. Received: ", tag));
                case 62:
                    if ("layout/fragment_membership_payment_schedule_0".equals(tag)) {
                        return new PaymentScheduleBinding2(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_payment_schedule is invalid. Received: ", tag));
                case 63:
                    if ("layout/fragment_membership_price_item_0".equals(tag)) {
                        return new MembershipDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_price_item is invalid. Received: ", tag));
                case 64:
                    if ("layout/fragment_membership_price_list_0".equals(tag)) {
                        return new MembershipBinding3(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_membership_price_list is invalid. Received: ", tag));
                case 65:
                    if ("layout/fragment_more_0".equals(tag)) {
                        return new MenuBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_more is invalid. Received: ", tag));
                case 66:
                    if ("layout/fragment_my_certificate_0".equals(tag)) {
                        return new PurchaseScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_my_certificate is invalid. Received: ", tag));
                case 67:
                    if ("layout/fragment_notifications_0".equals(tag)) {
                        return new ListScreenBinding2(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_notifications is invalid. Received: ", tag));
                case 68:
                    if ("layout/fragment_number_picker_0".equals(tag)) {
                        return new NumbersListBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_number_picker is invalid. Received: ", tag));
                case 69:
                    if ("layout/fragment_offer_data_0".equals(tag)) {
                        return new OfferDataBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_offer_data is invalid. Received: ", tag));
                case 70:
                    if ("layout/fragment_package_details_0".equals(tag)) {
                        return new CourseDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_package_details is invalid. Received: ", tag));
                case 71:
                    if ("layout/fragment_package_details_sl_0".equals(tag)) {
                        return new ServiceDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_package_details_sl is invalid. Received: ", tag));
                case 72:
                    if ("layout/fragment_package_entries_0".equals(tag)) {
                        return new ServicesBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_package_entries is invalid. Received: ", tag));
                case 73:
                    if ("layout/fragment_package_list_0".equals(tag)) {
                        return new RefreshListBinding3(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_package_list is invalid. Received: ", tag));
                case 74:
                    if ("layout/fragment_package_price_item_0".equals(tag)) {
                        return new ServicesBinding2(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_package_price_item is invalid. Received: ", tag));
                case 75:
                    if ("layout/fragment_package_price_item_ws_0".equals(tag)) {
                        return new BuyServicePackBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_package_price_item_ws is invalid. Received: ", tag));
                case 76:
                    if ("layout/fragment_package_price_list_0".equals(tag)) {
                        return new ListScreenBinding3(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_package_price_list is invalid. Received: ", tag));
                case 77:
                    if ("layout/fragment_password_restore_0".equals(tag)) {
                        return new ContactFormBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_password_restore is invalid. Received: ", tag));
                case 78:
                    if ("layout/fragment_password_setup_0".equals(tag)) {
                        return new LoginFormBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_password_setup is invalid. Received: ", tag));
                case 79:
                    if ("layout/fragment_payment_cards_0".equals(tag)) {
                        return new BankCardsBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_payment_cards is invalid. Received: ", tag));
                case 80:
                    if ("layout/fragment_personal_data_0".equals(tag)) {
                        return new EditProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_personal_data is invalid. Received: ", tag));
                case 81:
                    if ("layout/fragment_phone_confirmation_0".equals(tag)) {
                        return new PinCodeBinding2(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_phone_confirmation is invalid. Received: ", tag));
                case 82:
                    if ("layout/fragment_poll_list_0".equals(tag)) {
                        return new PollsBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_poll_list is invalid. Received: ", tag));
                case 83:
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new ProfileEditBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_profile is invalid. Received: ", tag));
                case 84:
                    if ("layout/fragment_reserve_list_0".equals(tag)) {
                        return new RecyclerBinding3(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_reserve_list is invalid. Received: ", tag));
                case 85:
                    if ("layout/fragment_room_rent_0".equals(tag)) {
                        return new BookingBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_room_rent is invalid. Received: ", tag));
                case 86:
                    if ("layout/fragment_schedule_0".equals(tag)) {
                        return new ListFilterBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_schedule is invalid. Received: ", tag));
                case 87:
                    if ("layout/fragment_schedule_details_0".equals(tag)) {
                        return new ScheduleDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_schedule_details is invalid. Received: ", tag));
                case 88:
                    if ("layout/fragment_schedule_details_new_0".equals(tag)) {
                        return new FragmentScheduleDetailsNewBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_schedule_details_new is invalid. Received: ", tag));
                case 89:
                    if ("layout/fragment_service_details_0".equals(tag)) {
                        return new ProductDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_service_details is invalid. Received: ", tag));
                case 90:
                    if ("layout/fragment_service_details_new_0".equals(tag)) {
                        return new ServicesBinding3(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_service_details_new is invalid. Received: ", tag));
                case 91:
                    if ("layout/fragment_service_list_0".equals(tag)) {
                        return new GymListBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_service_list is invalid. Received: ", tag));
                case 92:
                    if ("layout/fragment_sign_in_0".equals(tag)) {
                        return new PhoneLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_sign_in is invalid. Received: ", tag));
                case 93:
                    if ("layout/fragment_sign_up_0".equals(tag)) {
                        return new PhoneVerificationBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_sign_up is invalid. Received: ", tag));
                case 94:
                    if ("layout/fragment_user_activity_details_0".equals(tag)) {
                        return new ActivityDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_user_activity_details is invalid. Received: ", tag));
                case 95:
                    if ("layout/fragment_user_activity_details_new_0".equals(tag)) {
                        return new EmployeeEventBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_user_activity_details_new is invalid. Received: ", tag));
                case 96:
                    if ("layout/fragment_write_feedback_0".equals(tag)) {
                        return new FeedbackActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for fragment_write_feedback is invalid. Received: ", tag));
                case 97:
                    if ("layout/guest_list_fragment_0".equals(tag)) {
                        return new ProgressListBinding3(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for guest_list_fragment is invalid. Received: ", tag));
                case 98:
                    if ("layout/item_divider_1dp_0".equals(tag)) {
                        return new EmptyStateBinding2(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for item_divider_1dp is invalid. Received: ", tag));
                case 99:
                    if ("layout/item_divider_big_0".equals(tag)) {
                        return new SimpleViewBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for item_divider_big is invalid. Received: ", tag));
                // Index 100 is the upper bound of group 1, because (100 - 1) / 50 = 1. Index 101
                // already belongs to group 2.
                case 100:
                    if ("layout/item_membership_card_0".equals(tag)) {
                        return new ClientItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for item_membership_card is invalid. Received: ", tag));
            }
        } else if (group == 2) {
            // Group 2 holds indices 101 to 105, which are the last five entries of the table.
            // Layouts appended later go into this switch until index 150.
            switch (index) {
                case 101:
                    if ("layout/item_rv_history_time_0".equals(tag)) {
                        return new SimpleTextBinding2(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for item_rv_history_time is invalid. Received: ", tag));
                case 102:
                    if ("layout/item_rv_history_top_0".equals(tag)) {
                        return new SummaryItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for item_rv_history_top is invalid. Received: ", tag));
                case 103:
                    if ("layout/item_two_text_with_24dp_icon_and_arrow_0".equals(tag)) {
                        return new IconTextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for item_two_text_with_24dp_icon_and_arrow is invalid. Received: ", tag));
                case 104:
                    if ("layout/item_two_text_with_icon_0".equals(tag)) {
                        return new TextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for item_two_text_with_icon is invalid. Received: ", tag));
                // Index 105 is the highest index stored, and it matches the capacity given to
                // LAYOUT_IDS.
                case 105:
                    if ("layout/payment_schedule_bottom_sheet_0".equals(tag)) {
                        return new PaymentScheduleBinding(component, view);
                    }
                    throw new IllegalArgumentException(r.f("The tag for payment_schedule_bottom_sheet is invalid. Received: ", tag));
            }
        }
        // This line is reached only when the index is in the table but its group or switch has no
        // matching case. That can happen when an entry is added to LAYOUT_IDS without its case.
        // Every matched case either returns a binding or throws before this line.
        return null;
    }

    /**
     * Turns a root tag "layout/<name>_0" back into the id of a layout of this mapper, or 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            return LAYOUT_IDS.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * Names a BR id (the bindings declare only BR._all and BR.viewModel).
     */
    @Override
    public String convertBrIdToString(int localId) {
        if (localId == BR._all) {
            return "_all";
        }
        return localId == BR.viewModel ? "viewModel" : null;
    }

    /**
     * Lists the other mappers to consult alongside this one. Here that is only the base adapters
     * mapper from the data binding library.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A fresh list with one fresh mapper is built on each call. The capacity of 1 matches the
        // single entry added.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Multi-root lookup, used when one layout produces several root views. None of the layouts in
     * this table get a binding from this overload. It only enforces the tag rule on the first
     * view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length check comes first, so views[0] is never read from an empty array. The table
        // check comes before the tag read, so an unknown layout returns null whatever its views
        // carry. A known layout whose first view has a tag also returns null.
        if (views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Only a known layout whose first view has no tag reaches this line, which mirrors the
        // missing-tag error of the single-view overload.
        throw new RuntimeException("view must have a tag");
    }
}
