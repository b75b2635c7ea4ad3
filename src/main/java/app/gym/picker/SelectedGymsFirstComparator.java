/*
 * Compares two gyms using only membership of their uids in the selectedIds list of the
 * GymPickerViewModel given at construction. The list is consulted on each call, so later selection
 * changes affect later sorts. The second gym is checked first, then the first, each by a linear
 * scan.
 */
package app.gym.picker;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import app.model.Gym;


import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

// Puts selected gyms before unselected ones.
public final class SelectedGymsFirstComparator<T> implements Comparator {
    public final GymPickerViewModel owner;

    public SelectedGymsFirstComparator(GymPickerViewModel gymPickerViewModel) {
        this.owner = gymPickerViewModel;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Gym second = (Gym) obj2;
        GymPickerViewModel gymPickerViewModel = this.owner;
        Iterable iterable = gymPickerViewModel.selectedIds;
        boolean secondSelected = false;
        // With no ids selected, the loop is skipped and both gyms count as unselected, giving 0.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual((String) it.next(), second.getUid())) {
                    secondSelected = true;
                    break;
                }
            }
        }
        // For example, second selected and first not yields compareValues(true, false), which is
        // positive, so second goes ahead; two unselected gyms give 0 and keep their relative order
        // under a stable sort.
        Boolean valueOf = Boolean.valueOf(secondSelected);
        Gym first = (Gym) obj;
        Iterable iterable2 = gymPickerViewModel.selectedIds;
        boolean firstSelected = false;
        if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
            Iterator it2 = iterable2.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual((String) it2.next(), first.getUid())) {
                    firstSelected = true;
                    break;
                }
            }
        }
        // The second gym's flag goes first, reversing compareValues's order so selected gyms come first.
        return ComparisonsKt.compareValues(valueOf, Boolean.valueOf(firstSelected));
    }
}
