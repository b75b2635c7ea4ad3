/*
 * Shows the details of one gym that arrives as a JSON string extra: a swipeable photo pager with a
 * page indicator, and a list of service groups, each drawn as a stack of ActionCard rows. onCreate
 * builds GymDetailViewModel from that JSON, binds it to the layout and attaches observers to its
 * gym, navigation and mapUri LiveData. The two adapters are fields created with empty lists, so
 * their contents come from outside onCreate. GymPhotoBinder loads each photo with Glide and swaps
 * placeholder views on success or failure. showDialPhoneDialog asks for confirmation before
 * placing a call.
 */
package hammer.system.onsport.screens.gym

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.nfg.fizkult.R
import app.binding.ActionCardsPagerBinding
import app.dialog.CommonDialog
import app.listitems.ClickHandler2
import app.model.GymAdditionalInfo
import app.observers.BaseToolbarActivity
import app.observers.ObserverDispatcher
import app.ui.common.ItemAdapter
import app.ui.items.ClickHandler
import app.viewmodel3.ViewModelFactory
import gymdetail.GymDetailObserver
import gym.GymDetailViewModel
import systems.belsalio.chats_core.utils.convertDpToPixels
import hammer.system.onsport.widgets.ActionCard

class ActivityDetailedGym : BaseToolbarActivity() {
    companion object {
        const val CODE = 0
        const val REQUEST_CODE = 0
    }


    lateinit var viewModel: GymDetailViewModel
    lateinit var binding: ActionCardsPagerBinding


    val photosAdapter = ItemAdapter(ArrayList<Any>(), R.layout.item_gym_photo, GymPhotoBinder())

    val servicesAdapter = ItemAdapter(ArrayList<Any>(), R.layout.item_gym_services, object : ItemAdapter.ItemCallbacks {

        override fun onBind(
            itemView: View,
            itemObject: Any,
            position: Int,
            adapter: ItemAdapter,
        ) {
            // Every item in this adapter must be a GymAdditionalInfo, or the cast throws
            // ClassCastException.
            val item = itemObject as GymAdditionalInfo
            itemView.findViewById<TextView>(R.id.tvServiceTitle).text = item.typeName

            // Recycled item views still hold the cards from their previous binding, so they are
            // cleared first; otherwise cards would pile up on each rebind.
            itemView.findViewById<LinearLayout>(R.id.cardLayout).removeAllViews()
            item.typeDescription.forEachIndexed { index, serviceType ->
                val actionCard = ActionCard(itemView.context)
                // The background depends on position so the stack reads as one rounded block: one
                // entry is fully rounded, and with three entries index 0 gets the rounded top,
                // index 1 flat white and index 2 the rounded bottom; with two entries there is
                // only a top and a bottom.
                if (item.typeDescription.size == 1) {
                    actionCard.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_rounded16_2)
                } else if (index == 0) {
                    actionCard.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_rounded16_top)
                } else if (index != item.typeDescription.lastIndex) {
                    actionCard.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                } else {
                    actionCard.background = ContextCompat.getDrawable(itemView.context, R.drawable.background_rounded16_bottom)
                }
                actionCard.iconRight.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_info_2))
                actionCard.iconRight.visibility = View.VISIBLE
                actionCard.bottomSeparator.visibility = View.GONE
                // Bottom separators stay hidden and a top separator shows on every card but the
                // first, so each boundary between cards gets exactly one line.
                actionCard.topSeparator.visibility = if (index != 0) View.VISIBLE else View.GONE
                actionCard.title.text = serviceType.name
                actionCard.setOnClickListener(
                    ClickHandler(6, serviceType, this@ActivityDetailedGym)
                )
                itemView.findViewById<LinearLayout>(R.id.cardLayout).addView(actionCard)
            }
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lay out behind the status bar; dark status bar icons outside night mode
        window.decorView.systemUiVisibility = if (resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gym)
        // Needed so LiveData used in the layout's binding expressions updates the views.
        binding.lifecycleOwner = this

        setupToolbar(true)

        val gymJsonString = intent.getStringExtra("gymJsonString")
        if (gymJsonString != null) {
            val factory = ViewModelFactory(application, gymJsonString, 1)
            // ViewModelProvider keeps the view model across configuration changes, so the factory
            // runs only when no instance exists yet.
            viewModel = ViewModelProvider(this, factory).get(GymDetailViewModel::class.java)
            bindViewModel(viewModel)

            binding.setViewModel(viewModel)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = servicesAdapter
            // The list does not take nested scroll gestures itself.
            binding.recyclerView.isNestedScrollingEnabled = false

            binding.vpPhotos.adapter = photosAdapter

            // Page indicator options
            binding.indicator.apply {
                setSliderColor(ContextCompat.getColor(context, R.color.white60), ContextCompat.getColor(context, R.color.white))
                setSliderHeight(context.convertDpToPixels(3f))
                // Linked after the pager's adapter is set, so the indicator can read the page
                // count.
                setupWithViewPager(binding.vpPhotos)
            }

            // gym and mapUri share GymDetailObserver and are told apart by the second argument, 0
            // and 1.
            viewModel.gym.observe(this, GymDetailObserver(this, 0))
            viewModel.navigation.observe(this, ObserverDispatcher(20, this))
            viewModel.mapUri.observe(this, GymDetailObserver(this, 1))
        }
        // Registered outside the null check, so the top section responds even when the JSON extra
        // is absent and viewModel was never initialized.
        binding.topSection.setOnClickListener(
            ClickHandler2(20, this)
        )
    }

    class GymPhotoBinder : ItemAdapter.ItemCallbacks {
        override fun onBind(
            itemView: View,
            itemObject: Any,
            position: Int,
            adapter: ItemAdapter,
        ) {
            // Each item's string form is the Glide model; the listener updates the same item view.
            Glide.with(itemView.context)
                .load(itemObject.toString()).listener(PhotoLoadListener(itemView))
                .into(itemView.findViewById<ShapeableImageView>(R.id.photoBase))
        }

        class PhotoLoadListener(val view: View) : RequestListener<Drawable> {


            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean,
            ): Boolean {
                val drawable = resource
                view.findViewById<FrameLayout>(R.id.backgroundPink).visibility = View.GONE
                view.findViewById<ImageView>(R.id.ivStandard).visibility = View.GONE
                view.findViewById<ShapeableImageView>(R.id.photoBase).setImageDrawable(drawable)
                // Returning true tells Glide the result is handled, so Glide will not set the
                // drawable on the target; that is why it is set by hand just above.
                return true
            }

            override fun onLoadFailed(
                exception: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean,
            ): Boolean {
                view.findViewById<FrameLayout>(R.id.backgroundPink).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.ivStandard).visibility = View.VISIBLE
                // Returning false leaves Glide's normal failure handling in place once the
                // placeholders are shown again.
                return false
            }

        }
    }

    /**
     * Silences the lint check for the CALL_PHONE permission that ACTION_CALL needs.
     */
    @SuppressLint("MissingPermission")
    fun showDialPhoneDialog(phone: String) {
        val dialog = CommonDialog("Набрать номер $phone?", null, true, null, 10)
        dialog.positiveListener = View.OnClickListener {
            dialog.dismiss()
            // ACTION_CALL dials straight away without the system dialer's confirmation, so this
            // dialog is the only prompt before the call.
            startActivity(Intent(Intent.ACTION_CALL, "tel:$phone".toUri()))
        }
        dialog.show(supportFragmentManager, "DialPhoneDialog")
    }
}
