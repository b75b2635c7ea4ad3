/*
 * Mutable live data that keeps, in l, each added source LiveData mapped to its Source observer.
 */
package androidx.lifecycle;

public class MediatorLiveData<T> extends MutableLiveData<T> {
	public static final class Source<V> implements Observer<V> {
		@Override
		public final void onChanged(V value) {
			throw null;
		}
	}
	public final m.b_2<LiveData<?>, Source<?>> l = new m.b_2<>();
}
