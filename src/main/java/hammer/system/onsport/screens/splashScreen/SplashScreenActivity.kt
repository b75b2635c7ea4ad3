/*
 * Startup screen. It applies the app theme, builds a StartupViewModel through ViewModelFactory and
 * observes isReady and errorMessage. It then requests the map from the dummy map fragment and
 * stores a version number in preferences. onActivityResult acts only on results tagged with
 * REQUEST_CODE: it opens PortalActivity on success and closes on cancel.
 */
package hammer.system.onsport.screens.splashScreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.balance.ViewModelFactory
import com.google.android.gms.maps.SupportMapFragment
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.navigation.PortalActivity
import notifications.ResultDispatcher
import app.startup.SplashEventListener
import app.startup.StartupViewModel
import app.startup.SwitchObserver

class SplashScreenActivity : AppCompatActivity() {

    // -------- Объявление и инициализация переменных --------
    lateinit var splashViewModel: StartupViewModel
    @JvmField val REQUEST_CODE = 101

    // ---------------- Инициализация экрана -------------------
    // 1) Настраиваем отображение лэйаута активности
    // 2) Инициализируем StartupViewModel
    // 3) Настраиваем наблюдение за событиями
    // ------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {

        // setTheme comes before super.onCreate and setContentView, so the theme applies to the
        // window and to the inflated layout.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        splashViewModel =
            ViewModelProvider(this, ViewModelFactory(this.application, 25))
                .get(StartupViewModel::class.java)

        splashViewModel.isReady.observe(this, SwitchObserver(DEFAULT_FLAG, this))

        // наблюдаем запуск ошибок если такие есть
        splashViewModel.errorMessage.observe(this, ResultDispatcher(12, this))

        // находим фрагмент карты
        val supportMapFragment =
            supportFragmentManager.findFragmentById(R.id.dummy_map) as? SupportMapFragment
        // The safe cast yields null when no SupportMapFragment sits at dummy_map, and getMapAsync
        // is then skipped.
        supportMapFragment?.getMapAsync(SplashEventListener())

        // сохраняем версию приложения
        App.prefs.edit().putInt("appVersion", 11301).apply()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // переходим на следующий экран
                startActivity(Intent(this, PortalActivity::class.java))
                // finish removes the splash screen, so Back from PortalActivity does not return to
                // it.
                finish()
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                // при отмене закрываем экран
                finish()
            }
        }
        // super runs for every request code. Result codes other than OK and CANCELED leave the
        // screen open.
        super.onActivityResult(requestCode, resultCode, data)

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
