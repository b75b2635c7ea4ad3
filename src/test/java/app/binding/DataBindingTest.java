/*
 * Inflates the course about layout under Robolectric and checks that the binding follows the
 * customers LiveData of a PickerViewModel. The test gives the binding a resumed lifecycle owner
 * before it sets the view model, because LiveData only delivers to an active owner. It then
 * replaces the value and checks that the title follows.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.common.PickerViewModel;
import app.model.Service2;
import com.google.gson.Gson;
import com.nfg.fizkult.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The decompiled bindings on the real androidx.databinding runtime: mapper, executeBindings, LiveData slots. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a Service2 with Gson, setting only shortDescription and fullDescription. The title is
     * pasted into the JSON unescaped, so it must not contain quotes.
     */
    private Service2 service(String title) {
        return new Gson().fromJson("{\"shortDescription\":\"" + title + "\",\"fullDescription\":\"About " + title + "\"}", Service2.class);
    }

    @Test
    public void boundTextsFollowTheViewModelsLiveData() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.fragment_course_about, null, false);
        assertTrue(binding instanceof ArticleBinding);
        ArticleBinding article = (ArticleBinding) binding;
        // The registry's provider is not used by this test, so a lambda returning null is enough;
        // the binding gets the owner built on the next line.
        LifecycleRegistry lifecycle = new LifecycleRegistry(() -> null);
        LifecycleOwner owner = () -> lifecycle;
        // The owner is resumed before it is attached, so the LiveData observers added by
        // setLifecycleOwner deliver at once.
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        article.setLifecycleOwner(owner);
        PickerViewModel viewModel = new PickerViewModel(app);
        viewModel.customers.setValue(service("Yoga basics"));
        article.setPlayerState(viewModel);
        // Forces the pending bindings to run now, so the text can be asserted straight away.
        article.executePendingBindings();
        assertEquals("Yoga basics", article.textTitle.getText().toString());
        assertEquals("About Yoga basics", article.textDescription.getText().toString());

        // Only the LiveData value changes and the view model is not set again, so this checks that
        // the binding observes the LiveData itself.
        viewModel.customers.setValue(service("Strength at home"));
        article.executePendingBindings();
        assertEquals("Strength at home", article.textTitle.getText().toString());
    }
}
