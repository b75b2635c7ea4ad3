/*
 * Binds the schedule details screen to a ScheduleDetailViewModel through four LiveData slots:
 * employee name (0), age text (1), schedule (2) and availability profile (3). onFieldChange turns
 * each slot change into its dirty bit, and executeBindings redraws the views tied to the bits that
 * are set. bindSchedule derives the name texts, chips and button states from schedule and profile
 * together. Click listeners are attached on the first pass, and onClick routes each view to a
 * model call or a LiveData write.
 */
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

import app.model.ExternalRef;
import app.model.Profile;
import app.model.Schedule;
import app.screens.order.ScheduleDetailViewModel;
import java.util.ArrayList;
import ui.navigation.Screen;

/**
 * Binding of fragment_schedule_details_new. The fragment observes the streams the clicks raise;
 * the layout shows the class name, the texts the view model derives from the schedule (the
 * trainer's name and the age range), the gym, trainer and service chips, the main button (sign in,
 * sign up or cancel), the pay button of a booked class paid in advance and the links button.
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

    /**
     * 0x1 employee name changed, 0x2 age text changed, 0x4 a new view model, 0x8 the first pass,
     * 0x10 schedule changed, 0x20 profile changed.
     */
    public long mDirtyFlags = -1L;

    public FragmentScheduleDetailsNewBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root refresh layout at 0 and the fourteen ids of sViewsWithIds at 1 to 14,
        // matching the casts in the private constructor.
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
        // The model is kept in mVModel, which executeBindings and onClick both read, so a model
        // set later applies to both.
        this.mVModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots above 3 and specific field ids are ignored.
        if (fieldId != BR._all || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // Slots 0 and 1 map to 0x1 and 0x2, while slots 2 and 3 skip past 0x4 and 0x8; for
            // example, slot 3 gives 0x10 << 1 = 0x20.
            mDirtyFlags |= localFieldId < 2 ? 1L << localFieldId : 0x10L << (localFieldId - 2);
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
        // 0xd covers a name change, a new model or the first pass. The same name fills both the
        // trainer text and the trainer chip.
        if ((dirtyFlags & 0xdL) != 0L) {
            MutableLiveData<String> employeeName = model != null ? model.getEmployeeName() : null;
            updateLiveDataRegistration(0, employeeName);
            TextViewBindingAdapter.setText(textView1, employeeName != null ? employeeName.getValue() : null);
            chip1.setText(employeeName != null ? employeeName.getValue() : null);
        }
        // 0xe covers an age text change, a new model or the first pass.
        if ((dirtyFlags & 0xeL) != 0L) {
            MutableLiveData<String> ageText = model != null ? model.getAgeText() : null;
            updateLiveDataRegistration(1, ageText);
            TextViewBindingAdapter.setText(textView2, ageText != null ? ageText.getValue() : null);
        }
        // 0x3c is 0x4 | 0x8 | 0x10 | 0x20. Schedule and profile are registered and read together
        // because the main button depends on both, so a change to either redraws every schedule
        // view.
        if ((dirtyFlags & 0x3cL) != 0L) {
            MutableLiveData<Schedule> schedule = model != null ? model.schedule : null;
            MutableLiveData<Profile> profile = model != null ? model.availability : null;
            updateLiveDataRegistration(2, schedule);
            updateLiveDataRegistration(3, profile);
            bindSchedule(schedule != null ? schedule.getValue() : null, profile != null ? profile.getValue() : null);
        }
        // Listeners are set once; onClick reads the current model and schedule on each tap.
        if ((dirtyFlags & 0x8L) != 0L) {
            for (View view : new View[] {button, chip, chip1, chip2, button2}) {
                view.setOnClickListener(this::onClick);
            }
        }
    }

    /** A signed-out user (no stored profile counts) is offered sign-in; a booked class, its cancel. */
    private void bindSchedule(Schedule schedule, Profile profile) {
        // A null profile counts as unauthorized, so being signed out takes priority over the
        // schedule's state.
        boolean signedOut = profile == null || profile.getStatus() == Profile.ProfileStatus.unauthorized;
        boolean recorded = schedule != null && schedule.getRecorded();
        // A non-null schedule is expected to carry a service and a gym, since their names are read
        // without checks.
        TextViewBindingAdapter.setText(textView, schedule != null ? schedule.getService().getName() : null);
        chip.setText(schedule != null ? schedule.getGym().getName() : null);
        chip2.setText(schedule != null ? schedule.getService().getName() : null);
        // Label priority: sign-in when signed out, else cancel when booked, else sign-up.
        button.setText(signedOut ? R.string.schedule_details_sign_in_button_title
                : recorded ? R.string.cancel : R.string.schedule_details_record_button_title);
        // Signed in, booked and canCancel false gives a disabled Cancel; signed out with a
        // schedule is enabled; no schedule disables the button.
        button.setEnabled(schedule != null && (signedOut || (recorded ? schedule.getCanCancel() : schedule.getCanRecord())));
        // recorded is false when schedule is null, so getPrePaid is called only on a real
        // schedule.
        button1.setVisibility(recorded && schedule.getPrePaid() ? View.VISIBLE : View.GONE);
        ArrayList<ExternalRef> links = schedule != null ? schedule.getExternalRefs() : null;
        // Null or empty links hide the links button.
        button2.setVisibility(links != null && !links.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Chips open the gym, the trainer and the service, the links button lists the class's links. */
    private void onClick(View view) {
        ScheduleDetailViewModel model = this.mVModel;
        Schedule schedule = model != null ? model.schedule.getValue() : null;
        // With no model or no loaded schedule, every tap is ignored.
        if (schedule == null) {
            return;
        }
        // The main button always calls signUp, whichever label bindSchedule gave it.
        if (view == button) {
            model.signUp();
        } else if (view == chip) {
            model.getInProgress().setValue(true);
        } else if (view == chip1) {
            model.isSaving().setValue(true);
        } else if (view == chip2) {
            model.getDataState().setValue(Screen.ServiceDetails);
        } else {
            model.getScheduleItems().setValue(schedule.getExternalRefs());
        }
    }
}
