/*
 * Shows a pull-to-refresh list of games, where the adapter's onBind fills each row with a photo,
 * title, place, description, date range and registration state. onCreateView inflates the layout
 * and gets a fragment-scoped GameListViewModel. It then observes that model's games and
 * selectedGame data, hooks up the refresh listener and registers a local broadcast receiver.
 * Tapping a row writes the game into viewModel.selectedGame, and the selectedGame observer set up
 * in onCreateView reacts to that change. The receiver stays registered from onCreateView until
 * onDestroy, and it reloads the games whenever a "registrationSuccess" broadcast arrives.
 */
package app.games

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.balance.ViewModelFactory
import app.binding.RefreshListBinding
import app.callbacks.CallbackRouter
import app.model.Game
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import app.ui.common.ItemAdapter
import app.ui.items.ClickHandler
import account.ChangeObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.nfg.fizkult.R
import com.stfalcon.chatkit.messages.f_2
import hammer.system.onsport.widgets.ActionCard

class GameListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; the adapter callbacks and the broadcast receiver both read it, so
     * neither may run before onCreateView has set it.
     */
    lateinit var viewModel: GameListViewModel
    lateinit var binding: RefreshListBinding

    /**
     * Starts empty and binds rows from R.layout.item_game; both callbacks cast obj to Game, so any
     * other item type in the list throws ClassCastException.
     */
    @JvmField val gameAdapter = ItemAdapter(
        ArrayList<Any>(),
        R.layout.item_game,
        object : ItemAdapter.ItemCallbacks {
            override fun onItemClick(
                item: View,
                obj: Any,
                position: Int,
                adapter: ItemAdapter
            ) {
                val game = obj as Game
                // Only records the choice; what follows depends on the selectedGame observer
                // registered in onCreateView.
                viewModel.selectedGame.value = game
            }

            override fun onBind(
                item: View,
                obj: Any,
                position: Int,
                adapter: ItemAdapter
            ) {
                val game = obj as Game

                // Both listener methods return true, which tells Glide the event is handled, so
                // Glide does not set the image on the target itself. onResourceReady therefore
                // sets the drawable by hand and hides the placeholder frame, while a failed load
                // shows that frame instead.
                Glide.with(item)
                    .load(game.urlPhoto)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            item.findViewById<FrameLayout>(R.id.flEmpty).visibility = View.GONE
                            item.findViewById<ImageView>(R.id.image).setImageDrawable(resource)
                            return true
                        }
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            item.findViewById<FrameLayout>(R.id.flEmpty).visibility = View.VISIBLE
                            return true
                        }
                    })
                    .into(item.findViewById<ImageView>(R.id.image))

                item.findViewById<TextView>(R.id.tvTitle).text = game.name

                // Each field below is set in both its present and absent branch, so a view bound
                // again for another game keeps nothing from the previous one. A null place and an
                // empty place both hide the location card together with its separator.
                val place = game.eventPlace
                if (place.isNullOrEmpty()) {
                    item.findViewById<ActionCard>(R.id.acLocation).visibility = View.GONE
                    item.findViewById<View>(R.id.separator).visibility = View.GONE
                }
                else {
                    item.findViewById<View>(R.id.separator).visibility = View.VISIBLE
                    item.findViewById<ActionCard>(R.id.acLocation).visibility = View.VISIBLE
                    item.findViewById<ActionCard>(R.id.acLocation).valueText = place
                }

                val desc = game.description
                if (desc.isNullOrEmpty()) {
                    item.findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
                }
                else {
                    item.findViewById<TextView>(R.id.tvDescription).visibility = View.VISIBLE
                    item.findViewById<TextView>(R.id.tvDescription).text = desc
                }

                val date = game.eventDate
                // With both start and end times, one line shows the start with day, month and time
                // and only the hour of the end, joined by " - ". If either time is null, it falls
                // back to the date's day and month. With no eventDate the card is hidden even when
                // times are set.
                if (date != null) {
                    item.findViewById<ActionCard>(R.id.acDate).visibility = View.VISIBLE
                    val startTime = game.eventStartTime
                    val endTime = game.eventEndTime
                    if (startTime != null && endTime != null) {
                        val startStr = startTime.format2("d MMMM H:mm")
                        val endStr = endTime.format2("H:mm")

                        val valueText = "$startStr - $endStr"
                        item.findViewById<ActionCard>(R.id.acDate).valueText = valueText
                    }
                    else {
                        item.findViewById<ActionCard>(R.id.acDate).valueText = date.format2("d MMMM")
                    }
                }
                else {
                    item.findViewById<ActionCard>(R.id.acDate).visibility = View.GONE
                }

                val isRegistered = game.registered
                // registered is nullable: only true shows the registered button, while both false
                // and null show the details button.
                if (isRegistered == true) {
                    item.findViewById<MaterialButton>(R.id.btnRegistered).visibility = View.VISIBLE
                    item.findViewById<MaterialButton>(R.id.btnDetails).visibility = View.GONE
                }
                else {
                    item.findViewById<MaterialButton>(R.id.btnRegistered).visibility = View.GONE
                    item.findViewById<MaterialButton>(R.id.btnDetails).visibility = View.VISIBLE
                }

                // Listeners go on both buttons at every bind, even the hidden one, and capture
                // this game so a rebound view acts on its current game.
                item.findViewById<MaterialButton>(R.id.btnRegistered)
                    .setOnClickListener(f_2(9, this@GameListFragment, game))
                item.findViewById<MaterialButton>(R.id.btnDetails)
                    .setOnClickListener(ClickHandler(4, this@GameListFragment, game))
            }
        }
    )

    /**
     * Receives only in-process broadcasts sent through LocalBroadcastManager with the action
     * "registrationSuccess"; it is registered in onCreateView and unregistered in onDestroy.
     */
    private val registrationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent is ignored; any non-null one calls loadGames(true), so the loading
            // state is shown during the reload.
            if (intent != null) {
                // Reload the list after a successful registration
                viewModel.loadGames(true)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needed for the framework to call onCreateOptionsMenu, which is where the screen title is
        // set.
        super.setHasOptionsMenu(true)
        val layout = R.layout.fragment_game_list
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        // Lets LiveData bound inside the layout update the views.
        binding.lifecycleOwner = this

        val application = requireNotNull(this.activity).application
        val factory = ViewModelFactory(application, 10)
        val clazz = GameListViewModel::class.java
        // Scoped to this fragment, so a recreated view gets the same view model and its init load
        // does not run a second time.
        viewModel = ViewModelProvider(this, factory).get(clazz)
        binding.setViewModel(viewModel)

        observeViewModel(viewModel)

        // Tied to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // even if the fragment itself lives on.
        viewModel.games.observe(viewLifecycleOwner, ObserverDispatcher(19, this))
        viewModel.selectedGame.observe(viewLifecycleOwner, ChangeObserver(14, this))

        binding.refreshLayout.setOnRefreshListener(CallbackRouter(3, this))

        val localBroadcastManager = LocalBroadcastManager.getInstance(binding.root.context)
        val intentFilter = IntentFilter("registrationSuccess")
        localBroadcastManager.registerReceiver(registrationReceiver, intentFilter)

        return (binding.root)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        val parent = getActivity()
        // The menu is left unchanged; this hook only sets the activity title and skips it when the
        // fragment has no activity.
        if (parent != null) {
            parent.setTitle(getString(R.string.game_list_navigation_bar_title))
        }
    }

    override fun onDestroy() {
        // Reads binding, so onCreateView must have run before onDestroy; pairs with the
        // registration in onCreateView so the receiver does not outlive the fragment.
        LocalBroadcastManager.getInstance(binding.root.context)
            .unregisterReceiver(registrationReceiver)
        super.onDestroy()
    }

    companion object {
        const val ZERO_CODE = 0
    }

}
