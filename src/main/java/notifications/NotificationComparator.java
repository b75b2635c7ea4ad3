/*
 * Orders notifications newest first by comparing the second argument's date with the first's, so
 * null dates sort last.
 */
package notifications;

import app.model.Notification2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class NotificationComparator<T> implements Comparator<T> {
    @Override
    public int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Notification2)second).getDate(), ((Notification2)first).getDate());
    }
}
