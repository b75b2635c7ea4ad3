package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.PositionClickListener;
import app.model.Profile;
import app.menu.AccountViewModel;
import app.observers.AvailableFeaturesViewModel;
import ui.navigation.Screen;
import com.nfg.fizkult.R;

/**
 * Binds the account menu. Tapping the profile layout opens the profile; tapping the
 * unauthenticated layout opens a dialog. The name shown comes from the model's profile.
 */
public final class MenuBinding extends ProfileBinding implements PositionClickListener.PositionClickCallback {

    // Views that have an id but no binding expression, mapped to their index in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 0x1: profile changed, 0x2: model changed, 0x4: initial binding
    public long dirtyFlags = -1L;

    public final PositionClickListener profileCallback;
    public final PositionClickListener menuCallback;

    static {
        // These indexes follow the bound views 0–3, and 11 is one more than the highest index, 10.
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.textView2, 5);
        sViewsWithIds.put(R.id.spaceUnauth, 6);
        sViewsWithIds.put(R.id.ivRefresh, 7);
        sViewsWithIds.put(R.id.tvChangeAccount, 8);
        sViewsWithIds.put(R.id.tvRating, 9);
        sViewsWithIds.put(R.id.llMenu, 10);
    }

    public MenuBinding(androidx.databinding.DataBindingComponent bindingcomponent, View root) {
        this(bindingcomponent, root, mapBindings(bindingcomponent, root, 11, null, sViewsWithIds));
    }

    private MenuBinding(androidx.databinding.DataBindingComponent bindingcomponent, View root, Object[] bindings) {
        super(bindingcomponent, root, (ConstraintLayout) bindings[2], (LinearLayout) bindings[10], (View) bindings[6],
                (SwipeRefreshLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[9],
                (ConstraintLayout) bindings[1]);
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvName.setTag(null);
        this.footerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        profileCallback = new PositionClickListener(this, 2);
        menuCallback = new PositionClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int postition) {
        if (postition == 1) {

            AccountViewModel viewModel = model;
            if ((viewModel != null)) {
                viewModel.showDialog();
            }
        } else if (postition == 2) {
            AccountViewModel viewModel = model;
            if ((viewModel != null)) {
                viewModel.navigate(Screen.Profile);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AvailableFeaturesViewModel model = this.model;

        String firstName = null;
        long modelFlags = dirtyFlags & 0x7L;
        if (modelFlags != 0L) {
            androidx.lifecycle.MutableLiveData<Profile> profileLiveData;
            if (model != null) {
                profileLiveData = model.availability;
            } else {
                profileLiveData = null;
            }

            // Slot 0 is the localFieldId that l() maps to 0x1.
            updateLiveDataRegistration(0, profileLiveData);

            Profile profile;
            if (profileLiveData != null) {
                profile = profileLiveData.getValue();
            } else {
                profile = null;
            }
            if (profile != null) {
                firstName = profile.getFirstName();
            }
        }
        // Click listeners are attached only once, on the initial binding.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(this.profileCallback);

            this.footerLayout.setOnClickListener(this.menuCallback);
        }
        if (modelFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvName, firstName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(AccountViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
