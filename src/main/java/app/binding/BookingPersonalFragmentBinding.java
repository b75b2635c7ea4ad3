/*
 * Binds a booking screen to a BookingViewModel. Four cards show the chosen gym, service, employee
 * and date, or a placeholder. The next button's label and opacity follow the sign-in status and
 * the selections. LiveData changes reach l, which sets a dirty bit, and the next executeBindings
 * pass recomputes only the views those bits touch. The gym card, the date card and the button
 * click through PositionClickListener into onItemClick, which opens a picker, asks for sign-in or
 * queues a booking request. The service and employee cards use listener classes that fire
 * view-model events; while no gym is set, both cards fire the empty-gym event instead.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.app.Application;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.widgets.ActionCard2;

import app.booking.BookingViewModel;
import app.callbacks2.Callback;
import app.callbacks2.MultiCallback;
import app.listeners.PositionClickListener;
import app.model.BookingRegistration;
import app.model.BookingRegistrationRequestObject;
import app.model.Employee;
import app.model.EventDetails;
import app.model.Profile;
import app.model.ServiceEntry;
import app.model.GymId;
import app.ui.common.DateTime;

import java.util.ArrayList;

public final class BookingPersonalFragmentBinding extends QuadActionCardBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps views that have an id but no binding expression to their slot in the array built by
     * mapBindings. Slots 6 to 8 sit after the root at 0 and the five bound views at 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created on the first pass that finds both a gym and a view model, then reused. Each later
     * pass only refreshes its viewModel field.
     */
    public EmployeeClickListener mEmployeeListener;

    /**
     * Cached like mEmployeeListener, but for the service card, and built only on a pass that finds
     * a gym.
     */
    public ServiceClickListener mServiceListener;

    /**
     * A single cached instance that both the service and the employee card use while no gym is
     * chosen. It is built only on a pass where the gym is null.
     */
    public EmptyGymClickListener mEmptyGymListener;

    // dirty bits: 0x1 service, 0x2 employee, 0x4 date, 0x8 gym, 0x10 profile, 0x20 view model, 0x40 initial bind
    public long mDirtyFlags = -1L;

    /**
     * Listeners for the date card (2), the next button (3) and the gym card (1). Each passes its
     * number to onItemClick, which switches on it. They are attached once, on the pass that
     * carries the initial-bind bit.
     */
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback3;
    public final PositionClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }

    /**
     * Lets mapBindings collect the root and the tagged views into a nine-slot array, then hands
     * that array to the private constructor.
     */
    public BookingPersonalFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private BookingPersonalFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 hold the four cards and the next button. Slot 7 is the back image
        // registered in sViewsWithIds.
        super(bindingComponent, root, (ActionCard2) bindings[4], (ActionCard2) bindings[1], (ActionCard2) bindings[3], (ActionCard2) bindings[2], (MaterialButton) bindings[5], (ImageView) bindings[7]);
        // Clears the tag that each bound view carried so mapBindings could find it. The root then
        // stores the binding itself under R.id.dataBinding, so the binding can be looked up from
        // the view.
        cardDate.setTag(null);
        cardGym.setTag(null);
        cardService.setTag(null);
        cardEmployee.setTag(null);
        btnNext.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.mCallback1 = new PositionClickListener(this, 1);
        // Only the initial-bind bit is set. It lies inside every section mask, so the first pass
        // fills every view and attaches the three PositionClickListeners.
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        switch (sourceId) {
            case 1: {
                BookingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openGymPicker.setValue(Boolean.TRUE);
                }
                return;
            }
            case 2: {
                BookingViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openDatePicker.setValue(Boolean.TRUE);
                }
                return;
            }
            // Next button. The same unauthorized check that picks the sign-in label sends the user
            // to sign-in instead of booking.
            case 3: {
                BookingViewModel viewModel = mViewModel;
                if (viewModel == null) return;
                Profile profile = viewModel.availability.getValue();
                if ((profile != null ? profile.getStatus() : null) == Profile.ProfileStatus.unauthorized) {
                    viewModel.openSignIn.setValue(Boolean.TRUE);
                    return;
                }
                // Each id is read from the current LiveData values, not from the card texts. So
                // the half-opacity button still runs this check and does nothing when a choice is
                // missing, for example a gym and a service but no employee.
                GymId gym = viewModel.gym.getValue();
                String gymUid = gym != null ? gym.getUid() : null;
                ServiceEntry serviceEntry = viewModel.service.getValue();
                String serviceUid = serviceEntry != null ? serviceEntry.getUid() : null;
                Employee employee = viewModel.employee.getValue();
                String employeeUid = employee != null ? employee.getUid() : null;
                DateTime dateTime = viewModel.date.getValue();
                // booking is sent only when gym, service, employee and date are all chosen
                if (gymUid != null && gymUid.length() != 0
                        && serviceUid != null && serviceUid.length() != 0
                        && employeeUid != null && employeeUid.length() != 0
                        && dateTime != null) {
                    // Loading is flagged before the request is queued; nothing in this method
                    // clears it.
                    viewModel.isLoading.set(true);
                    // The request carries one event, built from a list holding the single chosen
                    // service uid, the employee uid and the date, with its other two fields null.
                    // That event list is then wrapped together with the gym uid.
                    EventDetails[] eventDetailsArray = new EventDetails[1];
                    ArrayList serviceUids = kotlin.collections.CollectionsKt.arrayListOf(new String[]{serviceUid});
                    eventDetailsArray[0] = new EventDetails(serviceUids, employeeUid, null, dateTime, null);
                    ArrayList events = kotlin.collections.CollectionsKt.arrayListOf(eventDetailsArray);
                    BookingRegistrationRequestObject bookingRegistrationRequestObject = new BookingRegistrationRequestObject(gymUid, events);
                    Application application = viewModel.getApplication();
                    RequestType requestType = RequestType.BookingRegistration;
                    Class clazz = BookingRegistration.class;
                    // The success callback gets the view model and the chosen date.
                    // viewModel.refreshCallback is passed as the Volley error listener.
                    Callback call = new Callback(6, viewModel, dateTime);
                    com.android.volley.Response.ErrorListener multiCallback = viewModel.refreshCallback;
                    ApiRequest apiRequest = new ApiRequest<>(application, requestType, clazz, bookingRegistrationRequestObject, call, multiCallback);
                    com.android.volley.RequestQueue requestQueue = App.requestQueue;
                    // Adds the request to the queue returned by
                    // App.AppAccessors.getRequestQueue(), which sends it asynchronously.
                    App.AppAccessors.getRequestQueue().add(apiRequest);
                }
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookingViewModel viewModel = mViewModel;
        ServiceEntry service;
        boolean hasService;
        MutableLiveData<Employee> employeeLiveData;
        Employee employee;
        boolean hasEmployee;
        MutableLiveData<DateTime> dateLiveData;
        DateTime dateTime;
        boolean hasDate;
        GymId gym;
        boolean hasGym;
        String buttonText;
        // If none of the low seven bits is set, every local falls to its default and no view is
        // written.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // The service is read whenever the service, employee, date, view-model or initial bit
            // is set (0x67). The button's opacity needs it, not only the service card text.
            long serviceFlags = dirtyFlags & 0x67L;
            if (serviceFlags != 0L) {
                MutableLiveData<ServiceEntry> serviceLiveData;
                if (viewModel != null) {
                    serviceLiveData = viewModel.service;
                } else {
                    serviceLiveData = null;
                }
                // Registers this LiveData in slot 0, replacing any earlier one, so its later
                // changes come back through l with localFieldId 0.
                updateLiveDataRegistration(0, serviceLiveData);
                if (serviceLiveData != null) {
                    service = serviceLiveData.getValue();
                } else {
                    service = null;
                }
                hasService = service != null;
                if (serviceFlags != 0L) {
                    if (hasService) {
                        // 0x400000 and 0x200000 record service present or absent for the button
                        // logic. 0x4000000 and 0x2000000 below record the same, but only when the
                        // service card text itself must be redrawn (0x61).
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0L) {
                    if (hasService) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                service = null;
                hasService = false;
            }
            // The employee is read here only for its own card text (0x62). When just the service
            // or the date changed, it is read later, after the 0x400000 check.
            long employeeFlags = dirtyFlags & 0x62L;
            if (employeeFlags != 0L) {
                if (viewModel != null) {
                    employeeLiveData = viewModel.employee;
                } else {
                    employeeLiveData = null;
                }
                updateLiveDataRegistration(1, employeeLiveData);
                if (employeeLiveData != null) {
                    employee = employeeLiveData.getValue();
                } else {
                    employee = null;
                }
                hasEmployee = employee != null;
                if (employeeFlags != 0L) {
                    if (hasEmployee) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                employeeLiveData = null;
                employee = null;
                hasEmployee = false;
            }
            // The date is read here for its card text (0x64). 0x400 marks a date to format, and
            // 0x200 marks the placeholder.
            long dateFlags = dirtyFlags & 0x64L;
            if (dateFlags != 0L) {
                if (viewModel != null) {
                    dateLiveData = viewModel.date;
                } else {
                    dateLiveData = null;
                }
                updateLiveDataRegistration(2, dateLiveData);
                if (dateLiveData != null) {
                    dateTime = dateLiveData.getValue();
                } else {
                    dateTime = null;
                }
                hasDate = dateTime != null;
                if (dateFlags != 0L) {
                    if (hasDate) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                dateLiveData = null;
                dateTime = null;
                hasDate = false;
            }
            // A present gym sets 0x100, 0x4000 and 0x100000, which select the employee listener,
            // the gym name and the service listener. An absent gym sets 0x80, 0x2000 and 0x80000;
            // of these, 0x80 and 0x80000 select the empty-gym listener.
            long gymFlags = dirtyFlags & 0x68L;
            if (gymFlags != 0L) {
                MutableLiveData<GymId> gymLiveData;
                if (viewModel != null) {
                    gymLiveData = viewModel.gym;
                } else {
                    gymLiveData = null;
                }
                updateLiveDataRegistration(3, gymLiveData);
                if (gymLiveData != null) {
                    gym = gymLiveData.getValue();
                } else {
                    gym = null;
                }
                hasGym = gym != null;
                if (gymFlags != 0L) {
                    if (hasGym) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x4000L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x2000L | 0x80000L;
                    }
                }
            } else {
                gym = null;
                hasGym = false;
            }
            // The profile status picks the button label. A null profile or a null status counts as
            // authorized and gets the next title.
            long profileFlags = dirtyFlags & 0x70L;
            if (profileFlags != 0L) {
                MutableLiveData<Profile> profileLiveData;
                if (viewModel != null) {
                    profileLiveData = viewModel.availability;
                } else {
                    profileLiveData = null;
                }
                updateLiveDataRegistration(4, profileLiveData);
                Profile profile;
                if (profileLiveData != null) {
                    profile = profileLiveData.getValue();
                } else {
                    profile = null;
                }
                boolean unauthorized = (profile != null ? profile.getStatus() : null) == Profile.ProfileStatus.unauthorized;
                if (profileFlags != 0L) {
                    dirtyFlags |= unauthorized ? 16777216L : 8388608L;
                }
                Resources resources;
                int textId;
                if (unauthorized) {
                    resources = btnNext.getResources();
                    textId = R.string.booking_personal_button_sign_in_title;
                } else {
                    resources = btnNext.getResources();
                    textId = R.string.booking_personal_button_next_title;
                }
                buttonText = resources.getString(textId);
            } else {
                buttonText = null;
            }
        } else {
            service = null;
            employeeLiveData = null;
            buttonText = null;
            gym = null;
            dateLiveData = null;
            dateTime = null;
            employee = null;
            hasService = false;
            hasGym = false;
            hasEmployee = false;
            hasDate = false;
        }
        String gymName = (dirtyFlags & 0x4000L) != 0L && gym != null ? gym.getName() : null;
        // If only the service or the date changed, the employee block above was skipped, yet the
        // button needs both values. Example: dirty 0x1 with a service set gives 0x400000, and 0x1
        // & 0x62 is 0, so the employee is read and registered here.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                employeeLiveData = viewModel.employee;
            }
            updateLiveDataRegistration(1, employeeLiveData);
            if (employeeLiveData != null) {
                employee = employeeLiveData.getValue();
            }
            hasEmployee = employee != null;
            if ((dirtyFlags & 0x62L) != 0L) {
                if (hasEmployee) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        String serviceName = (dirtyFlags & 0x4000000L) != 0L && service != null ? service.getName() : null;
        View.OnClickListener employeeClickListener;
        // Built only when a gym exists (0x100 here, 0x100000 for the service listener) and a view
        // model is set. The cached instance is reused and given the current view model.
        if ((dirtyFlags & 0x100L) != 0L && viewModel != null) {
            EmployeeClickListener listener = mEmployeeListener;
            if (listener == null) {
                listener = new EmployeeClickListener();
                mEmployeeListener = listener;
            }
            listener.viewModel = viewModel;
            employeeClickListener = listener;
        } else {
            employeeClickListener = null;
        }
        View.OnClickListener serviceClickListener;
        if ((dirtyFlags & 0x100000L) != 0L && viewModel != null) {
            ServiceClickListener listener = mServiceListener;
            if (listener == null) {
                listener = new ServiceClickListener();
                mServiceListener = listener;
            }
            listener.viewModel = viewModel;
            serviceClickListener = listener;
        } else {
            serviceClickListener = null;
        }
        EmptyGymClickListener emptyGymListener;
        // The two bits in 0x80080 are set only on the no-gym branch, so this listener is built
        // only when it will be used.
        if ((dirtyFlags & 0x80080L) != 0L && viewModel != null) {
            emptyGymListener = mEmptyGymListener;
            if (emptyGymListener == null) {
                emptyGymListener = new EmptyGymClickListener();
                mEmptyGymListener = emptyGymListener;
            }
            emptyGymListener.viewModel = viewModel;
        } else {
            emptyGymListener = null;
        }
        // without a gym the service and employee cards only report the missing gym
        if ((dirtyFlags & 0x68L) != 0L) {
            if (!hasGym) {
                employeeClickListener = emptyGymListener;
            }
            if (!hasGym) {
                gymName = cardGym.getResources().getString(R.string.booking_personal_placeholder_title);
            }
            if (!hasGym) {
                serviceClickListener = emptyGymListener;
            }
        } else {
            // These three values are not written to any view, since they are applied only under
            // the same 0x68 mask.
            employeeClickListener = null;
            gymName = null;
            serviceClickListener = null;
        }
        // First step of the button check. Service and employee both present sets 0x10000, which
        // lets the date be read below.
        long buttonFlags = dirtyFlags & 0x67L;
        boolean hasServiceAndEmployee;
        if (buttonFlags != 0L) {
            if (hasService) {
                hasServiceAndEmployee = hasEmployee;
            } else {
                hasServiceAndEmployee = false;
            }
            if (buttonFlags != 0L) {
                if (hasServiceAndEmployee) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            hasServiceAndEmployee = false;
        }
        String serviceText = (dirtyFlags & 0x61L) != 0L
                ? !hasService ? cardService.getResources().getString(R.string.booking_personal_placeholder_title) : serviceName
                : null;
        String employeeName = (dirtyFlags & 0x40000L) != 0L && employee != null ? employee.getFullName() : null;
        // Mirrors the employee re-read. If the service or the employee changed but not the date,
        // the date block was skipped. Example: dirty 0x2 with service and employee set gives
        // 0x10000, while 0x2 & 0x64 is 0, so the date is read here.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModel != null) {
                dateLiveData = viewModel.date;
            }
            updateLiveDataRegistration(2, dateLiveData);
            if (dateLiveData != null) {
                dateTime = dateLiveData.getValue();
            }
            hasDate = dateTime != null;
            if ((dirtyFlags & 0x64L) != 0L) {
                if (hasDate) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // Full opacity only when service, employee and date are all set; otherwise 0.5. The gym is
        // not part of this check, and onItemClick checks it separately.
        long alphaFlags = dirtyFlags & 0x67L;
        float alpha;
        if (alphaFlags != 0L) {
            boolean allSelected;
            if (hasServiceAndEmployee) {
                allSelected = hasDate;
            } else {
                allSelected = false;
            }
            if (alphaFlags != 0L) {
                dirtyFlags |= allSelected ? 4096L : 2048L;
            }
            alpha = allSelected ? 1.0F : 0.5F;
        } else {
            // This 0.0 default is never applied, because the alpha is set only under the same 0x67
            // mask.
            alpha = 0.0F;
        }
        long employeeTextFlags = dirtyFlags & 0x62L;
        if (employeeTextFlags != 0L) {
            if (!hasEmployee) {
                employeeName = cardEmployee.getResources().getString(R.string.booking_personal_placeholder_title);
            }
        } else {
            employeeName = null;
        }
        // The date text is the value passed through format2 with this pattern when 0x400 was set,
        // and the placeholder otherwise.
        String dateText = (dirtyFlags & 0x400L) != 0L && dateTime != null ? dateTime.format2("HH:mm d MMMM yyyy") : null;
        long dateTextFlags = dirtyFlags & 0x64L;
        if (dateTextFlags != 0L) {
            if (!hasDate) {
                dateText = cardDate.getResources().getString(R.string.booking_personal_placeholder_title);
            }
        } else {
            dateText = null;
        }
        // These listeners read mViewModel at click time, so a new view model needs no re-attach.
        if ((0x40L & dirtyFlags) != 0L) {
            cardDate.setOnClickListener(mCallback2);
            cardGym.setOnClickListener(mCallback1);
            btnNext.setOnClickListener(mCallback3);
        }
        if (dateTextFlags != 0L) {
            cardDate.setValueText(dateText);
        }
        // The gym name and both card listeners are written together because all three depend only
        // on whether a gym exists.
        if ((dirtyFlags & 0x68L) != 0L) {
            cardGym.setValueText(gymName);
            cardService.setOnClickListener(serviceClickListener);
            cardEmployee.setOnClickListener(employeeClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            cardService.setValueText(serviceText);
        }
        if (employeeTextFlags != 0L) {
            cardEmployee.setValueText(employeeName);
        }
        // The alpha is applied only when the build SDK is 11 or newer.
        if ((dirtyFlags & 0x67L) != 0L && getBuildSdkInt() >= 11) {
            btnNext.setAlpha(alpha);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // The button label is written only when the profile, view-model or initial bit is set.
            TextViewBindingAdapter.setText(btnNext, buttonText);
        }
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeViewModelProfile(fieldId);
            }
            case 3: {
                return this.onChangeViewModelGym(fieldId);
            }
            case 2: {
                return this.onChangeViewModelDate(fieldId);
            }
            case 1: {
                return this.onChangeViewModelEmployee(fieldId);
            }
            // Slot 0, the service, is handled inline and sets bit 0x1.
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final void setViewModel(BookingViewModel bookingViewModel) {
        mViewModel = bookingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        e();
        requestRebind();
    }

    /**
     * Each onChangeViewModel method sets its field's bit: date 0x4, employee 0x2, gym 0x8, profile
     * 0x10. It returns true only for fieldId 0.
     */
    public final boolean onChangeViewModelDate(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelEmployee(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelGym(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelProfile(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * executeBindings sets viewModel before the listener is attached to a card, and only when a
     * view model exists.
     */
    public static final class EmployeeClickListener implements View.OnClickListener {
        public BookingViewModel viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.openEmployeePicker.setValue(Boolean.TRUE);
        }
    }

    public static final class ServiceClickListener implements View.OnClickListener {
        public BookingViewModel viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.openServicePicker.setValue(Boolean.TRUE);
        }
    }

    /**
     * executeBindings puts this on both the service and the employee cards while the gym is null.
     */
    public static final class EmptyGymClickListener implements View.OnClickListener {
        public BookingViewModel viewModel;

        @Override
        public final void onClick(View view) {
            this.viewModel.showEmptyGymDialog.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BookingViewModel) variable);
            return true;
        }
        return false;
    }
}
