/*
 * Stores a property value for delegation, with a beforeChange hook that subclasses can override to
 * run before each assignment.
 */
package app.property;

import zf.KProperty;

import kotlin.jvm.internal.Intrinsics;

public abstract class ObservableProperty<V> {
    public V value;

    public ObservableProperty(V v) {
        this.value = v;
    }

    public void beforeChange(KProperty kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
    }

    public final Object getValue(KProperty kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        return this.value;
    }

    public final void setValue(Object obj, KProperty kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        beforeChange(kProperty);
        // The new value is cast unchecked to V. It is stored whatever beforeChange does, unless
        // that hook throws.
        this.value = (V) obj;
    }
}
