/*
 * Maps a MembershipGym to its name; ServiceListObserver uses it as the label for each gym when the
 * list has more than two entries.
 */
package app.servicelist.ui;

import app.model.MembershipGym;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemLabelSelector extends Lambda implements Function1 {
    public static final ItemLabelSelector INSTANCE = new ItemLabelSelector();

    public ItemLabelSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        MembershipGym it = (MembershipGym) item;
        // A null item throws here instead of yielding a null name.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
