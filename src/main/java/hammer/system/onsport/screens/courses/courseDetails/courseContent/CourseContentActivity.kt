/*
 * Shows one course content item in a video player, taking the item as JSON from the
 * "courseContent" intent extra and asking the server for its file info through a request placed on
 * the app-wide queue. The view model carries the loading flag and the request's callbacks, and
 * observers on its status and flag data react to the results. Clicks on the player's fullscreen
 * button go to a click handler, and exitFullScreen undoes fullscreen by moving the player view
 * back into the page container. The player is built in onCreate, paused in onPause and released in
 * onDestroy.
 */
package hammer.system.onsport.screens.courses.courseDetails.courseContent

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseToolbarActivity
import app.observers.ObserverDispatcher
import app.listitems.ClickHandler
import com.google.android.exoplayer2.ui.PlayerControlView
import com.nfg.fizkult.R
import app.courses.ui.CourseContentDialog
import app.courses.ui.CourseStatusViewModel
import app.binding.PlayerBinding
import app.balance.history.ViewModelFactory
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import app.callbacks2.MultiCallback
import app.model.ApiCommonRequestObject
import app.model.CourseContent
import app.model.CourseFile
import account.ChangeObserver
import com.google.android.exoplayer2.SimpleExoPlayer

class CourseContentActivity : BaseToolbarActivity(){
    companion object {
        const val DEFAULT_STATE = 0
    }

    @JvmField var fullScreen = false
    lateinit var viewModel: CourseStatusViewModel
    lateinit var binding: PlayerBinding
    lateinit var exoPlayer: SimpleExoPlayer
    lateinit var fullScreenDialog: CourseContentDialog
    var fullScreenIcon: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //set binding
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_course_content
        )
        setupToolbar(true)
           binding.lifecycleOwner = this

        //get viewModel
        val factory = ViewModelFactory(application, 5)
        // The view model is scoped to this activity and built through the factory, so it is reused
        // across configuration changes such as rotation.
        viewModel = ViewModelProvider(this, factory)[CourseStatusViewModel::class.java]
        binding.setViewModel(viewModel)

        //bind viewModel
        bindViewModel(viewModel)

        // Get the string extra from the intent
        val courseContentJsonString = intent?.getStringExtra("courseContent")
        // With no extra, no file request is sent and the subtitle stays as the layout defines it,
        // but the player is still created below.
        if (courseContentJsonString != null) {
            // Parse the string into an CourseContent object
            val courseContent = gson.fromJson(courseContentJsonString, CourseContent::class.java)
            // Request the file info of the course content
            courseContent?.uid?.let { uid ->
                viewModel.isLoading.set(true)
                val request = ApiRequest(
                    viewModel.getApplication<Application>(),
                    RequestType.CourseFileInfo,
                    CourseFile::class.java,
                    ApiCommonRequestObject(uid),
                    MultiCallback(24, viewModel),
                    viewModel.refreshCallback
                )
                App.requestQueue.add(request)
            }
            // A null or empty group name hides the subtitle; any other value is shown as its text.
            if (courseContent.groupName.isNullOrEmpty()){
                binding.subtitleView.visibility = View.GONE
            }else{
                binding.subtitleView.text =courseContent.groupName
            }
        }

        // Initialize video player
        exoPlayer = SimpleExoPlayer.Builder(this).build()
        binding.playerView.player = exoPlayer

        viewModel.statusData.observe(this, ChangeObserver(9, this))
        viewModel.flagData.observe(this, ObserverDispatcher(12, this))

       // exitFullScreen dismisses this dialog, so it must be created here before any fullscreen
       // switch can happen.
       fullScreenDialog =  CourseContentDialog(this)
        val controllerView = binding.playerView.findViewById<PlayerControlView>(R.id.exo_controller)
        // The icon is nullable because lookups in the controller can find nothing, and
        // exitFullScreen updates it only when it exists.
        fullScreenIcon = controllerView.findViewById(R.id.exo_fullscreen_icon)
        val fullScreenButton = controllerView.findViewById<FrameLayout>(R.id.exo_fullscreen_button)

        fullScreenButton?.setOnClickListener(ClickHandler(9,this))
    }

    fun exitFullScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // A view can have only one parent, so the player view is removed from its current parent
        // before it is added to the container. Adding it while it is still attached would throw.
        binding.playerView.parent.let {
            (it as ViewGroup).removeView(binding.playerView)
            binding.container.addView(binding.playerView) // Ensure the playerView is re-added
        }
        fullScreen = false
        fullScreenDialog.dismiss()
        fullScreenIcon?.setImageDrawable(ContextCompat.getDrawable(binding.playerView.context, R.drawable.ic_fullscreen_expand))
    }


    override fun onPause() {
        super.onPause()
        // Playback stops when the activity leaves the foreground, but the player is kept so it can
        // be resumed.
        exoPlayer.playWhenReady = false
    }

    override fun onDestroy() {
        // The view is detached from the player before the player is released, so the view never
        // holds a released player. super.onDestroy is called last.
        binding.playerView.player = null
        exoPlayer.release()
        super.onDestroy()
    }
}
