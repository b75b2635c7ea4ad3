package app.model;

/**
 * There are two outcomes. Each annotation string matches its constant name.
 */
public enum ResultStatus {
    @j9.b_2("ok")
    ok,
    @j9.b_2("fail")
    fail
}
