package prirelia

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.Gym
import app.model.GymListRequest
import app.model.PollInfo
import app.model.PollQuestion
import app.observers.AvailableFeaturesViewModel
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.gym.picker.ProductList
import app.model.Chain

/**
 * One poll being answered (PrireLiaActivity): its questions in order, the one shown, the intro
 * before the first and the end state after the last.
 */
class ActionCardViewModel(application: Application) : AvailableFeaturesViewModel(application) {

    @JvmField var pollId: String? = null
    @JvmField val pollInfos = MutableLiveData<PollInfo?>()
    @JvmField var questions = ArrayList<PollQuestion>()

    /** The shown question; -1 while the intro is shown. */
    @JvmField var questionIndex = -1

    /** The question shown, for the title and the answer rows. */
    @JvmField val items = MutableLiveData<PollQuestion?>()

    /** Non-null while the intro is shown instead of a question. */
    @JvmField val showIntro = MutableLiveData<Boolean?>()

    /** True once every question is answered: the end text, and the button completes the poll. */
    @JvmField val finished = MutableLiveData<Boolean?>()

    /** Non-null when the screen closes (poll completed, or back from the intro). */
    @JvmField val submitSuccess = MutableLiveData<Boolean?>()

    /** A date answer's field was tapped. */
    @JvmField val inputClicked = MutableLiveData<Boolean?>()

    /** The chain's clubs, the answers of a question asking for a club. */
    @JvmField val gyms = ArrayList<Gym>()

    /**
     * Shows question [index]. A question asking for a club gets the clubs as its answers, loaded
     * once (PrireLiaCallback 1 shows it again when they arrive).
     */
    fun showQuestion(index: Int) {
        val question = questions[index]
        questionIndex = index
        if (question.hasGyms) {
            if (gyms.isEmpty()) {
                isLoading.set(true)
                App.requestQueue.add(ApiRequest(getApplication(), RequestType.GymList, ProductList().type,
                    GymListRequest(Chain.ChainStore.loadChain(getApplication())?.code, null, 6), PrireLiaCallback(this, 1), refreshCallback))
                return
            }
            if (question.answerList.isNullOrEmpty()) {
                question.setAnswerList(ArrayList(gyms.map { it.toListItem(false) }))
            }
        }
        isLoading.set(false)
        showIntro.value = null
        items.value = question
    }
}
