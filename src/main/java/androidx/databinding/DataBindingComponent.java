package androidx.databinding;

/**
 * The component the data-binding runtime passes to every binding. The data-binding compiler
 * writes one getter per class holding instance binding adapters; this app has none, so it is
 * empty.
 */
public interface DataBindingComponent {
}
