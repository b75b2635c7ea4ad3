package app.signup;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** A touch on the country spinner closes the keyboard of the phone field, so the list is not hidden. */
public final class RateDialogFragment implements View.OnTouchListener {
    public final SignUpFragment fragment;

    public RateDialogFragment(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(fragment.binding.nameInput.getWindowToken(), 0);
        return false;
    }
}
