/*
 * Binds the gym detail screen to a GymDetailViewModel. The gym's name and address fill the title
 * and subtitle, and the gym load fills one action card's value text. An expanded flag shows or
 * hides the department header and flips the arrow, and seven cached listeners post navigation
 * targets or a map URI. The three observed values report changes through l(), which sets bits 1, 2
 * and 4. setViewModel sets bit 8, and the constructor and invalidateAll set bit 16. g() clears the
 * flags under a lock, adds helper bits for what it read, then updates only the views whose mask
 * matches.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;
import com.zhpan.indicator.IndicatorView;

import gym.GymDetailViewModel;
import hammer.system.onsport.widgets.ActionCard2;
import app.model.Coords;
import app.model.Department;
import app.model.Gym;
import app.model.GymLoad;
import ui.navigation.Screen;

import java.util.ArrayList;

public final class GymDetailBinding extends ActionCardsPagerBinding {
    /**
     * Gives layout view ids their slots 12 to 21 in the 22-slot bindings array, matching the
     * constructor's casts. For example, vpPhotos at 13 becomes the ViewPager2 and rvGymServices at
     * 21 becomes the RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The mboundView names do not follow array slots. mboundView1 holds bindings[10], mboundView10
     * holds bindings[11], mboundView11 holds bindings[8] and mboundView2 holds bindings[9].
     */
    public final ActionCard2 mboundView1;

    public final ActionCard2 mboundView10;

    public final ActionCard2 mboundView11;
    /**
     * The expand arrow. g() sets its drawable from the expanded state, its visibility from the
     * department count and its click listener to ExpandClickListener.
     */
    public final ImageView mboundView4;
    public final ActionCard2 mboundView2;
    // Dirty bits: 1 gym load, 2 gym, 4 expanded state, 8 view model, 16 everything
    public long mDirtyFlags = -1L;

    /**
     * The first g() pass with a view model creates these listeners; later passes reuse them and
     * only re-point their viewModel field.
     */
    public ExpandClickListener viewModelOnClickExpandAndroidViewViewOnClickListener;
    public EmployeeListClickListener viewModelOnClickNavEmployeesAndroidViewViewOnClickListener;
    public TaldeNorClickListener viewModelOnClickNavLockerAndroidViewViewOnClickListener;
    public MapClickListener viewModelOnClickNavMapAndroidViewViewOnClickListener;
    public MembershipPriceClickListener viewModelOnClickNavMembershipAndroidViewViewOnClickListener;
    public ScheduleClickListener viewModelOnClickNavScheduleAndroidViewViewOnClickListener;
    public ServiceListClickListener viewModelOnClickNavServiceAndroidViewViewOnClickListener;

    public GymDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private GymDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ActionCard2) bindings[6], (ActionCard2) bindings[7], (MaterialButton) bindings[3]
                , (LinearLayout) bindings[5], (LinearLayout) bindings[20], (AppCompatTextView) bindings[1]
                , (FrameLayout) bindings[15], (RecyclerView) bindings[21], (TextView) bindings[2]
                , (IndicatorView) bindings[14], (ViewPager2) bindings[13]);
        this.actionCardService.setTag(null);
        this.actionCardStartTraining.setTag(null);
        this.buttonMap.setTag(null);
        this.departmentHeaderLayout.setTag(null);
        this.title.setTag(null);
        ScrollView mboundView0 = (ScrollView) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (ActionCard2) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ActionCard2) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView11 = (ActionCard2) bindings[8];
        this.mboundView11.setTag(null);

        this.mboundView2 = (ActionCard2) bindings[9];
        this.mboundView2.setTag(null);

        this.subtitle.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding, so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 16 falls inside every mask in g(), so the first pass sets all text,
            // visibilities, the arrow and the listeners.
            mDirtyFlags = 16L;
        }
        n();
    }

    static {
        sViewsWithIds.put(R.id.constraintLayout, 12);
        sViewsWithIds.put(R.id.vpPhotos, 13);
        sViewsWithIds.put(R.id.vIndicator, 14);
        sViewsWithIds.put(R.id.ivBack, 15);
        sViewsWithIds.put(R.id.mapView, 16);
        sViewsWithIds.put(R.id.departmentsLayout, 17);
        sViewsWithIds.put(R.id.imagePhone, 18);
        sViewsWithIds.put(R.id.depGroup, 19);
        sViewsWithIds.put(R.id.departmentMainLayout, 20);
        sViewsWithIds.put(R.id.rvGymServices, 21);
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are cleared under the lock, so a change that arrives during this pass sets
            // fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GymDetailViewModel viewModel = this.viewModel;
        String loadTextFallback = null;
        ArrayList<Department> departments;
        Drawable arrowDrawable;
        int departmentsVisibility;
        int departmentsMissing;
        int hasGymLoad;
        GymLoad gymLoad;
        MembershipPriceClickListener membershipListener;
        MapClickListener mapListener;
        EmployeeListClickListener employeesListener;
        ServiceListClickListener serviceListener;
        TaldeNorClickListener lockerListener;
        ExpandClickListener expandListener;
        ScheduleClickListener scheduleListener;
        String address;
        String name;
        // 0x1f means any of bits 1 to 16. With none set, every derived value stays null or 0, and
        // no view update below fires.
        if ((0x1fL & dirtyFlags) != 0L) {
            // 0x18 is bit 8 or 16, because listeners depend only on the view model. With a null
            // view model all seven stay null, so the views below get their listeners cleared.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                scheduleListener = viewModelOnClickNavScheduleAndroidViewViewOnClickListener;
                if (scheduleListener == null) {
                    scheduleListener = new ScheduleClickListener();
                    viewModelOnClickNavScheduleAndroidViewViewOnClickListener = scheduleListener;
                }
                scheduleListener.viewModel = viewModel;
                expandListener = viewModelOnClickExpandAndroidViewViewOnClickListener;
                if (expandListener == null) {
                    expandListener = new ExpandClickListener();
                    viewModelOnClickExpandAndroidViewViewOnClickListener = expandListener;
                }
                expandListener.viewModel = viewModel;
                serviceListener = viewModelOnClickNavServiceAndroidViewViewOnClickListener;
                if (serviceListener == null) {
                    serviceListener = new ServiceListClickListener();
                    viewModelOnClickNavServiceAndroidViewViewOnClickListener = serviceListener;
                }
                serviceListener.viewModel = viewModel;
                employeesListener = viewModelOnClickNavEmployeesAndroidViewViewOnClickListener;
                if (employeesListener == null) {
                    employeesListener = new EmployeeListClickListener();
                    viewModelOnClickNavEmployeesAndroidViewViewOnClickListener = employeesListener;
                }
                employeesListener.viewModel = viewModel;
                lockerListener = viewModelOnClickNavLockerAndroidViewViewOnClickListener;
                if (lockerListener == null) {
                    lockerListener = new TaldeNorClickListener();
                    viewModelOnClickNavLockerAndroidViewViewOnClickListener = lockerListener;
                }
                lockerListener.viewModel = viewModel;
                mapListener = viewModelOnClickNavMapAndroidViewViewOnClickListener;
                if (mapListener == null) {
                    mapListener = new MapClickListener();
                    viewModelOnClickNavMapAndroidViewViewOnClickListener = mapListener;
                }
                mapListener.viewModel = viewModel;
                membershipListener = viewModelOnClickNavMembershipAndroidViewViewOnClickListener;
                if (membershipListener == null) {
                    membershipListener = new MembershipPriceClickListener();
                    viewModelOnClickNavMembershipAndroidViewViewOnClickListener = membershipListener;
                }
                membershipListener.viewModel = viewModel;
            } else {
                scheduleListener = null;
                expandListener = null;
                lockerListener = null;
                serviceListener = null;
                employeesListener = null;
                mapListener = null;
                membershipListener = null;
            }
            // 0x19 means bit 1, 8 or 16: the load LiveData changed, a new view model arrived, or a
            // full rebind is running.
            long gymLoadFlags = dirtyFlags & 0x19L;
            if (gymLoadFlags != 0L) {
                androidx.lifecycle.MutableLiveData<GymLoad> gymLoadData;
                if (viewModel != null) {
                    gymLoadData = viewModel.gymLoad;
                } else {
                    gymLoadData = null;
                }
                // Slot 0 passed to x matches local field 0 in l(), which sets bit 1.
                x(0, gymLoadData);
                if (gymLoadData != null) {
                    gymLoad = gymLoadData.getValue();
                } else {
                    gymLoad = null;
                }
                if (gymLoad != null) {
                    hasGymLoad = 1;
                } else {
                    hasGymLoad = 0;
                }
                if (gymLoadFlags != 0L) {
                    // Bit 0x400 records that a load value exists, and the plural text below is
                    // built only then. Bit 0x200 marks the opposite case.
                    if (hasGymLoad != 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                gymLoad = null;
                hasGymLoad = 0;
            }
            // 0x1a means bit 2, 8 or 16, for the gym LiveData.
            long gymFlags = dirtyFlags & 0x1aL;
            if (gymFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Gym> gymData;
                if (viewModel != null) {
                    gymData = viewModel.gym;
                } else {
                    gymData = null;
                }
                // Slot 1 matches local field 1 in l(), which goes through onChangeViewModelDetails
                // to set bit 2.
                x(1, gymData);
                Gym gym;
                if (gymData != null) {
                    gym = gymData.getValue();
                } else {
                    gym = null;
                }
                if (gym != null) {
                    name = gym.getName();
                    address = gym.getAddress();
                    departments = gym.getDepartments();
                } else {
                    departments = null;
                    name = null;
                    address = null;
                }
                // Bit 0x20 is set only when the gym has a department list, and that bit enables
                // the size check further down.
                if (departments == null) {
                    departmentsMissing = 1;
                } else {
                    departmentsMissing = 0;
                }
                if (gymFlags != 0L) {
                    if (departmentsMissing != 0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                departments = null;
                name = null;
                address = null;
                departmentsMissing = 0;
            }
            // 0x1c means bit 4, 8 or 16, for the expanded ObservableBoolean.
            long expandedFlags = dirtyFlags & 0x1cL;
            if (expandedFlags != 0L) {
                androidx.databinding.ObservableBoolean expandedState;
                if (viewModel != null) {
                    expandedState = viewModel.expanded;
                } else {
                    expandedState = null;
                }
                // Slot 2 passed to y matches local field 2 in l(), which goes through
                // onChangeViewModelExpanded to set bit 4.
                y(2, expandedState);
                boolean expanded;
                if (expandedState != null) {
                    expanded = expandedState.get();
                } else {
                    expanded = false;
                }
                if (expandedFlags != 0L) {
                    long flags;
                    long extraFlags;
                    if (expanded) {
                        flags = dirtyFlags | 0x100L;
                        extraFlags = 4096L;
                    } else {
                        flags = dirtyFlags | 0x80L;
                        extraFlags = 2048L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the department header shows only while
                // expanded.
                departmentsVisibility = expanded ? 0 : 8;
                Context context;
                int arrowRes;
                // The arrow points up when expanded and down when collapsed. AppCompatResources
                // resolves it with the arrow view's own context.
                if (expanded) {
                    context = mboundView4.getContext();
                    arrowRes = R.drawable.ic_arrow_point_top;
                } else {
                    context = mboundView4.getContext();
                    arrowRes = R.drawable.ic_arrow_point_bottom;
                }
                arrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, arrowRes);
            } else {
                arrowDrawable = null;
                departmentsVisibility = 0;
            }
        } else {
            arrowDrawable = null;
            departments = null;
            name = null;
            scheduleListener = null;
            expandListener = null;
            lockerListener = null;
            serviceListener = null;
            employeesListener = null;
            address = null;
            mapListener = null;
            membershipListener = null;
            gymLoad = null;
            departmentsVisibility = 0;
            hasGymLoad = 0;
            departmentsMissing = 0;
        }
        int fewDepartments;
        if ((dirtyFlags & 0x20L) != 0L) {
            int size;
            if (departments != null) {
                size = departments.size();
            } else {
                size = 0;
            }
            // Fewer than two departments counts as few. A list of size 1 gives fewDepartments 1;
            // size 3 gives 0.
            if (2 > size) {
                fewDepartments = 1;
            } else {
                fewDepartments = 0;
            }
        } else {
            fewDepartments = 0;
        }
        String personsText;
        if ((dirtyFlags & 0x400L) != 0L) {
            int persons;
            if (gymLoad != null) {
                // The count is both the plural quantity and the format argument. A load of 3 picks
                // the plural form of common_plural_persons for 3 and inserts 3 into it.
                persons = gymLoad.getNumber();
            } else {
                persons = 0;
            }
            actionCardService.getResources().getQuantityString(R.plurals.common_plural_persons, persons, Integer.valueOf(persons));
            personsText = actionCardService.getResources()
                    .getQuantityString(R.plurals.common_plural_persons, persons, Integer.valueOf(persons));
        } else {
            personsText = null;
        }
        long departmentFlags = dirtyFlags & 0x1aL;
        int arrowVisibility;
        if (departmentFlags != 0L) {
            // A gym with no department list is treated like one with too few. The arrow is then
            // hidden (8), so there is nothing to expand: a null list gives departmentsMissing 1
            // and arrowVisibility 8.
            if (departmentsMissing != 0) {
                fewDepartments = 1;
            }
            if (departmentFlags != 0L) {
                dirtyFlags |= fewDepartments != 0 ? 16384L : 8192L;
            }
            arrowVisibility = fewDepartments != 0 ? 8 : 0;
        } else {
            arrowVisibility = 0;
        }
        long loadFlags = 0x19L & dirtyFlags;
        // Without a load value, the card shows common_no_info; with one, it shows the persons
        // text. loadTextFallback is chosen only when loadFlags is zero, and then the text is not
        // applied.
        String loadText = loadFlags != 0L
                ? hasGymLoad == 0 ? actionCardService.getResources().getString(R.string.common_no_info) : personsText
                : loadTextFallback;
        if (loadFlags != 0L) {
            actionCardService.setValueText(loadText);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // Listener targets: start training goes to Schedule, buttonMap to the map URI,
            // mboundView1 to the membership price list, mboundView10 to TaldeNor, mboundView4 to
            // the expand toggle, mboundView11 to the service list and mboundView2 to the employee
            // list.
            actionCardStartTraining.setOnClickListener(scheduleListener);
            buttonMap.setOnClickListener(mapListener);
            mboundView1.setOnClickListener(membershipListener);
            mboundView10.setOnClickListener(lockerListener);
            mboundView4.setOnClickListener(expandListener);
            mboundView11.setOnClickListener(serviceListener);
            mboundView2.setOnClickListener(employeesListener);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            // Visibility and arrow drawable are updated together, so the icon always matches
            // whether the header is shown.
            departmentHeaderLayout.setVisibility(departmentsVisibility);
            mboundView4.setImageDrawable(arrowDrawable);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(title, name);
            // The arrow's visibility sits under the gym mask, not the expansion mask, because it
            // depends on the department count.
            mboundView4.setVisibility(arrowVisibility);
            TextViewBindingAdapter.setText(subtitle, address);
        }
    }

    @Override
    public final boolean i() {
        // Returns true until g() has consumed every pending bit.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Dispatches by local field: 0 (gym load) sets bit 1, 1 (gym) sets bit 2 and 2 (expanded)
        // sets bit 4. Any other id reports no change, and within a field only fieldId 0 counts.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.databinding.ObservableBoolean expanded = (androidx.databinding.ObservableBoolean) object;
                return onChangeViewModelExpanded(fieldId);
            }
            LiveData gym = (LiveData) object;
            return onChangeViewModelDetails(fieldId);
        }
        LiveData gymLoad = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(GymDetailViewModel viewModel) {
        // Bit 8 lies in masks 0x18, 0x19, 0x1a and 0x1c, so the next g() pass re-derives every
        // view from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        e();
        n();
    }

    public final boolean onChangeViewModelDetails(int fieldId) {
        // Only fieldId 0 marks the gym as changed; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelExpanded(int fieldId) {
        // Only fieldId 0 marks the expanded state as changed; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Flips the expanded flag. The change returns through l() as local field 2 and sets bit 4, so
     * g() updates the header visibility and the arrow.
     */
    public static final class ExpandClickListener implements View.OnClickListener {
        public GymDetailViewModel viewModel;

        @Override
        public final void onClick(View view) {
            androidx.databinding.ObservableBoolean expanded = this.viewModel.expanded;
            expanded.set(!expanded.get());
        }
    }

    /**
     * This and the four navigation listeners below each post one fixed Screen to the view model's
     * navigation. g() assigns viewModel before attaching the listener.
     */
    public static final class ScheduleClickListener implements View.OnClickListener {
        public GymDetailViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.navigation.setValue(Screen.Schedule);
        }
    }

    public static final class MembershipPriceClickListener implements View.OnClickListener {
        public GymDetailViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.navigation.setValue(Screen.MembershipPriceList);
        }
    }

    public static final class TaldeNorClickListener implements View.OnClickListener {
        public GymDetailViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.navigation.setValue(Screen.TaldeNor);
        }
    }

    public static final class ServiceListClickListener implements View.OnClickListener {
        public GymDetailViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.navigation.setValue(Screen.ServiceList);
        }
    }

    public static final class EmployeeListClickListener implements View.OnClickListener {
        public GymDetailViewModel viewModel;

        @Override
        public final void onClick(View view) {
            viewModel.navigation.setValue(Screen.EmployeeList);
        }
    }

    public static final class MapClickListener implements View.OnClickListener {
        public GymDetailViewModel viewModel;

        // Builds "geo:lat,lon?z=10&q=lat,lon(name)" from the current gym
        @Override
        public final void onClick(View view) {
            // Reads the gym value afresh for each coordinate and for the name. Example: latitude
            // 55.75, longitude 37.62 and name Gym give geo:55.75,37.62?z=10&q=55.75,37.62(Gym),
            // which is passed to Uri.parse and posted to mapUri.
            GymDetailViewModel viewModel = this.viewModel;
            androidx.lifecycle.MutableLiveData<Uri> mapUri = viewModel.mapUri;
            StringBuilder builder = new StringBuilder("geo:");
            LiveData gymData = viewModel.gym;
            Gym gym = (Gym) gymData.getValue();
            String missingName = null;
            Coords coords;
            Double latitude;
            if (gym != null && (coords = gym.getCoords()) != null) {
                latitude = coords.getLatitude();
            } else {
                latitude = null;
            }
            StringBuilder withLatitude = builder.append(latitude).append(',');
            Gym gymForLongitude = (Gym) gymData.getValue();
            Coords coordsForLongitude;
            Double longitude;
            if (gymForLongitude != null && (coordsForLongitude = gymForLongitude.getCoords()) != null) {
                longitude = coordsForLongitude.getLongitude();
            } else {
                longitude = null;
            }
            StringBuilder withLongitude = withLatitude.append(longitude).append("?z=10&q=");
            Gym gymForQueryLatitude = (Gym) gymData.getValue();
            Coords coordsForQueryLatitude;
            Double queryLatitude;
            if (gymForQueryLatitude != null && (coordsForQueryLatitude = gymForQueryLatitude.getCoords()) != null) {
                queryLatitude = coordsForQueryLatitude.getLatitude();
            } else {
                queryLatitude = null;
            }
            StringBuilder withQueryLatitude = withLongitude.append(queryLatitude).append(',');
            Gym gymForQueryLongitude = (Gym) gymData.getValue();
            Coords coordsForQueryLongitude;
            Double queryLongitude;
            if (gymForQueryLongitude != null && (coordsForQueryLongitude = gymForQueryLongitude.getCoords()) != null) {
                queryLongitude = coordsForQueryLongitude.getLongitude();
            } else {
                queryLongitude = null;
            }
            StringBuilder withQueryLongitude = withQueryLatitude.append(queryLongitude).append('(');
            Gym gymForName = (Gym) gymData.getValue();
            mapUri.setValue(Uri.parse(withQueryLongitude.append(gymForName != null ? gymForName.getName() : missingName).append(')').toString()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 16 instead of ORing, because that bit alone triggers every update in
            // g().
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((GymDetailViewModel) variable);
            return true;
        }
        return false;
    }
}
