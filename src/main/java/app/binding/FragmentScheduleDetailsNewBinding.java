package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.nfg.fizkult.BR;
import com.nfg.fizkult.R;

import app.screens.order.ScheduleDetailViewModel;

/**
 * Binding of fragment_schedule_details_new. The fragment observes the schedule itself; the layout
 * shows the two texts the view model derives from it: the trainer's name and the age range.
 */
public final class FragmentScheduleDetailsNewBinding extends DetailsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.button1, 3);
        sViewsWithIds.put(R.id.button2, 4);
        sViewsWithIds.put(R.id.chip, 5);
        sViewsWithIds.put(R.id.chip1, 6);
        sViewsWithIds.put(R.id.chip2, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.shapeImage, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.textView1, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(R.id.textView4, 14);
    }

    /** 0x1 employee name changed, 0x2 age text changed, 0x4 a new view model, 0x8 the first pass. */
    public long mDirtyFlags = -1L;

    public FragmentScheduleDetailsNewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentScheduleDetailsNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (MaterialButton) bindings[2],
                (MaterialButton) bindings[3], (MaterialButton) bindings[4], (Chip) bindings[5],
                (Chip) bindings[6], (Chip) bindings[7], (ImageView) bindings[8],
                (ShapeableImageView) bindings[9], (SwipeRefreshLayout) bindings[0],
                (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ScheduleDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ScheduleDetailViewModel viewModel) {
        this.mVModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ScheduleDetailViewModel model = this.mVModel;
        if ((dirtyFlags & 0xdL) != 0L) {
            MutableLiveData<String> employeeName = model != null ? model.getEmployeeName() : null;
            updateLiveDataRegistration(0, employeeName);
            TextViewBindingAdapter.setText(textView1, employeeName != null ? employeeName.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            MutableLiveData<String> ageText = model != null ? model.getAgeText() : null;
            updateLiveDataRegistration(1, ageText);
            TextViewBindingAdapter.setText(textView2, ageText != null ? ageText.getValue() : null);
        }
    }
}
