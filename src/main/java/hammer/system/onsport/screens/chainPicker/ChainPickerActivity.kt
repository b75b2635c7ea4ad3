/*
 * Lists chains in a RecyclerView and registers the device for the chain the user taps, through
 * OnboardingViewModel. Before switching to a chain whose holding differs from the stored one, it
 * asks for confirmation in a CommonDialog. The view model comes from a factory and feeds the list
 * through ObserverDispatcher. saveDone and errorMessage are handled by ChainPickerObserver, and
 * leaving the screen by back or up sets RESULT_CANCELED.
 */
package hammer.system.onsport.screens.chainPicker

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.observers.BaseToolbarActivity
import app.observers.ObserverDispatcher
import app.binding.AbstractProgressBinding
import com.nfg.fizkult.R
import app.ui.common.ItemAdapter
import app.dialog.CommonDialog
import app.listitems.ClickHandler2
import app.model.Chain
import setup.ChainPickerObserver
import setup.DialogClickListener
import setup.OnboardingViewModel
import app.balance.history.ViewModelFactory

class ChainPickerActivity : BaseToolbarActivity() {
    lateinit var viewModel: OnboardingViewModel
    lateinit var binding: AbstractProgressBinding
    /**
     * Starts empty, and the chains observer fills it. onBind styles each row from its position and
     * the adapter's size.
     */
    @JvmField val adapter = ItemAdapter(
        arrayListOf<Chain>(),
        R.layout.item_simple_data_picker,
        object : ItemAdapter.ItemCallbacks {
            override fun onBind(v: View, item: Any, position: Int, adapter: ItemAdapter) {
                val hold = item as Chain
                // Rows are recycled, so the separator is reset on every bind; only the first row
                // shows it.
                v.findViewById<View>(R.id.separatorTop).isVisible = false

                if (position == 0) {
                    v.findViewById<View>(R.id.separatorTop).isVisible = true
                }

                v.findViewById<TextView>(R.id.title).text = hold.name
                // Sets the tick to GONE; enabled chains below switch it to INVISIBLE, which keeps
                // its space but still shows nothing.
                v.findViewById<ImageView>(R.id.imgSelected).isVisible = false
                // A single item is fully rounded; otherwise the first row gets top corners, the
                // last row bottom corners and middle rows plain white. With three items, positions
                // 0, 1 and 2 get top, white and bottom. The size check comes first, so a lone row
                // at position 0 is not treated as top-only.
                v.setBackgroundResource(
                    when {
                        adapter.items.size == 1 -> R.drawable.background_rounded16
                        position == 0 -> R.drawable.background_rounded16_top
                        adapter.items.size - 1 == position -> R.drawable.background_rounded16_bottom
                        else -> R.color.white_full
                    }
                )

                if (hold.enabled) {
                    v.findViewById<ImageView>(R.id.imgSelected).isInvisible = true
                }
            }

            // The dialog appears only when the tapped chain is not enabled, a chain is already
            // stored and their holding codes differ. Otherwise, including a first pick or a chain
            // in the same holding, the device is registered at once.
            override fun onItemClick(v: View, item: Any, position: Int, adapter: ItemAdapter) {
                val hold = item as Chain

                val currentHolding = Chain.ChainStore.loadChain(this@ChainPickerActivity)

                // confirmation only shown if changing brand
                if (!hold.enabled && currentHolding != null && hold.holdingCode != currentHolding.holdingCode) {
                    val dialog = CommonDialog(
                        getString(R.string.select_city_change_city_alert_body),
                        getString(R.string.select_city_change_city_alert_title),
                        true, null, 8)
                    dialog.positiveListener =
                        DialogClickListener(
                            dialog,
                            adapter,
                            this@ChainPickerActivity,
                            hold,
                            0
                        )
                    dialog.show(supportFragmentManager, "warningDialog")
                } else {
                    viewModel.registerDevice(hold)
                }
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_chain_select
        )
        binding = viewDataBinding as AbstractProgressBinding

        setTitle(R.string.select_city_navigation_bar_title)

        // The factory comes from app.balance.history and takes the argument 3.
        val factory = ViewModelFactory(application, 3)
        viewModel = ViewModelProvider(this, factory).get(OnboardingViewModel::class.java)

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // Only whether the extra exists matters; its value is never read.
        if (intent != null && intent.hasExtra("hideBackButton")) {
            val actionBar = supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(false)
        }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        // Nested scrolling is turned off for the list.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        viewModel.chains.observe(this, ObserverDispatcher(8, this))
        // ChainPickerObserver selector 0 handles saveDone and selector 1 handles errorMessage.
        viewModel.saveDone.observe(this, ChainPickerObserver(this, 0))
        // The title text gets a ClickHandler2 built with selector 13.
        binding.titleText.setOnClickListener(ClickHandler2(13, this))

        viewModel.errorMessage.observe(this, ChainPickerObserver(this, 1))
    }

    /**
     * Sets RESULT_CANCELED as the result, after the default back handling in super.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Up navigation goes through onBackPressed, so back and up set the same result; other items go
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }
}
