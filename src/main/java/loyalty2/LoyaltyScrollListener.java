/*
 * Turns scroll movement of the loyalty card list into a tier selection. On each scroll callback it
 * asks PriceFormatter.findCenteredPosition for the centered position through the SnapHelper. When
 * that position differs from the last one, it launches SetLoyaltyCoroutine in the view model's
 * scope with the fragment's tierAdapter item at that position.
 */
package loyalty2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.model.Loyalty;
import util.PriceFormatter;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class LoyaltyScrollListener extends RecyclerView.OnScrollListener {
    public final LoyaltyFragment fragment;
    public final SnapHelper layoutManager;
    /**
     * -1 forces the first scroll callback to select a tier; after that it holds the last selected
     * position.
     */
    public int lastPosition = -1;

    public LoyaltyScrollListener(SnapHelper layoutManager, LoyaltyFragment fragment) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
    }

    // Selects the loyalty that ends up centered after scrolling
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int findCenteredPosition = PriceFormatter.findCenteredPosition(layoutManager, recyclerView);
        // onScrolled fires many times per gesture, so comparing with lastPosition launches only
        // one update per change of centered item.
        if (lastPosition != findCenteredPosition) {
            LoyaltyFragment loyaltyFragment = fragment;
            LoyaltyViewModel loyaltyViewModel = loyaltyFragment.viewModel;
            Loyalty loyalty = (Loyalty) loyaltyFragment.tierAdapter.data.get(findCenteredPosition);
            final SetLoyaltyCoroutine suspendLambda =
                    new SetLoyaltyCoroutine(loyaltyViewModel, loyalty, null);
            BuildersKt.launch(ViewModelKt.getViewModelScope(loyaltyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, suspendLambda);
            lastPosition = findCenteredPosition;
        }
    }
}
