/*
 * A Volley listener whose type picks one of two jobs for the poll view model. Type 0 handles a
 * saved answer: an "ok" result moves to the next question, or marks the poll finished after the
 * last one. Any other type loads the polls. It publishes the first poll, flattens the questions of
 * all polls into one list, and sorts each question's answers by order. It then resumes at the
 * first question with no answer, or shows the intro when that is the first question.
 */
package prirelia;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.model.Answer;
import app.model.ApiCommonResponse;
import app.model.PollInfo;
import app.model.PollQuestion;


import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class QuestionsLoadCallback implements Response.Listener {
    public final ActionCardViewModel viewModel;
    public final int type;

    public QuestionsLoadCallback(ActionCardViewModel actionCardViewModel, int type) {
        this.type = type;
        this.viewModel = actionCardViewModel;
    }

    @Override
    public final void onResponse(Object result) {
        int type = this.type;
        ActionCardViewModel viewModel = this.viewModel;
        switch (type) {
            case 0:
                ApiCommonResponse apiCommonResponse = (ApiCommonResponse) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                String string = apiCommonResponse.getResult();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // The result is lowercased with the default locale, so "OK" and "Ok" both match.
                string = string.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(string, "this as java.lang.String).toLowerCase(locale)");
                if (Intrinsics.areEqual(string, "ok")) {
                    // With three questions and an index of 2, the index becomes 3 and the finished
                    // branch runs.
                    viewModel.questionIndex++;
                    if (viewModel.questionIndex < viewModel.questions.size()) {
                        int num = viewModel.questionIndex;
                        viewModel.showQuestion(num);
                    } else {
                        viewModel.isLoading.set(false);
                        viewModel.finished.setValue(Boolean.TRUE);
                    }
                }
                // A result other than "ok" changes nothing and leaves the loading flag as it was.
                return;
            default:
                ArrayList arrayList = (ArrayList) result;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.set(false);
                MutableLiveData pollInfos = viewModel.pollInfos;
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                // The first poll is published, or null for an empty response.
                pollInfos.setValue(CollectionsKt.firstOrNull(arrayList));
                ArrayList contents = new ArrayList<>();
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    ArrayList<PollQuestion> pollQuestions = ((PollInfo) iterator.next()).getContent();
                    if (pollQuestions != null) {
                        contents.add(pollQuestions);
                    }
                }

                // Questions from all polls are joined in order into one list. A poll with no
                // content adds nothing.
                ArrayList questions = new ArrayList<>(CollectionsKt.flatten(contents));
                for (PollQuestion question : (ArrayList<PollQuestion>) questions) {
                    List answerList = question.getAnswerList();
                    // Only lists with two or more answers are sorted, using AnswerOrderComparator.
                    if (answerList != null && answerList.size() > 1) {
                        CollectionsKt.sortWith(answerList, new AnswerOrderComparator<>());
                    }
                }
                viewModel.questions = questions;
                // An empty question list shows nothing more, and loading has already stopped.
                if (!questions.isEmpty()) {
                    MutableLiveData showIntro = viewModel.showIntro;
                    Log.e("PrireLiaVM", "init start question. Show intro: " + showIntro.getValue());
                    int index = 0;
                    for (Object element : questions) {
                        int nextIndex = index + 1;
                        Object found = null;
                        // The index goes negative only if the int counter overflows, and then this
                        // throws.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        PollQuestion question = (PollQuestion) element;
                        Log.e("PrireLiaVM", "Checking question " + question);
                        Iterable answerList2 = question.getAnswerList();
                        if (answerList2 != null) {
                            for (Object candidate : answerList2) {
                                Answer answer = (Answer) candidate;
                                // A question counts as answered when any of its answers reports
                                // hasAnswer(). A question with no answer list counts as
                                // unanswered.
                                if (answer != null && answer.hasAnswer()) {
                                    found = candidate;
                                    break;
                                }
                            }
                            Answer answer = (Answer) found;
                            if (answer != null) {
                                Log.e("PrireLiaVM", "Answer found " + answer);
                                index = nextIndex;
                                continue;
                            }
                        }
                        Log.e("PrireLiaVM", "Question unanswered at index: " + index);
                        // If the first question is unanswered, the index is set to -1 and the
                        // intro is shown instead.
                        if (index == 0) {
                            viewModel.questionIndex = -1;
                            showIntro.setValue(Boolean.TRUE);
                            return;
                        }
                        // For example, with the first two questions answered and the third not,
                        // the loop stops at index 2 and shows that question.
                        viewModel.showQuestion(index);
                        return;
                    }
                    // Reached only when every question has an answer, and it starts again from the
                    // first one.
                    viewModel.showQuestion(0);
                }
                return;
        }
    }
}
