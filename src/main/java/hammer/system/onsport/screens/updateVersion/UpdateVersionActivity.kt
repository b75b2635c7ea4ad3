/*
 * Update prompt screen. It reads the link extra and builds a ButtonState view model through
 * ViewModelFactory. It binds that view model to the layout and to the base toolbar activity, and
 * routes updateEvent to SwitchObserver.
 */
package hammer.system.onsport.screens.updateVersion

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseToolbarActivity
import com.nfg.fizkult.R
import app.binding.ButtonStateBinding
import app.viewmodel3.ViewModelFactory
import app.startup.SwitchObserver
import update.ButtonState

class UpdateVersionActivity : BaseToolbarActivity() {

    private lateinit var updateBinding: ButtonStateBinding
    lateinit var updateViewModel: ButtonState

    override fun onCreate(savedInstanceState: Bundle?) {

        // Flag given to SwitchObserver here; the splash screen passes DEFAULT_FLAG 0 for its own
        // event.
        val UPDATE_BUTTON_STATE = 1

        super.onCreate(savedInstanceState)
        updateBinding = DataBindingUtil.setContentView(this, R.layout.activity_update_version)
        updateBinding.lifecycleOwner = this

        // Null when the caller sends no link extra; it is passed to the factory unchanged.
        val link = intent.getStringExtra("link")

        updateViewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(
                    this.application,
                    link,
                    3
                )
            ).get(ButtonState::class.java)
        this.bindViewModel(updateViewModel)

        updateBinding.setState(updateViewModel)

        updateViewModel.updateEvent
            .observe(this, SwitchObserver(UPDATE_BUTTON_STATE, this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val RESULT_CANCELED = 0
    }

}
