package app.binding;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * A step between the bindings and androidx's ViewDataBinding. The bindings still pass the
 * constructor's arguments in the order R8 left (field count first) and call four of the runtime's
 * members by the short names R8 gave them: n() requestRebind, e() notifyChange, x()
 * updateLiveDataRegistration and y() updateRegistration.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected void n() {
        requestRebind();
    }

    public void e() {
        notifyChange();
    }

    protected boolean x(int localFieldId, LiveData<?> liveData) {
        return updateLiveDataRegistration(localFieldId, liveData);
    }

    protected boolean y(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable);
    }
}
