/*
 * Shows one screen's fragment at a time in a single container: the first screen comes from the
 * launch intent, and later ones are stacked with back-stack entries and transition animations. The
 * back-button and action-bar flags are kept in fields and in the action bar, saved in
 * onSaveInstanceState and applied again in onCreate after recreation. Back navigation either
 * finishes the activity or pops the stack. After a pop, it sets the fullscreen layout from whether
 * the fragment now in the container is a ClearableView.
 */
package hammer.system.onsport.navigation

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import app.observers.BaseToolbarActivity
import app.observers.ClearableView
import com.nfg.fizkult.R
import ui.navigation.Screen
import ui.navigation.ScreenTransitionPair

class HostActivity : BaseToolbarActivity(), androidx.appcompat.widget.y.Host<Screen> {

    /**
     * Nullable; it is only ever read as == true, so null counts as shown.
     */
    private var backButtonHidden: Boolean? = false
    private var actionBarHidden = false

    fun setActionBarHidden(hidden: Boolean) {
        actionBarHidden = hidden
        when {
            hidden -> supportActionBar?.hide()
            else -> supportActionBar?.show()
        }
    }

    fun setBackButtonHidden(hidden: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(!hidden)
        backButtonHidden = hidden
    }

    fun setFullscreen(fullscreen: Boolean) {
        val decorView = window.decorView
        val isNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        // Four cases: fullscreen at night gives stable plus fullscreen layout, and fullscreen by
        // day adds dark status-bar icons. Not fullscreen at night gives 0, which clears every
        // flag, and by day it sets only the dark-icon flag.
        decorView.systemUiVisibility = when {
            fullscreen -> when {
                isNightMode -> View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                else -> View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            else -> when {
                isNightMode -> 0
                else -> View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * With the back button hidden, back closes the whole activity instead of popping a screen.
     */
    override fun onBackPressed() = when {
        backButtonHidden == true -> finish()
        else -> {
            super.onBackPressed()
            // After the pop, the layout follows whichever fragment is now found in the container.
            setFullscreen(supportFragmentManager.findFragmentById(R.id.container) is ClearableView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_host)
        setupToolbar(true)
        when {
            savedInstanceState != null -> {
                // The hide flags live only in the action bar, so the ones in force when the state
                // was saved, from the intent or a later openFragment, are applied again.
                setBackButtonHidden(savedInstanceState.getBoolean("hideBackButton", false))
                setActionBarHidden(savedInstanceState.getBoolean("hideActionBar", false))
                // Returns early because the fragment manager restores the fragments itself, so
                // opening the intent's screen again would add it twice.
                return
            }
        }
        when {
            intent == null || !intent.hasExtra("fragmentType") -> finish()
            else -> {
                // The cast throws if the extra is not a Screen.
                val fragmentType = intent.getSerializableExtra("fragmentType") as Screen
                val bundle = intent.getBundleExtra("bundle")
                when {
                    // Each flag is set only when its extra is present, so an absent extra leaves
                    // the action bar as setupToolbar left it.
                    intent.hasExtra("hideBackButton") -> setBackButtonHidden(intent.getBooleanExtra("hideBackButton", false))
                }
                when {
                    intent.hasExtra("hideActionBar") -> setActionBarHidden(intent.getBooleanExtra("hideActionBar", false))
                }
                openFragment(fragmentType, bundle)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null field is saved as false.
        outState.putBoolean("hideBackButton", backButtonHidden == true)
        outState.putBoolean("hideActionBar", actionBarHidden)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow takes the same path as the system back key, including
            // finishing when the back button is hidden.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens the screen in this host, with the back button and the action bar hidden as asked.
     */
    override fun openFragment(fragmentScreen: Screen, args: Bundle?, hideBackButton: Boolean, hideActionBar: Boolean) {
        setBackButtonHidden(hideBackButton)
        setActionBarHidden(hideActionBar)
        openFragment(fragmentScreen, args)
    }

    companion object {
        /**
         * True when the screen's single shared fragment is already shown in a host.
         */
        @JvmStatic
        fun isFragmentAdded(screen: Screen): Boolean = screen.fragment.isAdded
    }

    fun openFragment(fragmentScreen: Screen, args: Bundle?) {
        val fragment = fragmentScreen.fragment

        when {
            // A Screen hands out the same fragment instance every time, so if it is already added
            // anywhere, this host closes instead of adding it again.
            fragment.isAdded -> {
                Log.e("HostActivity", "Fragment $fragmentScreen is added")
                finish()
            }
            else -> {
                val transaction = supportFragmentManager.beginTransaction()
                fragment.arguments = args
                // The first fragment is shown without back stack entry or animation
                when {
                    // For example, the first open sees 0 fragments and adds none; the second adds
                    // an entry named after its screen, so back returns to the first.
                    supportFragmentManager.fragments.size > 0 -> {
                        transaction.addToBackStack(fragmentScreen.name)
                        // Falls back to right-to-left when args is null or has no animation.
                        val animation = (args?.getSerializable("fragmentAnimation") ?: ScreenTransitionPair.EnterFromRightExitToLeft) as ScreenTransitionPair
                        transaction.setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
                    }
                }
                // add keeps earlier fragments under the new one, and commitAllowingStateLoss still
                // commits after the state has been saved.
                transaction.add(R.id.container, fragment, fragmentScreen.name).commitAllowingStateLoss()
                setFullscreen(fragment is ClearableView)
            }
        }
    }
}
