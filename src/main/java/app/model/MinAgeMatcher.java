/*
 * Keeps a schedule whose maximum age is at least the chosen value; a value of 6 keeps ageMax 10
 * and drops ageMax 5.
 */
package app.model;

public final class MinAgeMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final MinAgeMatcher INSTANCE = new MinAgeMatcher();

    public MinAgeMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        return (int)v <= e.getAgeMax();
    }
}
