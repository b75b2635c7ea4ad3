/*
 * Lets the user pick one or more gyms from a searchable list, with the training format and room
 * type from the intent extras passed to the view model factory. onCreate sets the selection limit,
 * restores preselected IDs from a JSON array extra and wires the observers. SearchQueryListener
 * filters viewModel.gyms on submit, sorts the result and hands it to the adapter. confirmSelection
 * returns the chosen gyms as JSON, and back navigation can be blocked until a selection exists.
 */
package hammer.system.onsport.screens.gymPicker

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R
import app.binding.SearchListBinding
import app.booking.visitdate.ViewModelFactory
import app.gym.picker.GymPickerObserver
import app.gym.picker.GymPickerViewModel
import app.gym.picker.SelectedGymsComparator
import app.listitems.ClickHandler2
import app.model.Gym
import app.model.RoomType
import app.model.TrainingFormat
import app.observers.BaseToolbarActivity
import app.observers.ObserverDispatcher
import hammer.system.onsport.network.gson
import util.PriceFormatter
import java.util.ArrayList
import java.util.Locale

class GymPickerActivity : BaseToolbarActivity() {
    companion object {
        const val CODE = 0
        const val REQUEST_CODE = 0
    }


    lateinit var viewModel: GymPickerViewModel
    lateinit var binding: SearchListBinding

    /**
     * Set only in onCreate from the preselected IDs in the intent, so gyms picked later do not
     * change it.
     */
    private var hasSelection = false

    private val queryListener = SearchQueryListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gym_picker)
        binding.backIcon.setOnClickListener { finish() }
        // search_src_text is the SearchView's inner EditText; the safe call skips the hint colour
        // if it is not found.
        binding.searchBar.findViewById<EditText>(R.id.search_src_text)?.setHintTextColor(resources.getColor(R.color.text_caption))
        binding.lifecycleOwner = this
        setTitle(R.string.gym_picker_navigation_bar_title)

        // The as? cast yields null when the extra is absent or of another type.
        val trainingFormat = intent?.getSerializableExtra("gym_type") as? TrainingFormat
        val roomType = intent?.getSerializableExtra("room_type") as? RoomType

        val factory = ViewModelFactory(application, trainingFormat, roomType)
        viewModel = ViewModelProvider(this, factory).get(GymPickerViewModel::class.java)
        bindViewModel(viewModel)

        viewModel.maxSelection = intent.getIntExtra("selection_limit", 1)
        // A limit of 1 hides the confirm button; larger limits need it to finish.
        binding.tvChoose.visibility = if (viewModel.maxSelection == 1) View.GONE else View.VISIBLE
        binding.tvChoose.setOnClickListener(ClickHandler2(21, this))

        val selectionPlainText = intent.getStringExtra("selected_gyms_ids")
        val selectionListToken = (object : TypeToken<ArrayList<String>>() {})

        // Gson returns null for a null string, so a missing extra gives null; malformed JSON
        // throws.
        val listOfIds: java.util.ArrayList<String>? = gson.fromJson(selectionPlainText, selectionListToken.type)
        // "[]" leaves this false, and ["a1"] makes it true.
        hasSelection = !(listOfIds == null || listOfIds.isEmpty())

        if (listOfIds != null) {
            // A list holding any null entry, such as "[null]", is dropped whole, though
            // hasSelection is already true.
            if (!(listOfIds as List<String?>).contains(null)) {
                viewModel.selectedIds = listOfIds
                viewModel.adapter.notifyDataSetChanged()
            }
        }
        binding.viewModel = viewModel
        binding.itemList.layoutManager = LinearLayoutManager(this)


        viewModel.adapterLiveData.observe(this, GymPickerObserver(this, 0))
        viewModel.errorMessage.observe(this, ObserverDispatcher(21, this))
        viewModel.singleSelectDone.observe(this, GymPickerObserver(this, 1))

        binding.searchBar.setOnQueryTextListener(queryListener)
    }

    fun confirmSelection() {
        // With nothing selected, the call does nothing and the screen stays open.
        if (!viewModel.selectedGyms.isEmpty()) {
            val data = Intent()
            data.putExtra("selected_gyms_data", PriceFormatter.toJson(viewModel.selectedGyms))
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onBackPressed() {
        // Returning without calling super keeps the activity open.
        if (intent.getBooleanExtra("pick_required", false) && !hasSelection) {
            return
        }

        super.onBackPressed()
        setResult(RESULT_CANCELED)
    }

    internal inner class SearchQueryListener : SearchView.OnQueryTextListener {

        /**
         * Typing does not filter; the list changes on submit, or is restored when the text is cleared.
         */
        override fun onQueryTextChange(newText: String?): Boolean {
            // Clearing the text runs a submit with empty input, which restores the full list.
            if (TextUtils.isEmpty(newText)) {
                onQueryTextSubmit(newText)
            }
            return true
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            val viewModel = this@GymPickerActivity.viewModel
            if (query != null && !TextUtils.isEmpty(query)) {
                // Locale.ROOT makes the case-insensitive match the same on every device locale.
                val lowerQuery = query.lowercase(Locale.ROOT)

                val dataset = viewModel.gyms
                val filteredList = ArrayList<Gym>()

                for (gym in dataset) {

                    // Each continue adds a gym at most once: for query "12", a gym named "Central"
                    // with address "Street 12" is added on the address and its uid is not checked.
                    if (gym.name.lowercase(Locale.ROOT).contains(lowerQuery, false)) {
                        filteredList.add(gym)
                        continue
                    }
                    // Search by address
                    val address = gym.address
                    if (address != null && address.lowercase(Locale.ROOT).contains(lowerQuery, false)) {
                        filteredList.add(gym)
                        continue
                    }
                    // Search by id
                    if (gym.uid.lowercase(Locale.ROOT).contains(lowerQuery, false)) {
                        filteredList.add(gym)
                    }
                }

                viewModel.filteredGyms = filteredList

            } else {
                // This assigns the same list object, so the sort below also reorders
                // viewModel.gyms.
                viewModel.filteredGyms = viewModel.gyms
            }

            // Sort the filtered gyms
            val list = viewModel.filteredGyms
            // Lists of zero or one gym skip sorting.
            if (list.size > 1) {
                list.sortWith(SelectedGymsComparator<Gym>(viewModel))
            }
            viewModel.adapter.setItems(viewModel.filteredGyms)

            return true
        }
    }
}
