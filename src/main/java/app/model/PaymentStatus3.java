package app.model;

/**
 * There are three states. Each annotation string equals its constant name.
 */
public enum PaymentStatus3 {
    @j9.b_2("paid")
    paid,
    @j9.b_2("waiting")
    waiting,
    @j9.b_2("confirming")
    confirming
}
