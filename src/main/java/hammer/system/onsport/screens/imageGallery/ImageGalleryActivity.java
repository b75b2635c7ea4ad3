package hammer.system.onsport.screens.imageGallery;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.nfg.fizkult.R;

import java.util.ArrayList;
import java.util.HashMap;

import calendar.GalleryPagerAdapter;

/**
 * Shows the images of the "images" extra (URLs) full screen, one a page, starting at the "position"
 * extra. A tap on an image hides the action bar and the page dots, the next tap shows them again.
 */
public final class ImageGalleryActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    public boolean barsVisible = true;
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(this, images != null ? images : new ArrayList<>());
        adapter.setItemClickListener(view -> toggleBars());
        ViewPager pager = (ViewPager) findCachedView(R.id.viewPager);
        pager.setAdapter(adapter);
        ((TabLayout) findCachedView(R.id.tabLayout)).setupWithViewPager(pager, true);
        pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /** Hides the action bar and the page dots, or shows them again. */
    private void toggleBars() {
        barsVisible = !barsVisible;
        if (getSupportActionBar() != null) {
            if (barsVisible) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
        View tabs = findCachedView(R.id.tabLayout);
        if (tabs != null) {
            tabs.setVisibility(barsVisible ? View.VISIBLE : View.GONE);
        }
    }

    /** The view with id in this screen, looked up once. */
    public final View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
