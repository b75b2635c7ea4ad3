/*
 * Maps a MembershipCustomer to its name; ServiceListObserver uses it as the label for each
 * customer when the list has two entries or fewer.
 */
package app.servicelist.ui;

import app.model.MembershipCustomer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EntryValueSelector extends Lambda implements Function1 {
    public static final EntryValueSelector INSTANCE = new EntryValueSelector();

    public EntryValueSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        MembershipCustomer it = (MembershipCustomer) item;
        // A null item throws here instead of yielding a null name.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
