package app.binding;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

/**
 * A step between the bindings and androidx's ViewDataBinding. The bindings still pass the
 * constructor's arguments in the order R8 left (field count first) and call four of the runtime's
 * members by the short names R8 gave them: n() requestRebind, e() notifyChange, x()
 * updateLiveDataRegistration and y() updateRegistration. Many also implement the runtime's
 * executeBindings, hasPendingBindings and onFieldChange under R8's names g(), i() and l() (the
 * last with the field id before the sender); the others override the runtime's names directly.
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

    @Override
    protected void executeBindings() {
        g();
    }

    protected void g() {
    }

    @Override
    public boolean hasPendingBindings() {
        return i();
    }

    public boolean i() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return l(localFieldId, fieldId, object);
    }

    public boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
