package app.model;

/**
 * Constant names equal their annotation strings, including none. Keep both in step when adding or
 * renaming a value.
 */
public enum PaymentSystem {
    @j9.b_2("qr")
    qr,
    @j9.b_2("bankCard")
    bankCard,
    @j9.b_2("googlePay")
    googlePay,
    @j9.b_2("mir")
    mir,
    @j9.b_2("americanExpress")
    americanExpress,
    @j9.b_2("jcb")
    jcb,
    @j9.b_2("international")
    international,
    @j9.b_2("dinersClub")
    dinersClub,
    @j9.b_2("visa")
    visa,
    @j9.b_2("masterCard")
    masterCard,
    @j9.b_2("maestro")
    maestro,
    @j9.b_2("chinaUnionPay")
    chinaUnionPay,
    @j9.b_2("discover")
    discover,
    @j9.b_2("universalElectronicCard")
    universalElectronicCard,
    @j9.b_2("sbp")
    sbp,
    @j9.b_2("none")
    none
}
