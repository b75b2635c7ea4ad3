/*
 * Lists the operations the client can ask the server for, each mapped to the string ApiRequest
 * sends in its request header. Every request shares one URL, so this value alone selects the
 * server operation. The constant also becomes the Volley request tag. ApiRequest's error handling
 * treats RegisterDevice specially. No two values repeat, so each header names exactly one
 * operation.
 */
package hammer.system.onsport.network

/**
 * value is what goes over the wire. Renaming a constant changes no request, but editing a value
 * changes which server operation is called.
 */
enum class RequestType(val value: String) {
    GymList("gymList"),
    ChainList("chainList"),
    /**
     * The value is in lower case while SignOut sends camelCase signOut; each string is sent
     * exactly as written.
     */
    SignIn("signin"),
    CountryCode("countryCodeList"),
    PhoneConfirmation("confirmPhone"),

    AddUserToToken("addUserToToken"),
    /**
     * A 401 on this type does not trigger re-registration, which keeps a failed registration from
     * starting itself again.
     */
    RegisterDevice("registerDevice"),
    UnregisterDevice("unregisterDevice"),
    RestorePassword("restore"),
    NewPassword("newPassword"),


    Config("config"),
    UserProfile("userProfile"),
    ChangeProfile("changeProfile"),
    ChangeSubscribe("changeSubscribe"),
    UserSummary("userSummary"),
    SignOut("signOut"),
    MembershipList("membershipList"),
    MembershipPriceList("membershipPriceList"),
    MembershipPriceItem("membershipPriceInfo"),
    MembershipGifts("membershipServiceList"),
    MembershipFreeze("membershipFreezing"),
    MembershipFreezePriceList("membershipFreezeList"),
    GymSchedule("gymSchedule"),
    /**
     * Constant names and values can differ, as here and in GameList and MembershipHistory; match
     * against the value, not the name.
     */
    TrainingList("productList"),
    TrainingInfo("productInfo"),
    EmployeeList("employeeList"),
    ServiceKindsList("serviceKindList"),
    EmployeeListForBooking("employeeListForPrebooking"),
    EmployeeInfo("employeeInfo"),
    LockerList("rentedLockerList"),
    TaldeNorList("availableLockerList"),
    RoomList("roomList"),
    ServicePackList("packageList"),
    ServicePackPriceList("packagePriceList"),
    ServiceListForBooking("serviceListForPrebooking"),
    ServicePackConstructor("packageConstructor"),
    GymInfo("gymInfo"),
    BookingDate("dateListForPrebooking"),
    BookingRegistration("personalRegistration"),
    BookingCancel("cancelPersonalRegistration"),
    PaymentPreparation("paymentPreparation"),
    Payment("payment"),
    FinancialHistory("financialHistory"),
    PaymentStatus("paymentStatus"),
    PaymentCardList("bindingList"),
    PaymentCardDelete("unBindCard"),
    PaymentCardAdd("bindCard"),
    Balance("updateBalance"),
    Debts("paymentServiceList"),
    Bonus("updateBonus"),
    CustomerOrder("customerOrder"),
    UserActivity("userActivity"),
    GeneralCache("generalCache"),
    EventInfo("eventInfo"),
    ScheduleRegistration("scheduleRegistration"),
    MembershipActivation("membershipActivation"),
    NotificationList("notificationList"),
    NotificationRead("readNotification"), // подтверждение о прочтении уведомления
    NotificationCount("unReadNotificationCount"), // количество непрочитанных уведомлений
    CourseContent("courseInfo"),
    CourseFileInfo("fileInfo"),
    AddToMyCourses("addToMyCourses"),
    DeleteCourse("delFromMyCourses"),
    MyCourses("myCourses"),
    ClickExternalLink("clickExternalLink"),

    /** Бронирование разовых посещений */
    DateListForPrebookingVisit("dateListForPrebookingVisit"),
    VisitRegistration("visitRegistration"),
    AvailableFeatures("availableFeatures"),

    /** FeedBack - Обратная связь */
    FeedbackData("feedbackData"),
    SendFeedback("feedback"),

    /** Оформление подписки  */
    SearchCustomer("getCustomer"),
    RelatedCustomers("relatedCustomers"),
    AddNewCustomer("addNewCustomer"),
    GetOfferData("getOfferData"),
    ChangeOfferData("changeOfferData"),
    AvailableInstallment("availableInstallment"),

    /** Мероприятия */
    GameList("eventList"),
    GameRegistration("registrateEvent"),


    /** Опросы */
    PollList("pollList"),
    PollInfo("pollInfo"),
    PollAnswer("pollAnswer"),
    PollComplete("pollComplete"),
    MembershipHistory("contractHistory"),

    ChangeUserInToken("changeUserInToken"),
    RelatedCustomersProfile("relatedCustomersProfile"),
    UserRating("userRating"),
    BankLoanList("bankLoanList"),
    OpenNotification("openNotification"),
    RoomRentList("roomListForPrebooking"),
    /**
     * Unlike most values here, this one is all lower case; the server receives it exactly as
     * written.
     */
    FaqList("faqlist"),
    GymLoad("gymLoading"),


    /** Сертификаты */
    CertificateList("certificateList"),
    CertificateActivation("certificateActivation"),
    CertificatePriceList("certificatePriceList"),
    CertificateFind("certificateFind"),
}
