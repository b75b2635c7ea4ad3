/*
 * Base activity that wires up a custom toolbar: a back arrow, a title TextView used in place of
 * the action bar's own title, and a search view that replaces the title when the search menu item
 * is chosen. Views inside the toolbar are looked up through findCachedView, which remembers
 * findViewById results by id. bindViewModel connects an AvailableFeaturesViewModel so that each
 * non-empty error message opens a dialog and is then cleared, and loadingObserver pairs isLoading
 * changes with a loading dialog. Subclasses must set a layout holding the toolbar views before
 * calling setupToolbar, and set queryListener before the user opens search.
 */
package app.observers;

import android.annotation.SuppressLint;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.nfg.fizkult.R;

import app.dialog.CommonDialog;
import app.dialog.LoadingDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"Registered"})
public class BaseToolbarActivity extends AppCompatActivity {
    // Last dialog opened by loadingObserver; only this one is dismissed when loading ends.
    public LoadingDialog loadingDialog;
    // Remembered when search opens so that closeSearch can make the item visible again; null until
    // then.
    public MenuItem searchMenuItem;
    public Toolbar toolbar;
    public AvailableFeaturesViewModel viewModel;
    // Attached to the search view each time search opens, so a listener assigned later takes
    // effect the next time search opens.
    public SearchView.OnQueryTextListener queryListener;
    public static final int DEFAULT_VALUE = 0;
    // Maps a view id to the view found for it; filled only by findCachedView and never cleared.
    public final LinkedHashMap viewCache = new LinkedHashMap();
    // Reacts to changes of the view model's isLoading: true creates and shows a fresh loading
    // dialog, and false dismisses the last one. With no bound view model it does nothing.
    // onDestroy detaches it.
    public final Observable.OnPropertyChangedCallback loadingObserver = new Observable.OnPropertyChangedCallback() {
        @Override
        public final void onPropertyChanged(Observable sender, int propertyId) {
            BaseToolbarActivity baseToolbarActivity = BaseToolbarActivity.this;
            AvailableFeaturesViewModel availableFeaturesViewModel = baseToolbarActivity.viewModel;
            if (availableFeaturesViewModel != null) {
                if (availableFeaturesViewModel.isLoading.get()) {
                    // The flag is set opposite to isLoading: false while the dialog is up.
                    availableFeaturesViewModel.loading = false;
                    (baseToolbarActivity.loadingDialog = new LoadingDialog(null)).show(baseToolbarActivity.getSupportFragmentManager(), "loadingDialog");
                    return;
                }
                availableFeaturesViewModel.loading = true;
                DialogFragment dialogFragment = baseToolbarActivity.loadingDialog;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }
        }
    };

    // Bit 1 of the mask selects the default flag, bit 2 shows the title.
    public static void setupToolbar$default(BaseToolbarActivity baseToolbarActivity, boolean z, int i) {
        // Example: mask 2, as setupToolbar passes, keeps the caller's flag and shows the title;
        // mask 3 forces the home-as-up flag off and shows the title; mask 0 keeps the flag and
        // hides the title.
        if ((i & 1) != 0) {
            z = false;
        }
        boolean z2 = (i & 2) != 0;
        // Stored so that onCreateOptionsMenu can search inside it. A layout without R.id.toolbar
        // leaves it null, and the checks below then skip the icon and the listener.
        baseToolbarActivity.toolbar = (Toolbar) baseToolbarActivity.findViewById(R.id.toolbar);
        Toolbar toolbar = baseToolbarActivity.toolbar;
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_point_to_left);
        }
        Toolbar toolbar2 = baseToolbarActivity.toolbar;
        if (toolbar2 != null) {
            // The custom navigation icon handles back by itself, apart from onOptionsItemSelected.
            toolbar2.setNavigationOnClickListener(view -> baseToolbarActivity.onBackPressed());
        }
        // Must come before getSupportActionBar, which returns the bar for the toolbar just set.
        baseToolbarActivity.setSupportActionBar(baseToolbarActivity.toolbar);
        ActionBar supportActionBar = baseToolbarActivity.getSupportActionBar();
        if (supportActionBar != null) {
            // The action bar's built-in title stays off; titles go to the toolbarTitle view, which
            // the setTitle overrides write to.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ActionBar supportActionBar2 = baseToolbarActivity.getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(z);
        }
        TextView textView3 = (TextView) baseToolbarActivity.findCachedView(R.id.toolbarTitle);
        if (z2) {
            if (textView3 != null) {
                textView3.setVisibility(0);
            }
        } else if (textView3 != null) {
            textView3.setVisibility(8);
        }
        // Closing the search view restores the title through closeSearch; returning false lets
        // SearchView run its own close handling as well.
        SearchView searchView = (SearchView) baseToolbarActivity.findCachedView(R.id.toolbarSearchView);
        if (searchView != null) {
            searchView.setOnCloseListener(() -> {
                baseToolbarActivity.closeSearch();
                return false;
            });
        }
    }

    // Each call opens a new CommonDialog under the tag errorDialog, so two errors in a row show
    // two dialogs.
    public static void showError(BaseToolbarActivity baseToolbarActivity, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        FragmentManager supportFragmentManager = baseToolbarActivity.getSupportFragmentManager();
        new CommonDialog(message, null, false, null, 8).show(supportFragmentManager, "errorDialog");
    }

    /** The toolbar with a back arrow (showBack) and a visible title. */
    public final void setupToolbar(boolean showBack) {
        // Mask 2 keeps showBack as given and makes the title visible.
        setupToolbar$default(this, showBack, 2);
    }

    public final void showError(String message) {
        showError(this, message);
    }

    // Observes with this activity as lifecycle owner, so messages arrive only while it is started,
    // and the observer is dropped when the activity is destroyed.
    public final void bindViewModel(AvailableFeaturesViewModel availableFeaturesViewModel) {
        this.viewModel = availableFeaturesViewModel;
        LiveData<String> errorMessage = availableFeaturesViewModel.errorMessage;
        if (errorMessage != null) {
            // Null and empty messages are both ignored; a shown message is cleared.
            errorMessage.observe(this, message -> {
                if (message != null && !message.isEmpty()) {
                    showError(this, message);
                    // Clearing runs the observer again with null, which the check above ignores,
                    // and keeps the same message from showing a second time when the activity
                    // returns.
                    availableFeaturesViewModel.errorMessage.setValue(null);
                }
            });
        }
    }

    // Undoes the visibility changes that opening search makes in onOptionsItemSelected, empties
    // the query text, and shows the remembered search item again.
    public final void closeSearch() {
        TextView textView = (TextView) findCachedView(R.id.toolbarTitle);
        if (textView != null) {
            textView.setVisibility(0);
        }
        SearchView searchView = (SearchView) findCachedView(R.id.toolbarSearchView);
        if (searchView != null) {
            searchView.setVisibility(8);
        }
        SearchView searchView2 = (SearchView) findCachedView(R.id.toolbarSearchView);
        if (searchView2 != null) {
            searchView2.setQuery("", true);
        }
        MenuItem menuItem = this.searchMenuItem;
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
    }

    // Calls findViewById only on a cache miss. A null result is not stored, so a missing view is
    // looked up again on every call. A found view is reused even if the layout is replaced later,
    // because entries are never removed.
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf((int) i));
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(Integer.valueOf(i), findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        BaseObservable baseObservable;
        super.onDestroy();
        AvailableFeaturesViewModel availableFeaturesViewModel = this.viewModel;
        // Detaches loadingObserver from isLoading so the property no longer refers to this
        // destroyed activity.
        if (!(availableFeaturesViewModel == null || (baseObservable = availableFeaturesViewModel.isLoading) == null)) {
            baseObservable.removeOnPropertyChangedCallback(this.loadingObserver);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // This id goes to onBackPressed; the search item branch shows search in place of the
        // title.
        if (itemId == 16908332) {
            onBackPressed();
        } else if (itemId == R.id.action_search) {
            this.searchMenuItem = menuItem;
            TextView textView = (TextView) findCachedView(R.id.toolbarTitle);
            if (textView != null) {
                textView.setVisibility(8);
            }
            SearchView searchView = (SearchView) findCachedView(R.id.toolbarSearchView);
            if (searchView != null) {
                searchView.setVisibility(0);
            }
            SearchView searchView2 = (SearchView) findCachedView(R.id.toolbarSearchView);
            if (searchView2 != null) {
                searchView2.setFocusable(true);
            }
            SearchView searchView3 = (SearchView) findCachedView(R.id.toolbarSearchView);
            if (searchView3 != null) {
                // Expanded and focused so the user can type at once.
                searchView3.setIconified(false);
            }
            menuItem.setVisible(false);
            SearchView searchView4 = (SearchView) findCachedView(R.id.toolbarSearchView);
            if (searchView4 != null) {
                searchView4.requestFocusFromTouch();
            }
            SearchView searchView5 = (SearchView) findCachedView(R.id.toolbarSearchView);
            if (searchView5 != null) {
                searchView5.setOnQueryTextListener(this.queryListener);
            }
        }
        // super is called for every item, including the two handled above.
        return super.onOptionsItemSelected(menuItem);
    }

    // Both title setters make the title view visible before writing to it, so a title set after
    // setupToolbar hid the view shows up again.
    @Override
    public final void setTitle(int i) {
        TextView textView = (TextView) findCachedView(R.id.toolbarTitle);
        if (textView != null) {
            textView.setVisibility(0);
        }
        TextView textView2 = (TextView) findCachedView(R.id.toolbarTitle);
        if (textView2 != null) {
            textView2.setText(i);
        }
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        TextView textView = (TextView) findCachedView(R.id.toolbarTitle);
        if (textView != null) {
            textView.setVisibility(0);
        }
        TextView textView2 = (TextView) findCachedView(R.id.toolbarTitle);
        if (textView2 != null) {
            textView2.setText(charSequence);
        }
    }

    // Hides the profile action inside the toolbar; nothing is hidden when setupToolbar has not run
    // yet and the toolbar field is null.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        FrameLayout frameLayout;
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            frameLayout = (FrameLayout) toolbar.findViewById(R.id.action_profile);
        } else {
            frameLayout = null;
        }
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
