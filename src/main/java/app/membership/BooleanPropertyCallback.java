/*
 * Bridges a data-binding property change to a Boolean callback: on each notification it reads
 * viewModel.isLoading2 and passes it on, so the LoadingVisibilityHandler follows the loading flag.
 */
package app.membership;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanPropertyCallback extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final Function1<Boolean, Unit> callback;
    public final MembershipViewModel viewModel;

    public BooleanPropertyCallback(LoadingVisibilityHandler handler, MembershipViewModel viewModel) {
        super();
        this.callback = handler;
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
        // Which property fired is ignored; the flag is read again on every notification.
        Boolean isLoading = this.viewModel.isLoading2.get();
        this.callback.invoke(isLoading);
    }
}
