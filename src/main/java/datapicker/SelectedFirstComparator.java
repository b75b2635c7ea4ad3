/*
 * Compares two GymId entries by whether their uid is in the owner view model's selectedIds, so a
 * sort using it puts selected entries first. Each call scans the live list once per argument.
 * Entries in the same group compare equal, so their order among themselves is left to the sort.
 */
package datapicker;

import app.model.GymId;

import kotlin.comparisons.ComparisonsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;

// Orders selected items before unselected ones
public final class SelectedFirstComparator<T> implements Comparator {
    public final DataPickerViewModel owner;

    public SelectedFirstComparator(DataPickerViewModel dataPickerViewModel) {
        this.owner = dataPickerViewModel;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        GymId secondData = (GymId) second;
        ArrayList arrayList = this.owner.selectedIds;
        // secondSelected starts true and is cleared only when the scan ends without a match, while
        // firstSelected starts false and is set only on a match; both end up meaning the uid is in
        // selectedIds.
        boolean secondSelected = true;
        boolean firstSelected = false;
        // An empty selection counts as unselected without iterating.
        if ((arrayList instanceof Collection) && arrayList.isEmpty()) {
            secondSelected = false;
        } else {
            Iterator it = arrayList.iterator();
            while (true) {
                if (it.hasNext()) {
                    // Objects.equals also accepts a null uid or a null list entry.
                    if (Objects.equals((String) it.next(), secondData.getUid())) {
                        break;
                    }
                } else {
                    secondSelected = false;
                    break;
                }
            }
        }
        Boolean secondValue = Boolean.valueOf(secondSelected);
        GymId firstData = (GymId) first;
        ArrayList arrayList2 = this.owner.selectedIds;
        if ((arrayList2 instanceof Collection) && arrayList2.isEmpty()) {
            firstSelected = false;
        } else {
            Iterator it2 = arrayList2.iterator();
            while (true) {
                if (it2.hasNext()) {
                    if (Objects.equals((String) it2.next(), firstData.getUid())) {
                        firstSelected = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The arguments are reversed on purpose, and false sorts below true. Example: first
        // selected and second not gives compareValues(false, true), which is negative, so first
        // comes earlier; two entries with the same state give 0.
        return ComparisonsKt.compareValues(secondValue, Boolean.valueOf(firstSelected));
    }
}
