/*
 * Runs a poll screen that moves between an intro page and a list of questions. onCreate binds an
 * ActionCardViewModel to the layout. If the intent carries "pollId", it stores the ID, turns on
 * isLoading and queues a PollInfo request whose callbacks hold the same view model. Answers appear
 * through an AnswerAdapter fed by viewModel.items, and separate observers react to showIntro,
 * finished and submitSuccess. Back presses move through the screen using viewModel.questionIndex.
 */
package hammer.system.onsport.screens.polls.prireLia

import android.app.Application
import android.os.Bundle
import android.view.Menu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.balance.ViewModelFactory
import com.nfg.fizkult.R
import app.binding.ActionCardListBinding
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.PollInfoRequestObject
import notifications.ResultDispatcher
import app.observers.BaseToolbarActivity
import app.observers.ObserverCallback
import prirelia.ActionCardViewModel
import prirelia.AnswerAdapter
import prirelia.PollInfoType
import prirelia.PrireLiaObserver
import prirelia.QuestionsLoadCallback

class PrireLiaActivity : BaseToolbarActivity() {

    lateinit var viewModel: ActionCardViewModel
    lateinit var binding: ActionCardListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poll_quest)
        binding.lifecycleOwner = this

        // ViewModelProvider returns the same view model for this activity across configuration
        // changes, so poll state survives rotation.
        viewModel = ViewModelProvider(this, ViewModelFactory(application, 20)).get(ActionCardViewModel::class.java)
        binding.setViewModel(viewModel)
        bindViewModel(viewModel)

        setupToolbar(true)
        // Without a pollId no request is queued and the view model keeps its initial state.
        intent?.also { intent ->
            intent.getStringExtra("pollId")?.let { pollId ->
                viewModel.pollId = pollId

                viewModel.isLoading.set(true)

                App.requestQueue.add(ApiRequest(
                    viewModel.getApplication<Application>(),
                    RequestType.PollInfo,
                    PollInfoType().type,
                    PollInfoRequestObject(pollId),
                    QuestionsLoadCallback(viewModel, 1),
                    viewModel.refreshCallback
                ))

            }
        }


        with(binding.itemList) {
            layoutManager = LinearLayoutManager(binding.root.context)

        }

        val answerAdapter = AnswerAdapter(viewModel)

        binding.itemList.adapter = answerAdapter

        // Observers are tied to this activity's lifecycle, so they get updates only while it is
        // started and are removed when it is destroyed.
        viewModel.items.observe(this, ObserverCallback(this, answerAdapter, 1))

        viewModel.showIntro.observe(this, PrireLiaObserver(this, 0))

        viewModel.finished.observe(this, ResultDispatcher(6, this))

        viewModel.submitSuccess.observe(this, PrireLiaObserver(this, 1))

    }

    companion object {
        /**
         * Index of the first question; back from it returns to the intro page.
         */
        const val defaultIndex = 0
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        setTitle(R.string.poll_quest_navigation_bar_title)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Back never calls super. For example, at index 2 it shows question 1. At index 0 it sets -1
     * and shows the intro. At -1 it sets submitSuccess to true instead of closing the activity
     * directly.
     */
    override fun onBackPressed() {
        val index = viewModel.questionIndex
        // -1 means the intro page is shown instead of a question
        if (index != -1) {
            if (index == defaultIndex) {
                viewModel.questionIndex = -1
                viewModel.showIntro.value = true
            } else {
                viewModel.showQuestion(index - 1)
            }
        } else {
            viewModel.submitSuccess.value = true
        }
    }
}
