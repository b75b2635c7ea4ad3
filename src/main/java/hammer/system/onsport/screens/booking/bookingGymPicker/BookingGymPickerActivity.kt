/*
 * Lists gyms in a RecyclerView and lets the user filter them by name from the toolbar search view.
 * Gyms come from GymListViewModel, which onCreate observes along with its error message. The
 * filter reads that list and pushes the matches into the adapter. Tapping a row returns the gym
 * serialized as JSON under the extra "selected_gym" with RESULT_OK and closes the screen; the back
 * key sets RESULT_CANCELED instead.
 */
package hammer.system.onsport.screens.booking.bookingGymPicker

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import account.ChangeObserver
import app.balance.ViewModelFactory
import app.binding.ListScreenBinding
import app.gyms.GymListViewModel
import app.listitems.ClickHandler2
import app.model.Gym
import app.observers.BaseToolbarActivity
import app.observers.ObserverDispatcher
import app.ui.common.ItemAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.nfg.fizkult.R
import util.PriceFormatter

class BookingGymPickerActivity : BaseToolbarActivity() {
    companion object {
        const val CODE = 0
        const val REQUEST_CODE = 0
        const val DEFAULT_FLAG = 0
    }

    /**
     * Filters by a case-insensitive substring of the gym name, so "fit" matches "FitZone". An
     * empty query matches every gym and therefore restores the full list.
     */
    inner class SearchQueryListener : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(text: String?): Boolean {
            if (text == null) return true

            var data: ArrayList<Gym> = ArrayList()
            // If the gym list has not loaded yet, the adapter is left unchanged.
            viewModel.gyms.value?.let { gyms ->
                for (gym in gyms) {
                    if (gym.name.contains(text, true)) {
                        data.add(gym)
                    }
                }
                data = ArrayList(data)
                adapter.setItems(data)
            }

            return true
        }

        /**
         * Restores the full list when the text is cleared; otherwise returns true without filtering.
         */
        override fun onQueryTextChange(text: String?): Boolean {
            if (text != null && text.isEmpty()) onQueryTextSubmit(text)
            return true
        }

    }

    private lateinit var binding: ListScreenBinding
    lateinit var viewModel: GymListViewModel
    private val searchListener = SearchQueryListener()

    val adapter: ItemAdapter = ItemAdapter(arrayListOf<Gym>(), R.layout.item_gym, object : ItemAdapter.ItemCallbacks {

        // The result carries the whole gym as JSON, so the caller must parse it back from
        // "selected_gym".
        override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            val gym = item as Gym

            val intent = Intent()
            intent.putExtra("selected_gym", PriceFormatter.toJson(gym))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Rows are recycled, so each optional field sets its visibility in both branches;
        // otherwise a row could keep showing a previous gym's address or state.
        override fun onBind(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            val city = item as Gym
            view.findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(ContextCompat.getColor(view.context, R.color.backgroundMain))
            // If the photo fails to load, the image shows a solid red drawable.
            val requestOptions = RequestOptions().error(ColorDrawable(ContextCompat.getColor(view.context, R.color.red)))

            view.findViewById<View>(R.id.separator).setBackgroundColor(ContextCompat.getColor(view.context, R.color.backgroundMain))
            Glide.with(view).load(city.photo).apply(requestOptions).into(view.findViewById<ImageView>(R.id.imgClub))
            view.findViewById<TextView>(R.id.tvName).text = city.name
            // A blank address hides the text but keeps its space (INVISIBLE), while an empty state
            // below collapses it (GONE). A whitespace-only state is still shown, because only null
            // or empty counts as missing there.
            if (city.address.isNullOrBlank()) {
                view.findViewById<TextView>(R.id.tvAddress).visibility = View.INVISIBLE
            } else {
                view.findViewById<TextView>(R.id.tvAddress).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvAddress).text = city.address
            }

            if (city.state.isNullOrEmpty()) {
                view.findViewById<TextView>(R.id.tvState).visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.tvState).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvState).text = city.state
            }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_gym_picker) as ListScreenBinding
        binding.backButton.setOnClickListener(ClickHandler2(10, this))

        viewModel = ViewModelProvider(this, ViewModelFactory(this.application, 2)).get(GymListViewModel::class.java)
        binding.lifecycleOwner = this

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.gyms.observe(this, ChangeObserver(1, this))
        viewModel.errorMessage.observe(this, ObserverDispatcher(3, this))

        // toolbar setup
        val searchItem = binding.toolbar.menu.findItem(R.id.search)
        (searchItem.actionView as SearchView).setOnQueryTextListener(searchListener)
    }

    /**
     * Backing out never puts "selected_gym", so a cancel also differs from a pick by that extra
     * being absent.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        setResult(Activity.RESULT_CANCELED)
    }
}
