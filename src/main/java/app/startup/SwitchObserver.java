/*
 * LiveData observer shared by three screens, with kind choosing the handler and target holding the
 * screen it acts on. Kind 0 follows the splash view model's readiness: true opens the portal and
 * finishes the splash, false opens the chain picker for a result, and each then resets isReady to
 * null. Kind 1 opens the update link when the value is true, or shows an error alert when the link
 * is empty. Any other kind updates the chat support status text.
 */
package app.startup;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import hammer.system.onsport.navigation.PortalActivity;
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;
import hammer.system.onsport.screens.splashScreen.SplashScreenActivity;
import hammer.system.onsport.screens.updateVersion.UpdateVersionActivity;

import systems.belsalio.chats_core.R;
import systems.belsalio.chats_core.databinding.FragmentChatSupportBinding;
import systems.belsalio.chats_core.ui.chat.FragmentChatSupport;
import systems.belsalio.chats_core.utils.ExtensionsKt;

import update.ButtonState;

/**
 * Observer of Boolean LiveData values; kind selects the splash, update version or chat support handler.
 */
public final class SwitchObserver implements Observer {
    /**
     * Target must match the kind, since onChanged casts it without checking.
     */
    public final int kind;
    public final Object target;

    public SwitchObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Object owner = this.target;
        switch (kind) {
            case 0:
                int splashFlag = SplashScreenActivity.DEFAULT_FLAG;
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) owner;
                Boolean bool = (Boolean) value;
                // Null is ignored; it is the value this handler writes back after navigating.
                if (bool != null) {
                    if (bool) {
                        Intent intent = new Intent(splashScreenActivity, PortalActivity.class);
                        // Copies the launch extras forward so the portal receives the splash's
                        // incoming data.
                        intent.putExtras(splashScreenActivity.getIntent());
                        splashScreenActivity.startActivity(intent);
                        // Clearing the value stops a later re-observation from repeating the
                        // navigation, because LiveData hands the last value to a newly active
                        // observer.
                        splashScreenActivity.splashViewModel.isReady.setValue(null);
                        splashScreenActivity.finish();
                    } else {
                        Intent intent = new Intent(splashScreenActivity, ChainPickerActivity.class);
                        intent.putExtra("hideBackButton", true);
                        // The splash stays open here and waits for the picker's result under
                        // REQUEST_CODE.
                        splashScreenActivity.startActivityForResult(intent, splashScreenActivity.REQUEST_CODE);
                        splashScreenActivity.splashViewModel.isReady.setValue(null);
                    }
                }
                return;
            case 1:
                int updateFlag = UpdateVersionActivity.DEFAULT_FLAG;
                UpdateVersionActivity updateVersionActivity = (UpdateVersionActivity) owner;
                // Boolean.TRUE.equals treats null and false alike, so only true acts.
                if (Boolean.TRUE.equals((Boolean) value)) {
                    ButtonState buttonState = updateVersionActivity.updateViewModel;
                    String url = buttonState.url;
                    // A null or empty URL gets an alert instead of launching a view intent.
                    if (url == null || url.length() == 0) {
                        ExtensionsKt.showErrorAlert(updateVersionActivity, new Throwable("Недействительная ссылка"));
                    } else {
                        ButtonState linkState = updateVersionActivity.updateViewModel;
                        updateVersionActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(linkState.url)));
                    }
                }
                return;
            default:
                FragmentChatSupport.Companion companion = FragmentChatSupport.Companion;
                FragmentChatSupport fragmentChatSupport = (FragmentChatSupport) owner;
                Boolean connected = (Boolean) value;
                FragmentChatSupportBinding fragmentChatSupportBinding = fragmentChatSupport.binding;
                TextView textView = fragmentChatSupportBinding.chatsTvStatus;
                // The value is unboxed, so it must not be null here; true shows the support
                // description and false shows the connecting text.
                textView.setText(fragmentChatSupport.getString(connected.booleanValue() ? R.string.support_desc : R.string.connecting));
                return;
        }
    }
}
