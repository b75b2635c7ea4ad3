/*
 * Binds a training-detail screen to a TrainingInfoViewModel. It shows the name, short description
 * and tag chips from trainingInfo, and hides the scroll content while isLoading is true. It also
 * shows or hides the schedule and personal rows from hasGroupEntries and hasPersonalEntries.
 * Observers set bits 0x1 to 0x8 through l, setViewModel sets 0x10, and a full rebind sets 0x20.
 * executeBindings derives visibilities and touches only the views whose masks match. Two reusable
 * stubs and one position callback write to uiState or showBottomSheet.
 */
package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.zhpan.indicator.IndicatorView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listeners.PositionClickListener;
import app.model.Service2;
import app.model.Tag;
import app.trainingdetail.TrainingInfoViewModel;
import ui.navigation.Screen;

import java.util.ArrayList;

public final class ServicesBinding3 extends CarouselBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Assigns slots 10 to 29 of the 30-entry array filled by mapBindings to views looked up by id;
     * the constructor casts slots 0 to 9 directly.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivBack, 10);
        sViewsWithIds.put(com.nfg.fizkult.R.id.vpImages, 11);
        sViewsWithIds.put(com.nfg.fizkult.R.id.backgroundPink, 12);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivStandard, 13);
        sViewsWithIds.put(com.nfg.fizkult.R.id.vIndicator, 14);
        sViewsWithIds.put(com.nfg.fizkult.R.id.spaceLLInfo, 15);
        sViewsWithIds.put(com.nfg.fizkult.R.id.llInfo, 16);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivClock, 17);
        sViewsWithIds.put(com.nfg.fizkult.R.id.tvGroupServices, 18);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivArrowRight, 19);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivPersonalEvent, 20);
        sViewsWithIds.put(com.nfg.fizkult.R.id.tvPersonalEvent, 21);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivArrowRight2, 22);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivDumbell, 23);
        sViewsWithIds.put(com.nfg.fizkult.R.id.tvServicesPackets, 24);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivArrowRight3, 25);
        sViewsWithIds.put(com.nfg.fizkult.R.id.tvFullDescription, 26);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivWarning, 27);
        sViewsWithIds.put(com.nfg.fizkult.R.id.tvGoodToKnow, 28);
        sViewsWithIds.put(com.nfg.fizkult.R.id.ivArrowRight4, 29);
    }
    // views
    public final View mboundView1;
    /**
     * Carries mCallback7 and is shown when hasPersonalEntries is true.
     */
    public final RelativeLayout mboundView7;
    public final NestedScrollView scrollView;
    public final RelativeLayout scheduleLayout;
    // OnClickListener
    public final PositionClickListener mCallback7;
    // listeners
    public ScheduleClickListener scheduleListener;
    /**
     * Reused stub on panel whose click sets showBottomSheet to true.
     */
    public PersonalEventClickListener packagesListener;

    public ServicesBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    /**
     * Each cast must match the view that mapBindings put in that slot, or ClassCastException is
     * thrown. Slot 0, the SwipeRefreshLayout, is passed on as refresh.
     */
    private ServicesBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[12]
            , (ChipGroup) bindings[3]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[9]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[26]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (IndicatorView) bindings[14]
            , (ViewPager2) bindings[11]
            );
        this.chips.setTag(null);
        this.container.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.scheduleLayout = (RelativeLayout) bindings[5];
        this.scheduleLayout.setTag(null);
        this.mboundView1 = (View) bindings[6];
        this.mboundView1.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.panel.setTag(null);
        this.refresh.setTag(null);
        this.subtitle.setTag(null);
        this.counter.setTag(null);
        // Stores this binding on the root view under the dataBinding id key.
        root.setTag(com.nfg.fizkult.R.id.dataBinding, this);
        // listeners
        mCallback7 = new PositionClickListener(this, 1);
        // Bit 0x20 is part of every apply mask and is the only bit that installs mCallback7, so
        // the first pass binds every view.
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeViewModelScheduleString(fieldId);
            case 2 :
                return onChangeViewModelPersonalString(fieldId);
            case 3 :
                return onChangeViewModelTrainingInfo(fieldId);
        }
        return false;
    }
    /**
     * Slot 3 is registered with viewModel.trainingInfo; a change sets bit 0x8.
     */
    public final boolean onChangeViewModelTrainingInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 is registered with viewModel.hasGroupEntries; a change sets bit 0x2.
     */
    public final boolean onChangeViewModelScheduleString(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 is registered with viewModel.hasPersonalEntries; a change sets bit 0x4.
     */
    public final boolean onChangeViewModelPersonalString(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taken and zeroed under the lock so that changes arriving mid-pass queue bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrainingInfoViewModel viewModel = this.viewModel;
        int goneVisibility = View.GONE;
        // viewModel.isLoading.o ? View.GONE : View.VISIBLE
        int scrollViewVisibility;
        ScheduleClickListener scheduleClick;
        // viewModel.personalString
        MutableLiveData<Boolean> viewModelPersonalString;
        Boolean viewModelPersonalStringValue;
        boolean hasPersonal;
        long personalGoneFlag;
        // viewModel.trainingInfo.getValue().getName()
        String viewModelTrainingInfoGetValueName;
        // viewModel.trainingInfo.getValue().getShortDescription() == null
        int descriptionIsNull;
        // viewModel.trainingInfo.getValue().getTagList().isEmpty() ? View.GONE : View.VISIBLE
        int chipsVisibility;
        int scheduleLayoutVisibility;
        int personalVisibility;
        boolean hasSchedule;
        PersonalEventClickListener packagesClick;
        // viewModel.trainingInfo.getValue().getShortDescription()
        String viewModelTrainingInfoGetValueShortDescription;

        // 0x3f spans bits 0 to 5. The inner masks pair one input's bit with 0x10 and 0x20: 0x31
        // for loading, 0x32 for schedule, 0x34 for personal, 0x38 for training info and 0x30 for
        // the listeners alone. 0x36 joins schedule and personal for the values derived from both.
        if ((dirtyFlags & 0x3fL) != 0) {
            long loadingDirty = dirtyFlags & 0x31L;
            if (loadingDirty != 0) {
                ObservableBoolean viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }
                // isLoading is an ObservableBoolean, hence updateRegistration. While loading, the
                // scroll view is GONE, otherwise VISIBLE; a null view model counts as not loading.
                updateRegistration(0, viewModelIsLoading);
                boolean viewModelIsLoadingO;
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingO = viewModelIsLoading.get();
                } else {
                    viewModelIsLoadingO = false;
                }
                if (loadingDirty != 0) {
                    dirtyFlags |= viewModelIsLoadingO ? 0x2000000L : 0x1000000L;
                }
                if (viewModelIsLoadingO) {
                    scrollViewVisibility = View.GONE;
                } else {
                    scrollViewVisibility = View.VISIBLE;
                }
            } else {
                scrollViewVisibility = 0;
            }
            // Both stubs are kept across passes and only repointed at the current view model. With
            // no view model both stay null, which clears the click handlers on scheduleLayout and
            // panel.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                scheduleClick = scheduleListener;
                if (scheduleClick == null) {
                    scheduleClick = new ScheduleClickListener();
                    scheduleListener = scheduleClick;
                }
                scheduleClick.value = viewModel;
                packagesClick = packagesListener;
                if (packagesClick == null) {
                    packagesClick = new PersonalEventClickListener();
                    packagesListener = packagesClick;
                }
                packagesClick.value = viewModel;
            } else {
                scheduleClick = null;
                packagesClick = null;
            }
            long scheduleDirty = dirtyFlags & 0x36L;
            if (scheduleDirty != 0) {
                MutableLiveData<Boolean> viewModelScheduleString;
                if (viewModel != null) {
                    viewModelScheduleString = viewModel.hasGroupEntries;
                } else {
                    viewModelScheduleString = null;
                }
                updateLiveDataRegistration(1, viewModelScheduleString);
                // safeUnbox turns a null Boolean, such as an unset LiveData value, into false, so
                // a missing value hides the schedule row.
                hasSchedule = ViewDataBinding.safeUnbox(viewModelScheduleString != null ? viewModelScheduleString.getValue() : null);
                if (scheduleDirty != 0) {
                    long withVisibilityFlag;
                    long withDividerFlag;
                    // These high bits go only into the local copy. 0x200000 (entries) and 0x40000
                    // (none) both fall in the 0x240000 test further down, so every pass with the
                    // schedule part dirty also rereads hasPersonal there.
                    if (hasSchedule) {
                        withVisibilityFlag = dirtyFlags | 0x80000L;
                        withDividerFlag = 0x200000L;
                    } else {
                        withVisibilityFlag = dirtyFlags | 0x40000L;
                        withDividerFlag = 0x100000L;
                    }
                    dirtyFlags = withVisibilityFlag | withDividerFlag;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= hasSchedule ? 0x8000000L : 0x4000000L;
                }
                // Outside the 0x32 mask, for example when only personal entries changed, VISIBLE
                // is computed but never written to the view.
                if ((dirtyFlags & 0x32L) != 0 && !hasSchedule) {
                    scheduleLayoutVisibility = View.GONE;
                } else {
                    scheduleLayoutVisibility = View.VISIBLE;
                }
            } else {
                hasSchedule = false;
                scheduleLayoutVisibility = 0;
            }
            long personalDirty = dirtyFlags & 0x34L;
            // personalVisibility drives mboundView7; the combined logic further down keeps its own
            // reading of hasPersonal.
            if (personalDirty != 0) {
                if (viewModel != null) {
                    viewModelPersonalString = viewModel.hasPersonalEntries;
                } else {
                    viewModelPersonalString = null;
                }
                updateLiveDataRegistration(2, viewModelPersonalString);
                if (viewModelPersonalString != null) {
                    viewModelPersonalStringValue = viewModelPersonalString.getValue();
                } else {
                    viewModelPersonalStringValue = null;
                }
                hasPersonal = ViewDataBinding.safeUnbox(viewModelPersonalStringValue);
                if (personalDirty != 0) {
                    if (!hasPersonal) {
                        personalGoneFlag = 0x400L;
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x800L;
                        personalGoneFlag = 0x400L;
                    }
                } else {
                    personalGoneFlag = 0x400L;
                }
                if (hasPersonal) {
                    personalVisibility = View.VISIBLE;
                } else {
                    personalVisibility = View.GONE;
                }
            } else {
                personalGoneFlag = 0x400L;
                viewModelPersonalString = null;
                viewModelPersonalStringValue = null;
                personalVisibility = 0;
                hasPersonal = false;
            }
            // Name, short description and tag list all come from the current Service2. A null view
            // model, LiveData or value leaves all three null.
            long trainingInfoDirty = dirtyFlags & 0x38L;
            if (trainingInfoDirty != 0) {
                MutableLiveData<Service2> viewModelTrainingInfo;
                if (viewModel != null) {
                    viewModelTrainingInfo = viewModel.trainingInfo;
                } else {
                    viewModelTrainingInfo = null;
                }
                updateLiveDataRegistration(3, viewModelTrainingInfo);
                Service2 viewModelTrainingInfoGetValue;
                if (viewModelTrainingInfo != null) {
                    viewModelTrainingInfoGetValue = viewModelTrainingInfo.getValue();
                } else {
                    viewModelTrainingInfoGetValue = null;
                }
                ArrayList<Tag> viewModelTrainingInfoGetValueTagList;
                if (viewModelTrainingInfoGetValue != null) {
                    viewModelTrainingInfoGetValueName = viewModelTrainingInfoGetValue.getName();
                    viewModelTrainingInfoGetValueShortDescription = viewModelTrainingInfoGetValue.getShortDescription();
                    viewModelTrainingInfoGetValueTagList = viewModelTrainingInfoGetValue.getTagList();
                } else {
                    viewModelTrainingInfoGetValueTagList = null;
                    viewModelTrainingInfoGetValueName = null;
                    viewModelTrainingInfoGetValueShortDescription = null;
                }
                // Bit 0x800000 marks a null description and 0x400000 a non-null one; the latter
                // gates the empty-string test after this block.
                if (viewModelTrainingInfoGetValueShortDescription == null) {
                    descriptionIsNull = 1;
                } else {
                    descriptionIsNull = 0;
                }
                if (trainingInfoDirty != 0) {
                    if (descriptionIsNull != 0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                int tagListEmpty;
                // A null or empty tag list hides the chips with GONE; one or more tags shows them.
                if ((viewModelTrainingInfoGetValueTagList != null ? viewModelTrainingInfoGetValueTagList.size() : 0) == 0) {
                    tagListEmpty = 1;
                } else {
                    tagListEmpty = 0;
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    dirtyFlags |= tagListEmpty != 0 ? 0x80L : 0x40L;
                }
                chipsVisibility = tagListEmpty != 0 ? View.GONE : View.VISIBLE;
            } else {
                chipsVisibility = 0;
                viewModelTrainingInfoGetValueName = null;
                descriptionIsNull = 0;
                viewModelTrainingInfoGetValueShortDescription = null;
            }
        } else {
            personalGoneFlag = 0x400L;
            scrollViewVisibility = 0;
            scheduleClick = null;
            chipsVisibility = 0;
            viewModelTrainingInfoGetValueShortDescription = null;
            viewModelPersonalString = null;
            viewModelPersonalStringValue = null;
            packagesClick = null;
            hasSchedule = false;
            viewModelTrainingInfoGetValueName = null;
            hasPersonal = false;
            descriptionIsNull = 0;
            scheduleLayoutVisibility = 0;
            personalVisibility = 0;
        }
        // shortDescription == null || shortDescription is ""
        int descriptionHidden;
        // Only a non-null description reaches this test, so descriptionHidden here is 1 just for
        // "".
        if ((dirtyFlags & 0x400000L) != 0 && "".equals(viewModelTrainingInfoGetValueShortDescription)) {
            descriptionHidden = 1;
        } else {
            descriptionHidden = 0;
        }
        // Rereads hasPersonalEntries from the view model, falling back to the earlier value when
        // no LiveData is at hand. The combined values below therefore use a current reading even
        // when only hasGroupEntries changed.
        if ((dirtyFlags & 0x240000L) != 0) {
            if (viewModel != null) {
                viewModelPersonalString = viewModel.hasPersonalEntries;
            }
            updateLiveDataRegistration(2, viewModelPersonalString);
            hasPersonal = ViewDataBinding.safeUnbox(viewModelPersonalString != null ? viewModelPersonalString.getValue() : viewModelPersonalStringValue);
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= hasPersonal ? 0x800L : personalGoneFlag;
            }
        }
        long groupDirty = dirtyFlags & 0x36L;
        int hideDescription;
        // scheduleString && personalString ? View.VISIBLE : View.GONE
        int dividerVisibility;
        // scheduleString || personalString ? View.VISIBLE : View.GONE
        int containerVisibility;
        // Example: hasGroupEntries true with hasPersonalEntries false gives hasAny true, container
        // VISIBLE and mboundView1 GONE. False with true gives the same result, because hasPersonal
        // is forced false whenever hasSchedule is false.
        if (groupDirty != 0) {
            boolean hasAny = hasSchedule ? true : hasPersonal;
            if (!hasSchedule) {
                // From here on hasPersonal means that both flags are true.
                hasPersonal = false;
            }
            if (groupDirty != 0) {
                dirtyFlags |= hasPersonal ? 0x8000L : 0x4000L;
            }
            hideDescription = 1;
            boolean noneAvailable = !hasAny;
            dividerVisibility = hasPersonal ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x36L) != 0) {
                dirtyFlags |= noneAvailable ? 0x2000L : 0x1000L;
            }
            containerVisibility = noneAvailable ? View.GONE : View.VISIBLE;
        } else {
            hideDescription = 1;
            containerVisibility = 0;
            dividerVisibility = 0;
        }
        // Together with the "" test above, descriptionHidden ends as 1 for a null or empty
        // description.
        long descriptionDirty = dirtyFlags & 0x38L;
        if (descriptionDirty != 0) {
            if (descriptionIsNull != 0) {
                descriptionHidden = 1;
            }
            if (descriptionDirty != 0) {
                if (descriptionHidden != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            descriptionHidden = 0;
        }
        // shortDescription is " "
        int descriptionBlank = (dirtyFlags & 0x100L) != 0 && " ".equals(viewModelTrainingInfoGetValueShortDescription) ? 1 : 0;
        long subtitleDirty = dirtyFlags & 0x38L;
        int subtitleVisibility;
        // hideDescription starts at 1 and keeps that value for null or empty text; otherwise it
        // takes descriptionBlank. Example: "Yoga" gives 0 and a VISIBLE subtitle, while " " gives
        // 1 and GONE.
        if (subtitleDirty != 0) {
            if (descriptionHidden == 0) {
                hideDescription = descriptionBlank;
            }
            if (subtitleDirty != 0) {
                dirtyFlags |= hideDescription != 0 ? 0x20000L : 0x10000L;
            }
            subtitleVisibility = hideDescription == 0 ? View.VISIBLE : goneVisibility;
        } else {
            subtitleVisibility = 0;
        }
        // The subtitle receives the description text even in the cases that hide it.
        if ((dirtyFlags & 0x38L) != 0) {
            this.chips.setVisibility(chipsVisibility);
            TextViewBindingAdapter.setText(this.subtitle, viewModelTrainingInfoGetValueShortDescription);
            this.subtitle.setVisibility(subtitleVisibility);
            TextViewBindingAdapter.setText(this.counter, viewModelTrainingInfoGetValueName);
        }
        // container follows hasAny and mboundView1 follows the both-true value.
        if ((dirtyFlags & 0x36L) != 0) {
            this.container.setVisibility(containerVisibility);
            this.mboundView1.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.scheduleLayout.setOnClickListener(scheduleClick);
            this.panel.setOnClickListener(packagesClick);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.scheduleLayout.setVisibility(scheduleLayoutVisibility);
        }
        // Only the constructor and invalidateAll set 0x20. The callback needs no repointing,
        // because onItemClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView7.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView7.setVisibility(personalVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(View callbackArg_0, int sourceId) {
        // Ignores sourceId. With no bound view model the click does nothing; otherwise uiState
        // becomes Screen.BookingPersonal.
        TrainingInfoViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.uiState.setValue(Screen.BookingPersonal);
        }
    }
    // Listener Stub Implementations
    public static final class ScheduleClickListener implements View.OnClickListener {
        /**
         * Assigned in executeBindings before the stub is set on scheduleLayout.
         */
        public TrainingInfoViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.uiState.setValue(Screen.Schedule);
        }
    }
    public static final class PersonalEventClickListener implements View.OnClickListener {
        /**
         * Assigned in executeBindings before the stub is set on panel.
         */
        public TrainingInfoViewModel value;
        @Override
        public final void onClick(View arg0) {
            this.value.showBottomSheet.setValue(Boolean.TRUE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.scheduleString
        flag 2 (0x4L): viewModel.personalString
        flag 3 (0x8L): viewModel.trainingInfo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/


    @Override
    public final void setViewModel(TrainingInfoViewModel ViewModel) {
        // Bit 0x10 is in every input mask, so the next pass rereads all four observed values and
        // repoints both stubs at the new object.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        e();
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to just 0x20, which every apply mask includes, forcing a full rebind
        // that also reattaches mCallback7.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Handles only the viewModel id and returns false for any other. A value of another type
        // throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((TrainingInfoViewModel) variable);
            return true;
        }
        return false;
    }
}
