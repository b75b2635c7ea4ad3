/*
 * Shows one game's details, passed in as the JSON string argument "gameData". onCreateView decodes
 * that JSON with gson into a Game, stores it in the GymPickerViewModel's gymInfo, and derives the
 * view model's subtitle (age range), footer (registration time), title (event date and times) and
 * loading flag from it. The layout and several observers then read those LiveData values. A
 * category picker reports back through onActivityResult, which changes selectedCategory.
 * loadingCallback is added in onCreateView and removed in onDestroyView, so those two calls must
 * stay paired.
 */
package app.gamedetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.balance.history.ViewModelFactory
import app.listitems.ClickHandler
import app.model.Game
import app.observers.BaseFragment
import app.observers.FragmentContract
import account.ChangeObserver
import com.nfg.fizkult.R
import app.binding.DetailCardBinding
import hammer.system.onsport.network.gson
import app.ui.common.getUidList

class GameDetailsFragment : BaseFragment(), FragmentContract {
    /**
     * Only results that carry this request code are handled in onActivityResult; any other code is
     * ignored.
     */
    @JvmField val requestCode = 551

    /**
     * Only the first returned uid is used. If gymInfo is unset or has no category with that uid,
     * selectedCategory keeps its previous value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val uidList = data.getUidList()
            if (uidList != null) {
                val uid = uidList.firstOrNull()
                if (uid != null) {
                    // Select the category whose uid came back from the picker
                    val args = viewModel.gymInfo.value?.categories?.firstOrNull {
                        it?.uid == uid
                    }
                    if (args != null) {
                        viewModel.selectedCategory.value = args
                    }
                }
            }
        }
    }

    lateinit var binding: DetailCardBinding
    lateinit var viewModel: GymPickerViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_game_details,
            container,
            false
        )
        // With a lifecycle owner set, LiveData expressions in the bound layout update when their
        // values change.
        binding.lifecycleOwner = this
        val application = requireNotNull(this.activity).application
        val factory = ViewModelFactory(application, 10)
        // The view model is scoped to this fragment, so it outlives view recreation while the
        // fragment lives.
        viewModel = ViewModelProvider(this, factory)
            .get(GymPickerViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        binding.imageView.setOnClickListener(ClickHandler(14, this))
        // Nothing below runs when the argument is missing or gson yields null, and the view model
        // fields keep their defaults.
        arguments?.getString("gameData")?.let { r ->
            gson.fromJson(
                r,
                Game::class.java
            )?.let { q ->
                viewModel.gymInfo.value = q
                // a is the largest ageMin over all categories, skipping null categories and null
                // values, or null if none remain.
                val a = q.categories?.mapNotNull { fileChooserParams ->
                    fileChooserParams?.ageMin
                }?.maxOrNull()
                // b is the largest ageMax under the same rules, taken independently of a.
                val b = q.categories?.mapNotNull { rangeTimeBuffer ->
                    rangeTimeBuffer?.ageMax
                }?.maxOrNull()
                // Age label: "a+", "a" or "a-b"
                val c = when {
                    // Example: mins {6, 12} and maxes {0, 0} give a=12, b=0, so "12+". Mins {6, 8}
                    // and maxes {10, 14} give "8-14". Min 10 and max 10 give "10".
                    b == null -> ""
                    b == defaultValue -> "$a+"
                    b == a -> a.toString()
                    else -> {
                        "$a-${b}"
                    }
                }
                viewModel.subtitle.value = c
                // Registration window: start and end give "start-end", start alone gives the
                // start, and an end without a start gives "-end".
                viewModel.footer.value = run {
                    val a = q.regStartTime?.format2("H:mm") ?: ""
                    q.regEndTime?.let { r ->
                        "$a-${r.format2("H:mm")}"
                    } ?: a
                }
                // The event date is followed by the start time after a space, and then " - " and
                // the end time when each is present.
                viewModel.title.value = run {
                    val a =
                        q.eventDate?.format2("dd MMMM, EE") ?: ""
                    val b = q.eventStartTime?.let { r ->
                        "$a ${r.format2("H:mm")}"
                    } ?: a
                    q.eventEndTime?.let { r ->
                        "$b - ${r.format2("H:mm")}"
                    } ?: b
                }
                // True when at least one category has registrationIsAvailable set to true; false
                // when categories is null or empty.
                viewModel.loading.value =
                        q.categories?.any { fileChooserParams ->
                            fileChooserParams?.registrationIsAvailable == true
                        } ?: false
            }
        }


        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are not
        // duplicated on re-creation.
        viewModel.pickerResult.observe(viewLifecycleOwner,
            GymPickerObserver(this, 0))
        viewModel.pickerError.observe(viewLifecycleOwner,
            ChangeObserver(13, this))
        viewModel.gymInfo.observe(viewLifecycleOwner,
            GymPickerObserver(this, 1))
        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)
        return binding.root
    }


    override fun onDestroyView() {
        // Removing the callback here stops it from outliving the view it was added for in
        // onCreateView.
        viewModel.isLoading.removeOnPropertyChangedCallback(loadingCallback)
        super.onDestroyView()
    }

    companion object {
        /**
         * An ageMax of 0 is treated as "no upper limit" when building the age label.
         */
        private const val defaultValue: Int = 0
    }
}
