/*
 * Shows a course screen with an ExoPlayer video view, a fullscreen toggle and an adapter for
 * course authors. The fragment gets a PickerViewModel from the default provider, binds it to the
 * layout and puts the Service2 it was built with into the view model's customers. Tapping an
 * author publishes it through searchResults. The fullscreen button moves playerView between
 * layoutContainer and a FullscreenDialog and forces landscape or portrait, with isFullScreen
 * recording which state is current. Playback is paused on pause, and the player is released when
 * the view is destroyed.
 */
package app.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.PlayerListBinding
import app.observers.CachedViewFragment
import app.ui.common.ItemAdapter
import app.ui.common.RoundedOutlineProvider
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.nfg.fizkult.R
import app.model.CourseAuthor
import app.model.Service2
import app.model.GymId
import hammer.system.onsport.widgets.ActionCard

class CourseAboutFragment(

    private val service: Service2,
    @JvmField val customer: GymId?

) : CachedViewFragment() {

    lateinit var binding: PlayerListBinding
    lateinit var exoPlayer: SimpleExoPlayer
    lateinit var viewModel: PickerViewModel

    /**
     * Decides whether the fullscreen button calls enterFullscreen or exitFullScreen.
     */
    @JvmField var isFullScreen = false
    var fullScreenIcon: ImageView? = null
    lateinit var fullScreenDialog: FullscreenDialog

    val adapter = ItemAdapter(ArrayList<CourseAuthor>(), R.layout.item_course_author, object : ItemAdapter.ItemCallbacks
    {
        override fun onBind(v: View, item: Any, position: Int, adapter: ItemAdapter) {
            item as CourseAuthor
            val view = v as ActionCard
            view.descriptionText = "${item.lastName} ${item.firstName}"
            // Only the first row (position 0) keeps its top separator; at position 2, for example,
            // it is hidden.
            view.topSeparator.visibility = if (position > INITIAL_INDEX) View.GONE else View.VISIBLE
        }

        override fun onItemClick(v: View, item: Any, position: Int, adapter: ItemAdapter) {
            item as CourseAuthor
            // The view model receives the tapped author as the picked value.
            viewModel.searchResults.value = item
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_course_about,
            container,
            false
        )

        // Setting the owner lets LiveData expressions in the layout update while the fragment is
        // alive.
        binding.lifecycleOwner = this

        // The view model takes only the application, which the default factory passes.
        viewModel = ViewModelProvider(this).get(PickerViewModel::class.java)
        binding.setPlayerState(viewModel)

        observeViewModel(viewModel)
        viewModel.customers.value = service

        exoPlayer = SimpleExoPlayer
            .Builder(requireContext())
            .build()

        binding.playerView.player = exoPlayer
        // The provider receives 16.0F, the product of the two factors.
        binding.playerView.outlineProvider = RoundedOutlineProvider(4.0F * 4.0F)
        binding.playerView.clipToOutline = true

        viewModel.customers.observe(viewLifecycleOwner) {
        }
        viewModel.searchResults.observe(viewLifecycleOwner) {
        }

        // One dialog per view is reused by every fullscreen toggle.
        fullScreenDialog = FullscreenDialog(this, requireContext())

        val controlView = binding.playerView.findViewById<PlayerControlView>(R.id.exo_controller)

        fullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon)
        val fullscreenButton = controlView.findViewById<FrameLayout>(R.id.exo_fullscreen_button)

        // The safe call leaves the toggle inert when the control layout has no such button.
        fullscreenButton?.setOnClickListener {
            if (!isFullScreen) {
                enterFullscreen()
            } else {
                exitFullScreen()
            }
        }

        return binding.root
    }


    private fun enterFullscreen() {
        // The orientation is requested before the view is moved, so the dialog opens in landscape.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        (binding.playerView.parent as ViewGroup).removeView(binding.playerView)
        fullScreenDialog.addContentView(
            binding.playerView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        isFullScreen = true
        fullScreenDialog.show()
    }

    fun exitFullScreen() {
        // activity may be null here because this public method can run after the fragment is
        // detached.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        (binding.playerView.parent as ViewGroup).removeView(binding.playerView)
        // The player view goes back into layoutContainer before the dialog closes.
        binding.layoutContainer.addView(binding.playerView)
        isFullScreen = false
        fullScreenDialog.dismiss()
        fullScreenIcon?.setImageDrawable(
            ContextCompat.getDrawable(
                binding.playerView.context,
                R.drawable.ic_fullscreen_expand
            )
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The view is unhooked from the player before release, so it holds no released instance.
        binding.playerView.player = null
        exoPlayer.release()

    }

    override fun onPause() {
        super.onPause()

        // This only pauses playback; the player stays prepared until onDestroyView releases it.
        exoPlayer.playWhenReady = false
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
