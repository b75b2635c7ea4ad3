package app.callbacks;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.catalog.MembershipListViewModel;
import app.data.lists.EmployeeListViewModel;
import app.evmetro.DescendingAmountComparator;
import app.evmetro.EvmeTroViewModel;
import app.faq.FaqViewModel;
import app.feedback.form.FeedbackViewModel;
import app.games.GameListViewModel;
import app.model.BankLoan;
import app.model.Employee;
import app.model.Faq;
import app.model.GameListResponse;
import app.model.SendFeedbackResponse;
import app.model.ServiceKinds;
import app.model.Tag;
import app.offer.ui.OfferDataViewModel;
import app.ui.servicepack.ServicePackPriceListFragment;
import app.ui.servicepack.ServicePackViewModel;
import app.viewmodel3.EmployeeViewModel;

import observers.PackageListViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * One class stands in for several Volley listeners and screen callbacks; kind picks the job and
 * target is the view model or fragment it serves. A kind paired with another target type fails
 * with ClassCastException when the callback runs.
 */
public final class ResponseCallback implements Response.Listener, Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(Object object) {
        switch (this.kind) {
            // EmployeeInfo: the employee card.
            case 1: {
                EmployeeViewModel viewModel = (EmployeeViewModel) this.target;
                viewModel.isLoading.set(false);
                viewModel.employee.setValue((Employee) object);
                return;
            }
            // ServiceKindsList: each service kind becomes a filter tag (uid, name), none selected.
            case 2: {
                EmployeeListViewModel viewModel = (EmployeeListViewModel) this.target;
                viewModel.isLoading.set(false);
                ArrayList<Tag> tags = new ArrayList<>();
                for (ServiceKinds serviceKind : (ArrayList<ServiceKinds>) object) {
                    tags.add(new Tag(serviceKind.getServiceKindId(), serviceKind.getName()));
                }
                viewModel.serviceKindsLiveData.setValue(tags);
                return;
            }
            // The FAQ sections (faqlist).
            case 4: {
                FaqViewModel viewModel = (FaqViewModel) this.target;
                viewModel.isLoading.set(false);
                viewModel.faqs.setValue((ArrayList<Faq>) object);
                return;
            }
            // SendFeedback: the form screen reacts to submitResult.
            case 5: {
                FeedbackViewModel viewModel = (FeedbackViewModel) this.target;
                viewModel.isLoading.set(false);
                viewModel.submitResult.setValue((SendFeedbackResponse) object);
                return;
            }
            // GameList (eventList): an empty or missing list shows the empty state.
            case 6: {
                GameListViewModel viewModel = (GameListViewModel) this.target;
                ArrayList games = ((GameListResponse) object).getGames();
                viewModel.isLoading.set(false);
                viewModel.hasError.set(games == null || games.isEmpty());
                viewModel.getGames().setValue(games);
                return;
            }
            // BankLoanList: each loan's parts are listed from the largest count down.
            case 15: {
                EvmeTroViewModel viewModel = (EvmeTroViewModel) this.target;
                ArrayList<BankLoan> loans = (ArrayList<BankLoan>) object;
                viewModel.isLoading.set(false);
                if (loans.size() == 0) {
                    viewModel.hasError.set(true);
                }
                for (BankLoan loan : loans) {
                    if (loan.getDetails() != null) {
                        CollectionsKt.sortWith(loan.getDetails(), new DescendingAmountComparator<>());
                    }
                }
                viewModel.groups.setValue(loans);
                return;
            }
            // ChangeOfferData: the data was taken, so the launch flag opens the next order screen.
            case 16: {
                OfferDataViewModel viewModel = (OfferDataViewModel) this.target;
                viewModel.isLoading.set(false);
                viewModel.emptyFieldsAlert.setValue(Boolean.TRUE);
                return;
            }
            // MembershipActivation of a pack: the pack list is loaded again.
            case 24: {
                ((PackageListViewModel) this.target).loadPacks();
                return;
            }
            // ServicePackPriceList: an empty list shows the placeholder and is still published.
            case 26: {
                ServicePackViewModel viewModel = (ServicePackViewModel) this.target;
                ArrayList list = (ArrayList) object;
                viewModel.isLoading.set(false);
                if (list.size() == 0) {
                    viewModel.hasError.set(true);
                }
                viewModel.getPriceList().setValue(list);
                return;
            }
        }
    }

    /**
     * MembershipList failed (kind 10): the flag is lowered so a new view model may ask again.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        MembershipListViewModel viewModel = (MembershipListViewModel) this.target;
        Log.e("MembershipListVM", "Membership list error: " + error.getMessage());
        viewModel.bindingState.set(false);
    }

    /**
     * Pull-to-refresh of the service pack price list (kind 25).
     */
    @Override
    public final void onRefresh() {
        ServicePackPriceListFragment fragment = (ServicePackPriceListFragment) this.target;
        fragment.binding.swipeRefresh.setRefreshing(false);
        fragment.viewModel.loadPriceList();
    }
}
