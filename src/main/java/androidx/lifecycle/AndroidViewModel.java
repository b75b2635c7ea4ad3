/*
 * ViewModel that keeps the Application given to its constructor in a public final field.
 */
package androidx.lifecycle;

import android.annotation.SuppressLint;
import android.app.Application;

public class AndroidViewModel extends ViewModel {
	/**
	 * The Application lives as long as the process, so keeping it here does not hold on to any
	 * screen, though lint still flags the field.
	 */
	@SuppressLint("StaticFieldLeak")
    public final Application mApplication;
    public AndroidViewModel(Application application) {
        this.mApplication = application;
    }
}
