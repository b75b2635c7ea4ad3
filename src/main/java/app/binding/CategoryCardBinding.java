/*
 * Binds an employee card to an EmployeeViewModel: the employee's full name fills the subtitle, and
 * a tap on the action button navigates based on the profile status. Pending updates are bits in
 * mDirtyFlags. setViewModel, invalidateAll and l() set them; g() clears them and updates only the
 * views they cover. The constructor maps the layout's views into an array, passes most of them to
 * the superclass and marks everything dirty.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;
import com.zhpan.indicator.IndicatorView;

import app.listeners.PositionClickListener;
import app.viewmodel3.EmployeeViewModel;
import app.model.Employee;
import app.model.Profile;
import ui.navigation.Screen;

public final class CategoryCardBinding extends IndicatorPagerBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Gives each layout view id its slot in the array that mapBindings fills. The slots line up
     * with the casts in the private constructor; for example, vpPhotos at slot 4 is passed on as
     * the ViewPager2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Dirty bits: 1 employee info, 2 view model, 4 everything
    public long mDirtyFlags = -1L;
    /**
     * Built once, with this binding as the callback and 1 as its id. The handler never changes, so
     * g() attaches it only on a full rebind (bit 4).
     */
    public final PositionClickListener cardClickHandler;

    static {
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.vpPhotos, 4);
        sViewsWithIds.put(R.id.vIndicator, 5);
        sViewsWithIds.put(R.id.constraintLayout2, 6);
        sViewsWithIds.put(R.id.tvCategory, 7);
        sViewsWithIds.put(R.id.rvInfo, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.buttonLayout, 10);
    }

    public CategoryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array. Slots 3 to 10 come from sViewsWithIds; slots 0 to
        // 2 are views that table does not list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CategoryCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[2], (FrameLayout) bindings[9]
                , (RecyclerView) bindings[8], (TextView) bindings[7], (TextView) bindings[1], (IndicatorView) bindings[5]
                , (ViewPager2) bindings[4]);

        this.actionButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding, so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        this.cardClickHandler = new PositionClickListener(this, 1);
        synchronized (this) {
            // Setting bit 4 before n() means the first g() pass reads the employee name and
            // attaches the click handler.
            mDirtyFlags = 4L;
        }
        n();
    }

    // Sends signed-out users to sign in, others to personal booking
    @Override
    public final void onItemClick(View view, int sourceId) {
        EmployeeViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            androidx.lifecycle.MutableLiveData<Screen> navigation = viewModel.screen;
            // A missing view model, a null profile or a null status leaves the screen unchanged.
            // Example: unauthorized gives branch 1, which posts Screen.SignIn; missingPersonalData
            // (branch 2) and every other status (branch 3) post Screen.BookingPersonal.
            Profile profile = viewModel.availability.getValue();
            Profile.ProfileStatus status;
            if (profile != null) {
                status = profile.getStatus();
            } else {
                status = null;
            }
            int branch;
            if (status == null) {
                branch = -1;
            } else {
                branch = status == Profile.ProfileStatus.unauthorized ? 1 : status == Profile.ProfileStatus.missingPersonalData ? 2 : 3;
            }
            if (branch != -1) {
                Screen screen;
                if (branch != 1) {
                    if (branch != 2 && branch != 3) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    screen = Screen.BookingPersonal;
                } else {
                    screen = Screen.SignIn;
                }
                navigation.setValue(screen);
            }
        }
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the same lock. A change reported while this
            // pass runs then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EmployeeViewModel viewModel = this.viewModel;
        String name = null;
        // Mask 7 covers bits 1, 2 and 4. An employee change, a new view model or a full
        // invalidation therefore all re-read the name.
        long employeeFlags = 7L & dirtyFlags;
        if (employeeFlags != 0L) {
            androidx.lifecycle.MutableLiveData<Employee> employeeInfo;
            if (viewModel != null) {
                employeeInfo = viewModel.employee;
            } else {
                employeeInfo = null;
            }
            // Slot 0 passed to x is the localFieldId that l() answers by setting bit 1.
            x(0, employeeInfo);
            Employee employee;
            if (employeeInfo != null) {
                employee = employeeInfo.getValue();
            } else {
                employee = null;
            }
            if (employee != null) {
                name = employee.getFullName();
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            actionButton.setOnClickListener(cardClickHandler);
        }
        if (employeeFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, name);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, the employee LiveData, is tracked, and only its fieldId 0 marks bit
        // 1.
        if (localFieldId != 0) {
            return false;
        }
        LiveData employeeInfo = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(EmployeeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        e();
        n();
    }

    @Override
    public void invalidateAll() {
        // This assigns instead of ORing, because bit 4 already triggers every update in g().
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        n();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((EmployeeViewModel) variable);
            return true;
        }
        return false;
    }
}
