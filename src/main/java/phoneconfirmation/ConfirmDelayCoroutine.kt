/*
 * Waits one second, then clears the view model's OTP code.
 */
package phoneconfirmation

import kotlinx.coroutines.delay

suspend fun confirmDelay(viewModel: PhoneVerificationViewModel) {
    delay(1000)
    viewModel.otpCode.value = ""
}
