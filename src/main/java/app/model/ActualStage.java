package app.model;

/**
 * There is a single constant, so values() holds exactly one element.
 */
public enum ActualStage {
    @j9.b_2("firstActual")
    firstActual
}
