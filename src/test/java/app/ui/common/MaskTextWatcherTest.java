/*
 * Types into a real EditText with a MaskTextWatcher attached and checks the resulting text. One
 * test types ten digits and expects the whole mask to be filled, with true as the listener's last
 * report. The other deletes the last digit and expects only that digit to go.
 */
package app.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone mask of sign in: literals go in as the user types, and a full number is reported. */
@RunWith(RobolectricTestRunner.class)
public class MaskTextWatcherTest {

    private EditText phoneField(MaskTextWatcher watcher) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // The mask is set before the watcher is attached, so the first typed character already
        // sees it; each # is filled by one typed digit.
        watcher.mask = "(###) ###-##-##";
        field.addTextChangedListener(watcher);
        return field;
    }

    @Test
    public void typedDigitsFillTheMaskAndReportTheFullLength() {
        MaskTextWatcher watcher = new MaskTextWatcher();
        List<Boolean> matches = new ArrayList<>();
        watcher.listener = matches::add;
        EditText field = phoneField(watcher);
        // One append per digit, so the watcher runs after every keystroke as it would during
        // typing.
        for (char digit : "9161234567".toCharArray()) {
            field.append(String.valueOf(digit));
        }
        assertEquals("(916) 123-45-67", field.getText().toString());
        // Only the last report is checked; the reports made for partial input are not asserted.
        assertTrue(matches.get(matches.size() - 1));
    }

    @Test
    public void deletingDoesNotPutLiteralsBack() {
        MaskTextWatcher watcher = new MaskTextWatcher();
        EditText field = phoneField(watcher);
        for (char digit : "916".toCharArray()) {
            field.append(String.valueOf(digit));
        }
        field.append("1");
        assertEquals("(916) 1", field.getText().toString());
        // Removes only the last character; the assert expects the literals ") " before it to stay,
        // neither stripped nor extended.
        field.getText().delete(field.length() - 1, field.length());
        assertEquals("(916) ", field.getText().toString());
    }
}
