package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import app.catalog.MembershipListViewModel;
import app.evmetro.EvmeTroViewModel;
import app.model.BankLoan;
import app.faq.FaqViewModel;
import app.model.Faq;
import app.feedback.form.FeedbackViewModel;
import app.games.GameListViewModel;
import app.model.Employee;
import app.model.GameListResponse;
import app.model.SendFeedbackResponse;
import app.model.ServiceKinds;
import app.model.Tag;
import app.viewmodel3.EmployeeViewModel;
import app.data.lists.EmployeeListViewModel;

/**
 * Shared answer listener whose behaviour is selected by kind; target is the view model it serves.
 * Each kind casts the answer to the type its request asks for.
 */
public final class ResponseCallback implements Response.Listener<Object>, Response.ErrorListener {
    public final int kind;
    public final Object target;

    public ResponseCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Object object) {
        switch (this.kind) {
            case 1: {
                // A trainer's card (employeeInfo).
                EmployeeViewModel viewModel = (EmployeeViewModel) this.target;
                viewModel.isLoading.set(false);
                viewModel.employee.setValue((Employee) object);
                return;
            }
            case 2: {
                // The trainer kinds of the trainer picker (serviceKindList), as filter tags.
                EmployeeListViewModel viewModel = (EmployeeListViewModel) this.target;
                viewModel.isLoading.set(false);
                ArrayList<Tag> tags = new ArrayList<>();
                for (ServiceKinds kind : (ArrayList<ServiceKinds>) object) {
                    tags.add(new Tag(kind.getServiceKindId(), kind.getName()));
                }
                viewModel.serviceKindsLiveData.setValue(tags);
                return;
            }
            case 4: {
                // The FAQ sections (faqlist).
                FaqViewModel viewModel = (FaqViewModel) this.target;
                viewModel.isLoading.set(false);
                viewModel.faqs.setValue((ArrayList<Faq>) object);
                return;
            }
            case 5: {
                // The answer to a sent feedback form.
                FeedbackViewModel viewModel = (FeedbackViewModel) this.target;
                viewModel.isLoading.set(false);
                viewModel.submitResult.setValue((SendFeedbackResponse) object);
                return;
            }
            case 6: {
                // The events list (eventList); an empty list shows the empty state.
                GameListViewModel viewModel = (GameListViewModel) this.target;
                viewModel.isLoading.set(false);
                ArrayList games = ((GameListResponse) object).getGames();
                viewModel.hasError.set(games == null || games.isEmpty());
                viewModel.getGames().setValue(games);
                return;
            }
            case 15: {
                // The banks' loan offers for a membership (bankLoanList).
                EvmeTroViewModel viewModel = (EvmeTroViewModel) this.target;
                viewModel.isLoading.set(false);
                viewModel.groups.setValue((ArrayList<BankLoan>) object);
                return;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 10: {
                // The membership list failed: lower the in-flight flag so it can be asked again.
                MembershipListViewModel viewModel = (MembershipListViewModel) this.target;
                viewModel.bindingState.set(false);
                return;
            }
        }
    }
}
