/*
 * Updates screens from LiveData values through one Observer class. Branch 0 turns error messages
 * into dialogs on a BaseToolbarActivity, and the other branch renders each new poll question. For
 * a question, it builds a numbered title from the activity's view model and swaps the answer
 * adapter's items for the question's answers. Both branches read state owned by the activity, so
 * its binding and viewModel must be set before the first value arrives.
 */
package app.observers;

import androidx.lifecycle.Observer;

import app.binding.ActionCardListBinding;

import hammer.system.onsport.screens.polls.prireLia.PrireLiaActivity;

import app.model.PollQuestion;

import java.util.ArrayList;

import prirelia.ActionCardViewModel;
import prirelia.AnswerAdapter;
import app.model.Answer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer shared by two screens. type picks the branch and fixes how activity and payload are
 * cast. Type 0 expects an AvailableFeaturesViewModel payload. Any other value expects a
 * PrireLiaActivity with an AnswerAdapter, and a mismatch fails with ClassCastException on the
 * first change.
 */
public final class ObserverCallback implements Observer {
    public final int type;
    public final BaseToolbarActivity activity;
    public final Object payload;

    @Override
    public final void onChanged(Object it) {
        switch (this.type) {
            case 0:
                BaseToolbarActivity baseToolbarActivity = this.activity;
                AvailableFeaturesViewModel baseViewModel = (AvailableFeaturesViewModel) this.payload;
                String message = (String) it;
                Intrinsics.checkNotNullParameter(baseToolbarActivity, "this$0");
                Intrinsics.checkNotNullParameter(baseViewModel, "$baseViewModel");
                boolean z = true;
                // Null and empty messages are skipped. A shown message is set back to null, which
                // runs this observer again with no effect.
                if (message != null && message.length() != 0) {
                    z = false;
                }
                if (!z) {
                    Intrinsics.checkNotNullExpressionValue(message, "it");
                    BaseToolbarActivity.showError(baseToolbarActivity, message);
                    baseViewModel.errorMessage.setValue(null);
                    return;
                }
                return;
            default:
                PrireLiaActivity this$0 = (PrireLiaActivity) this.activity;
                AnswerAdapter adapter = (AnswerAdapter) this.payload;
                int defaultIndex = PrireLiaActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                PollQuestion pollQuestion = (PollQuestion) it;
                // A null question leaves the title and answers as they were.
                if (pollQuestion != null) {
                    ActionCardListBinding actionCardListBinding = this$0.binding;
                    // binding and viewModel are late-initialised on the activity, and reading
                    // either before it is set throws.
                    if (actionCardListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Title example: questionIndex 0 of 5 questions titled Age gives (1/5) Age,
                    // since one is added to questionIndex for display.
                    StringBuilder sb = new StringBuilder("(");
                    ActionCardViewModel actionCardViewModel = this$0.viewModel;
                    if (actionCardViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(actionCardViewModel.questionIndex + 1);
                    sb2.append('/');
                    ActionCardViewModel actionCardViewModel2 = this$0.viewModel;
                    if (actionCardViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    sb2.append(actionCardViewModel2.questions.size());
                    sb2.append(')');
                    sb2.append(' ');
                    sb2.append(pollQuestion.getTitle());
                    sb.append((Object) sb2.toString());
                    actionCardListBinding.actionCard.setTitleText(sb.toString());
                    ArrayList<Answer> answerList = pollQuestion.getAnswerList();
                    // A question without an answer list keeps the previous question's answers on
                    // screen.
                    if (answerList != null) {
                        // The adapter's list is replaced in place and a full refresh is requested,
                        // because all items change together.
                        adapter.items.clear();
                        adapter.items.addAll(answerList);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * The argument order differs from EmployeeLaunchObserver: activity and payload come first,
     * type last.
     */
    public ObserverCallback(BaseToolbarActivity baseToolbarActivity, Object obj, int i) {
        this.type = i;
        this.activity = baseToolbarActivity;
        this.payload = obj;
    }
}
