package app.callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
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
import app.items.ItemsViewModel;
import app.membership6.MembershipOrderFragment;
import app.membership6.PaymentViewModel;
import app.menu.AccountViewModel;
import app.model.BankLoan;
import app.model.CustomerOrder;
import app.model.Employee;
import app.model.Faq;
import app.model.GameListResponse;
import app.model.GeneralCache;
import app.model.Membership;
import app.model.MembershipFreeze;
import app.model.MembershipPriceInfo;
import app.model.SendFeedbackResponse;
import app.model.ServiceKinds;
import app.model.Tag;
import app.offer.ui.OfferDataViewModel;
import app.ui.servicepack.ServicePackPriceListFragment;
import app.ui.servicepack.ServicePackViewModel;
import app.viewmodel3.EmployeeViewModel;

import observers.PackageListViewModel;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * One class stands in for several Volley listeners and screen callbacks; kind picks the job and
 * target is the view model or fragment it serves. A kind paired with another target type fails
 * with ClassCastException when the callback runs.
 */
public final class ResponseCallback implements Response.Listener, Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {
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
            // MembershipFreeze: the held membership takes the new freeze dates and is shown again;
            // freezeInfo is broadcast when the screen closes.
            case 11: {
                app.membership3.MembershipViewModel viewModel = (app.membership3.MembershipViewModel) this.target;
                MembershipFreeze freeze = (MembershipFreeze) object;
                viewModel.isLoading.set(false);
                viewModel.freezeInfo.setValue(freeze);
                Membership membership = viewModel.membership.getValue();
                if (membership != null) {
                    membership.setFreezing(freeze.getFreezing());
                    membership.setFreezingStartDate(freeze.getStartDate());
                    membership.setFreezingEndDate(freeze.getEndDate());
                    viewModel.setMembership(membership);
                }
                return;
            }
            // MembershipHistory: an empty list shows the placeholder and is still published.
            case 13: {
                ItemsViewModel viewModel = (ItemsViewModel) this.target;
                ArrayList list = (ArrayList) object;
                viewModel.isLoading.set(false);
                if (list.size() == 0) {
                    viewModel.hasError.set(true);
                }
                viewModel.items.setValue(list);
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
            // CustomerOrder: the first order is the price summary the pay button works on.
            case 18: {
                PaymentViewModel viewModel = (PaymentViewModel) this.target;
                ArrayList<CustomerOrder> orders = (ArrayList<CustomerOrder>) object;
                viewModel.isLoading.set(false);
                if (orders.size() == 0) {
                    viewModel.hasError.set(true);
                }
                viewModel.priceSummary.setValue(CollectionsKt.firstOrNull(orders));
                return;
            }
            // MembershipPriceItem for the picked customer: the gift list is rebuilt and the error
            // flag follows whether the price info lists any services.
            case 19: {
                membership2.MembershipViewModel viewModel = (membership2.MembershipViewModel) this.target;
                MembershipPriceInfo item = (MembershipPriceInfo) object;
                viewModel.isLoading.set(false);
                viewModel.buildGiftList(item);
                Collection services = item.getServiceList();
                viewModel.hasError.set(services == null || services.isEmpty());
                return;
            }
            // GeneralCache for the More tab.
            case 21: {
                AccountViewModel viewModel = (AccountViewModel) this.target;
                viewModel.isLoading.set(false);
                viewModel.accountData.setValue((GeneralCache) object);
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

    /**
     * Payment screen result (kind 17): a completed payment shows the success dialog.
     */
    @Override
    public final void onActivityResult(ActivityResult result) {
        MembershipOrderFragment fragment = (MembershipOrderFragment) this.target;
        // -1 is Activity.RESULT_OK; a cancelled payment leaves the order screen as it is.
        if (result.getResultCode() == -1) {
            fragment.viewModel.paymentReady.setValue(Boolean.TRUE);
        }
    }
}
