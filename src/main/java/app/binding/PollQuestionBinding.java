/*
 * Binds a poll question card to an ActionCardViewModel and turns button clicks into poll actions.
 * Changes to the view model's loading flag, poll info, intro flag and finished flag set bits in
 * mDirtyFlags. executeBindings later reads those bits to update the button's alpha, spinner and
 * title and the title view's text. The button's click comes back through onItemClick. Depending on
 * the view model state, it either advances to the next question, sends the current question's
 * selected answers, or completes the poll, setting the loading flag before a request goes on the
 * app's request queue.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.widgets.ActionCard;
import hammer.system.onsport.widgets.LoadingButton;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.PositionClickListener;
import app.model.Answer;
import app.model.ApiCommonResponse;
import app.model.PollAnswerInfo;
import app.model.PollAnswerRequestObject;
import app.model.PollInfo;
import app.model.PollInfoRequestObject;
import prirelia.ActionCardViewModel;
import prirelia.QuestionsLoadCallback;
import prirelia.PrireLiaCallback;
import layout.IncludedLayoutBinding;

import java.util.ArrayList;

public final class PollQuestionBinding extends ActionCardListBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps the view ids that have no binding tag to their slots in the bindings array. Slots 4 and
     * 5 are cast to the question card and the answers list in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.acQuestion, 4);
        sViewsWithIds.put(R.id.rvAnswers, 5);
        sViewsWithIds.put(R.id.actionLayout, 6);
    }
    // listeners
    public final PositionClickListener mCallback1;

    /**
     * mapBindings fills a 7-slot array from the layout. The private constructor then reads slots 0
     * to 5 by fixed position.
     */
    public PollQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * The casts must match the slot numbers used by mapBindings and sViewsWithIds. A mismatch
     * fails with a ClassCastException here, not later.
     */
    private PollQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ActionCard) bindings[4]
                , (LoadingButton) bindings[2]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[1]
                );
        this.loadingButton.setTag(null);
        final View view2 = (View) bindings[3];
        // The included layout slot can be null, so it is bound only when that view was found.
        if (view2 != null) {
            IncludedLayoutBinding.bind(view2);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets code that holds the root
        // view find this binding again.
        root.setTag(R.id.dataBinding, this);
        // The id 1 is passed into the listener. Clicks then arrive at this class's onItemClick.
        this.mCallback1 = new PositionClickListener(this, 1);
        // 0x20 is the full-rebind bit. Every section mask in executeBindings contains it, so the
        // first pass computes everything and attaches the click listener.
        synchronized(this) {
            // mark all bindings as dirty
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Bit 0x10 marks the view model as changed. It is part of masks 0x31, 0x36 and 0x38, so a new
     * view model re-reads all of its observables on the next pass.
     */
    @Override
    public final void setViewModel(ActionCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        e();
        requestRebind();
    }

    /**
     * Any set bit, including the branch bits from 0x40 up, counts as pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a change notification by registration slot, using the slots that executeBindings
     * registers: 0 is isLoading, 1 is pollInfos, 2 is showIntro and 3 is finished. Each sets its
     * own dirty bit, 0x1, 0x2, 0x4 or 0x8. An unknown slot returns false and marks nothing.
     */
    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0: {
                // Only fieldId 0, a change of the whole value, is treated as a change. Other field
                // ids are ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return this.onChangeQuestion(fieldId);
            }
            case 2: {
                return this.onChangeFinished(fieldId);
            }
            case 3: {
                return this.onChangeIsLast(fieldId);
            }
        }
        return false;
    }
    /**
     * Slot 1 holds viewModel.pollInfos, so this sets 0x2. That bit is in mask 0x36, which re-reads
     * the intro/outro title.
     */
    public final boolean onChangeQuestion(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Slot 2 holds viewModel.showIntro. Bit 0x4 falls under mask 0x36, so the title switches
     * between intro and outro.
     */
    public final boolean onChangeFinished(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            default:
                return false;
        }
    }
    /**
     * Slot 3 holds viewModel.finished. Bit 0x8 falls under mask 0x38, which re-picks the button
     * title.
     */
    public final boolean onChangeIsLast(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * The flags are copied and cleared under the lock. A change that arrives during this pass sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ObservableBoolean viewModelLoading;
        boolean viewModelOwnLoading = false;
        final ActionCardViewModel viewModel = this.viewModel;
        String viewModelQuestionJavaLangStringIsLoadingButtonJavaLangStringAndroidStringLoadingButtonGetResourcesGetStringRId2stringPoll_quest_button_finish_titleStringLoadingButtonGetResourcesGetStringRId3stringPoll_quest_button_next_title = null;
        String viewModelQuestionJavaLangStringCallJavaLangStringJavaLangObjectViewModelIntroJavaLangString = null;
        String viewModelQuestionJavaLangStringNotCallJavaLangStringJavaLangObjectViewModelOutroJavaLangString = null;
        LiveData<Boolean> question = null;
        float viewModelLoadingAlpha = 0;
        boolean viewModelNextPending = false;
        boolean viewModelIsLast = false;
        LiveData<Boolean> finished = null;

        // 0x3f covers bits 0x1 to 0x20. With none of them set, nothing from the view model is
        // re-read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Loading section, entered for isLoading, view model or full-rebind changes. A null
            // view model or flag counts as not loading, so the button alpha is 1.0; loading gives
            // alpha 0.5.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingIndicator
                        viewModelLoading = viewModel.isLoading;
                    }
                    else {
                        viewModelLoading = null;
                    }
                    // Points slot 0 at the current isLoading, so later changes to it come back
                    // through l with localFieldId 0.
                    updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loadingIndicator.get()
                    viewModelOwnLoading = viewModelLoading.get();
                }
                else {
                    viewModelOwnLoading = false;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelOwnLoading) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.loadingIndicator ? 0.5f : 1.0f
                    viewModelLoadingAlpha = ((viewModelOwnLoading) ? (0.5f) : (1.0f));
            }

            // Intro-flag section. The local named finished actually holds viewModel.showIntro.
            if ((dirtyFlags & 0x36L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextPending
                        finished = viewModel.showIntro;
                    }
                    else {
                        finished = null;
                    }
                    updateLiveDataRegistration(2, finished);
                    // safeUnbox turns a null LiveData or a null value into false, so an unset
                    // showIntro shows the outro.
                    boolean getFinished = ViewDataBinding.safeUnbox(finished != null ? finished.getValue() : null);


                    // read safeUnbox(viewModel.nextPending.getValue())
                    viewModelNextPending = getFinished;
                // Bit 0x200 (showIntro true) or 0x100 (false) chooses which poll text is read in
                // the 0x300 section below.
                if((dirtyFlags & 0x36L) != 0) {
                    if (viewModelNextPending) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            // Button-title section. The local named question holds viewModel.finished.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLast
                        question = viewModel.finished;
                    }
                    else {
                        question = null;
                    }
                    updateLiveDataRegistration(3, question);
                    // A null or unset finished value gives false, so the button shows the next
                    // title rather than the finish title.
                    boolean isLast = ViewDataBinding.safeUnbox(question != null ? question.getValue() : null);


                    // read safeUnbox(viewModel.isLast.getValue())
                    viewModelIsLast = isLast;
                if((dirtyFlags & 0x38L) != 0) {
                    if (viewModelIsLast) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.isLast ? @string/poll_quest_button_finish_title : @string/poll_quest_button_next_title
                    viewModelQuestionJavaLangStringIsLoadingButtonJavaLangStringAndroidStringLoadingButtonGetResourcesGetStringRId2stringPoll_quest_button_finish_titleStringLoadingButtonGetResourcesGetStringRId3stringPoll_quest_button_next_title = loadingButton.getResources().getString(viewModelIsLast ? R.string.poll_quest_button_finish_title : R.string.poll_quest_button_next_title);
            }
        }LiveData<PollInfo> pollInfo = null;

        // Bits 0x300 are only set inside the 0x36 section. Poll info is therefore read only when
        // the intro flag was re-read. For example, showIntro true sets 0x200, which reads
        // getIntro.
        if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pollInfo
                        pollInfo = viewModel.pollInfos;
                    }
                    else {
                        pollInfo = null;
                    }
                    // Slot 1 is re-pointed at pollInfos so later poll info updates set bit 0x2.
                    updateLiveDataRegistration(1, pollInfo);
                    PollInfo getPollInfo = pollInfo != null ? pollInfo.getValue() : null;

                        if((dirtyFlags & 0x200L) != 0) {
                    // With no poll info, the intro stays null, so the title view receives null
                    // text.
                    if ((getPollInfo) != (null)){
                        viewModelQuestionJavaLangStringCallJavaLangStringJavaLangObjectViewModelIntroJavaLangString = getPollInfo.getIntro();
                    }

                }
                        if((dirtyFlags & 0x100L) != 0) {
                    if ((getPollInfo) != (null)){
                        viewModelQuestionJavaLangStringNotCallJavaLangStringJavaLangObjectViewModelOutroJavaLangString = getPollInfo.getOutro();
                    }

                }
        }String viewModelQuestionJavaLangStringIdViewModelQuestionJavaLangStringTitleTextJavaLangString = null;

        // Same 0x36 mask as the section that set viewModelNextPending, so the title is only chosen
        // from values computed in this pass.
        if ((dirtyFlags & 0x36L) != 0) {

                viewModelQuestionJavaLangStringIdViewModelQuestionJavaLangStringTitleTextJavaLangString = viewModelNextPending ? viewModelQuestionJavaLangStringCallJavaLangStringJavaLangObjectViewModelIntroJavaLangString : viewModelQuestionJavaLangStringNotCallJavaLangStringJavaLangObjectViewModelOutroJavaLangString;
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // api target 11

                    // read viewModel.loadingIndicator ? 0.5f : 1.0f
                if(getBuildSdkInt() >= 11) {
                    this.loadingButton.setAlpha(viewModelLoadingAlpha);
                }

                    // read viewModel.loadingIndicator ? View.VISIBLE : View.GONE
                    this.loadingButton.getProgressBar().setVisibility(viewModelOwnLoading ? View.VISIBLE : View.GONE);
        }
        // The listener never changes, so it is attached only on a full rebind from the constructor
        // or invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
                    this.loadingButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.isLast ? finish title : next title
                    this.loadingButton.setTitleText(viewModelQuestionJavaLangStringIsLoadingButtonJavaLangStringAndroidStringLoadingButtonGetResourcesGetStringRId2stringPoll_quest_button_finish_titleStringLoadingButtonGetResourcesGetStringRId3stringPoll_quest_button_next_title);
        }
        // Shows the intro text while showIntro is true and the outro text otherwise.
        if ((dirtyFlags & 0x36L) != 0) {
                    // read poll question title
                    TextViewBindingAdapter.setText(this.titleView, viewModelQuestionJavaLangStringIdViewModelQuestionJavaLangStringTitleTextJavaLangString);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(View callbackArg_0, int position) {
        // localize variables for thread safety
        final ActionCardViewModel viewModel = this.viewModel;
        // Clicks before a view model is set do nothing.
        if (viewModel != null) {
            MutableLiveData<Boolean> nextPending = viewModel.showIntro;
            // areEqual with TRUE sends both null and false to the answer/complete branch.
            if (Intrinsics.areEqual(nextPending.getValue(), Boolean.TRUE)) {
                // move on to the next question
                viewModel.showQuestion(viewModel.questionIndex + 1);
                // Clearing showIntro to null means the next click on this question submits answers
                // instead of advancing again.
                nextPending.setValue(null);
            } else {
                boolean isLast = Intrinsics.areEqual(viewModel.finished.getValue(), Boolean.TRUE);
                Application application = viewModel.getApplication();
                ObservableBoolean loadingIndicator = viewModel.isLoading;
                ApiRequest request;
                // A true finished value means the click completes the poll with just the poll id
                // and sends no answers.
                if (isLast) {
                    // last question answered: complete the poll
                    loadingIndicator.set(true);
                    PollInfoRequestObject requestObject = new PollInfoRequestObject(viewModel.pollId);
                    request = new ApiRequest<>(application, RequestType.PollComplete, ApiCommonResponse.class,
                            requestObject, new PrireLiaCallback(viewModel, 0), viewModel.refreshCallback);
                } else {
                    // questionIndex must be a valid index into questions, or get throws. A null
                    // answer list ends the click without a request or a loading change.
                    Iterable<Answer> answers = viewModel.questions.get(viewModel.questionIndex).getAnswerList();
                    if (answers == null) {
                        return;
                    }
                    ArrayList<PollAnswerInfo> selectedAnswers = new ArrayList<>();
                    for (Answer answer : answers) {
                        PollAnswerInfo answerInfo;
                        // Null entries are skipped, and so are answers neither chosen nor typed in.
                        if (answer != null && answer.hasAnswer()) {
                            answerInfo = answer.toPollAnswerInfo();
                        } else {
                            answerInfo = null;
                        }
                        if (answerInfo != null) {
                            selectedAnswers.add(answerInfo);
                        }
                    }
                    // nothing selected, nothing to send
                    if (selectedAnswers.isEmpty()) {
                        return;
                    }
                    // The loading flag is set only after the early returns, so an empty selection
                    // never leaves the button stuck in the loading state.
                    loadingIndicator.set(true);
                    String pollId = viewModel.pollId;
                    String questionId = viewModel.questions.get(viewModel.questionIndex).getUid();
                    // The request gets its own copy of the selected answers.
                    PollAnswerRequestObject requestObject = new PollAnswerRequestObject(pollId, questionId, new ArrayList<>(selectedAnswers));
                    request = new ApiRequest<>(application, RequestType.PollAnswer, ApiCommonResponse.class,
                            requestObject, new QuestionsLoadCallback(viewModel, 0), viewModel.refreshCallback);
                }
                // Both branches reach this point with request assigned and the loading flag
                // already set.
                App.AppAccessors.getRequestQueue().add(request);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resetting to 0x20 replaces any pending bits. Every section is still recomputed because each
     * mask includes 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Only the viewModel variable is accepted. Any other id returns false so the caller knows it
     * was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ActionCardViewModel) variable);
            return true;
        }
        return false;
    }
}
