/*
 * Lists rent periods read from the "numbers_data" JSON extra and returns the tapped one to the
 * caller. The adapter is created with an empty list when the activity is constructed and is filled
 * in onCreate once the JSON is parsed. Its click callback sets the result and finishes, so a
 * single tap ends the screen.
 */
package hammer.system.onsport.screens.lockers.lockerRent.lockerNumberPicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding
import app.listitems.ClickHandler
import app.model.StorageType
import app.model.TaldeNor
import app.observers.BaseToolbarActivity
import app.ui.common.ItemAdapter
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import util.PriceFormatter

/**
 * Picks the rent period of a locker or safe: "numbers_data" holds the prices of the locker rent
 * screen, and the tapped one goes back as "selectedNumber" (JSON) with RESULT_OK.
 */
class LockerNumberPickerActivity : BaseToolbarActivity() {

    private val adapter = ItemAdapter(ArrayList<TaldeNor>(), R.layout.item_picker_data, object : ItemAdapter.ItemCallbacks {
        override fun onBind(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            val price = item as TaldeNor
            // The row text joins only the non-null parts with ", ". A name with a price gives
            // "name, formatted price", a missing name leaves just the price, and both missing give
            // an empty row.
            view.findViewById<TextView>(R.id.textView).text = listOfNotNull(price.name,
                price.price?.let { PriceFormatter.formatPrice(it, this@LockerNumberPickerActivity, true) }).joinToString(", ")
        }

        override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            setResult(Activity.RESULT_OK, Intent().putExtra("selectedNumber", PriceFormatter.toJson(item)))
            finish()
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<RecyclerListBinding>(this, R.layout.fragment_number_picker)
        binding.icon.setOnClickListener(ClickHandler(18, this))
        // Any lockerType other than StorageType.safe, or no lockerType at all, gets the locker
        // title.
        binding.subtitleView.setText(if (intent.getSerializableExtra("lockerType") == StorageType.safe)
            R.string.locker_rent_navigation_bar_safe_title else R.string.locker_rent_navigation_bar_locker_title)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A missing "numbers_data" extra makes Gson return null, which becomes an empty list below
        // and shows the empty text.
        val prices: ArrayList<TaldeNor>? = gson.fromJson(intent.getStringExtra("numbers_data"),
            object : TypeToken<ArrayList<TaldeNor>>() {}.type)
        adapter.setItems(prices ?: ArrayList<TaldeNor>())
        // The empty text shows only when there are no prices.
        binding.titleView.setText(R.string.locker_rent_duration_row_title_empty)
        binding.titleView.visibility = if (prices.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
