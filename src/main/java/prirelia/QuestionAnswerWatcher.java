/*
 * Writes an input row's text into an answer of the view model's current question.
 */
package prirelia;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.Answer;

import java.util.ArrayList;

public final class QuestionAnswerWatcher implements TextWatcher {
    public final int index;
    public final ActionCardViewModel viewModel;

    public QuestionAnswerWatcher(ActionCardViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = String.valueOf(s);
        ActionCardViewModel viewModel = this.viewModel;
        // The index is the adapter position at bind time. It reaches the right answer only while
        // rows follow the order of the current question's answer list. An index out of range
        // throws, and a missing list does nothing.
        ArrayList<Answer> answerList = viewModel.questions.get(viewModel.questionIndex).getAnswerList();
        Answer answer = answerList != null ? answerList.get(this.index) : null;
        if (answer != null) {
            answer.setAnswer(text);
        }
    }
}
