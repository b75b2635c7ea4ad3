/*
 * Keeps a schedule whose minimum age is no greater than the chosen value; a value of 10 keeps
 * ageMin 8 and drops ageMin 12.
 */
package app.model;

public final class MaxAgeMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final MaxAgeMatcher INSTANCE = new MaxAgeMatcher();

    public MaxAgeMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        return (int) v >= e.getAgeMin();
    }
}
