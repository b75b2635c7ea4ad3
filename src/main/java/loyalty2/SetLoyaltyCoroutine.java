/*
 * Coroutine body that stores one Loyalty in a LoyaltyViewModel's selectedLoyalty. The launcher
 * builds it with a null continuation. create makes a fresh copy bound to the real continuation,
 * and invoke runs create followed by invokeSuspend, which finishes without suspending.
 */
package loyalty2;

import app.model.Loyalty;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "hammer.system.onsport.screens.loyalty.LoyaltyViewModel$setLoyalty$1", f = "LoyaltyViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetLoyaltyCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LoyaltyViewModel viewModel;
    public final Loyalty loyalty;

    public SetLoyaltyCoroutine(LoyaltyViewModel loyaltyViewModel, Loyalty loyalty, Continuation<? super SetLoyaltyCoroutine> continuation) {
        // The arity 2 matches Function2: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.viewModel = loyaltyViewModel;
        this.loyalty = loyalty;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SetLoyaltyCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetLoyaltyCoroutine(viewModel, loyalty, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any state changes.
        ResultKt.throwOnFailure(obj);
        // LiveData.setValue is allowed only on the main thread; this holds when the coroutine is
        // launched in viewModelScope with an empty context, as LoyaltyScrollListener does, because
        // that scope dispatches on the main dispatcher.
        viewModel.selectedLoyalty.setValue(loyalty);
        return Unit.INSTANCE;
    }
}
