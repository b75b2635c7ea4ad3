package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import com.nfg.fizkult.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The room picker's layout reaches its binding through DataBindingUtil and the app's mapper. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingJoinTest {

    @Test
    public void roomPickerBindingHidesProgressAndEmptyTextOnItsFirstPass() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ToolbarListBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_room_picker, null, false);
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.emptyText.getVisibility());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
