/*
 * Live data whose value can be set directly or posted from another thread.
 */
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
	public MutableLiveData() {}
	public MutableLiveData(Enum value) {
		super(value);
	}
	@Override
	public void j(T value) {
		super.j(value);
	}
	/**
	 * Under lock a, f takes the new value, and j is handed on only if f still equalled k, so
	 * repeated calls before j runs schedule it once.
	 */
	public final void postValue(T value) {
        boolean postTask;
        synchronized (a) {
            postTask = f == k;
            f = value;
        }
        if (postTask) l.a_2.E().F(j);
    }
}
