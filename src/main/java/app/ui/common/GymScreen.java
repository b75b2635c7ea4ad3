/*
 * Lists app screens, each paired with a string key that getValue returns.
 */
package app.ui.common;

public enum GymScreen {
    Chain("chain"),
    GymList("gymList"),
    MainGym("gym"),
    ScheduleGyms("scheduleGyms"),
    TrainingGym("trainingGym"),
    LockerGym("lockerGym"),
    BookingGym("bookingGym"),
    ServicePackGym("servicePackGym"),
    BalanceGym("balanceGym"),
    PriceListGym("priceListGym"),
    Profile("userProfile"),
    RelatedCustomers("relatedCustomers"),
    AvailableFeatures("availableFeatures"),
    ScheduleFilter("scheduleFilter"),
    EmployeeListGym("employeeGymList"),
    ScheduleList("scheduleList"),
    Balance("balance"),
    Bonus("bonus"),
    VisitBookingGym("visitBookingGym"),
    LocalSettings("localSettings"),
    RoomRentGym("RoomRentGym"),
    CertificateGym("certificateGym");

    /**
     * The key often differs from the constant name: MainGym maps to "gym" and Profile to
     * "userProfile". So a lookup by key must compare getValue, not name().
     */
    private final String value;

    GymScreen(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
