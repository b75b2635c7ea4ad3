package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import hammer.system.onsport.widgets.ActionCard;

import app.balance.BalanceViewModel;
import app.listeners.ClickCallback;
import app.model.SimpleData;
import ui.navigation.Screen;

/**
 * Binds the balance text, the gym name and the card clicks to a BalanceViewModel. Dirty bits: 0x1
 * balanceText, 0x2 gymBalance, 0x4 view model replaced, 0x8 first pass. Mask 0xc covers the
 * mboundView2 listener, 0xd the balance text and 0xe the gym name.
 */
public
final class BalanceBinding extends CardRefreshBinding
        implements ClickCallback.PositionClickListener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvBalanceTitle, 8);
        sViewsWithIds.put(R.id.btPay, 9);
    }

    public final ClickCallback mCallback2;
    public final ClickCallback mCallback3;
    public final ActionCard mboundView2;
    public final ActionCard mboundView4;
    public OnClickListenerImpl mViewModelBackClickedAndroidViewViewOnClickListener;
    public long mDirtyFlags = -1L;

    /**
     * 10 slots, so the indices used below run from 0 to 9.
     */
    public BalanceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent,
             view,
             mapBindings(bindingComponent, view,
               10,
               null, sViewsWithIds));
    }

    private
    BalanceBinding(DataBindingComponent bindingComponent,
                   View root,
                   Object[] bindings) {
        super(bindingComponent,
              root,
              (ActionCard) bindings[3],
              (MaterialButton) bindings[9],
              (ImageView) bindings[6],
              (SwipeRefreshLayout) bindings[0],
              (TextView) bindings[1]);

        this.actionCard.setTag(null);
        this.mboundView2 = (ActionCard) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ActionCard) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The second argument matches the case numbers in onItemClick: 1 for cardFirst and 2 for
        // mboundView4.
        this.mCallback2 = new ClickCallback(this, 1);
        this.mCallback3 = new ClickCallback(this, 2);

        synchronized (this) {
            // Only 0x8 is set so that the first g() runs every branch.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final
    boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is balanceText and 1 is gymBalance. Only fieldId 0 marks a bit.
        switch (localFieldId) {
            case 0: {
                LiveData<?> viewModelBalanceText = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                LiveData<?> viewModelGymBalance = (LiveData<?>) object;
                return onChangeViewModelGymBalance(fieldId);
            }
        }
        return false;
    }

    public final
    boolean onChangeViewModelGymBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final
    void setViewModel(BalanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final
    boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final
    void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewModelGymBalanceName = null;
        BalanceViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelBalanceText = null;
        String viewModelBalanceTextGetValue = null;
        OnClickListenerImpl viewModelBackClickedAndroidViewViewOnClickListener = null;
        MutableLiveData<SimpleData> viewModelGymBalance = null;
        SimpleData viewModelGymBalanceGetValue = null;
        String viewModelBalanceTextJavaLangObjectNullViewModelBalanceTextViewModelBalanceText = null;
        boolean viewModelBalanceTextJavaLangObjectNull = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // The listener instance is created once and reused, and each new view model is written
            // into it. With a null view model the local stays null, so mboundView2's listener is
            // cleared below.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelBackClickedAndroidViewViewOnClickListener = mViewModelBackClickedAndroidViewViewOnClickListener;
                if (viewModelBackClickedAndroidViewViewOnClickListener == null) {
                    viewModelBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    mViewModelBackClickedAndroidViewViewOnClickListener = viewModelBackClickedAndroidViewViewOnClickListener;
                }
                viewModelBackClickedAndroidViewViewOnClickListener.viewModel = viewModel;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.balanceText
                    viewModelBalanceText = viewModel.balanceText;
                }
                updateLiveDataRegistration(0, viewModelBalanceText);

                if (viewModelBalanceText != null) {
                    viewModelBalanceTextGetValue = viewModelBalanceText.getValue();
                }
                // 0x10 and 0x20 only record which branch was taken.
                viewModelBalanceTextJavaLangObjectNull = (viewModelBalanceTextGetValue != null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelBalanceTextJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.gymBalance
                    viewModelGymBalance = viewModel.gymBalance;
                }
                updateLiveDataRegistration(1, viewModelGymBalance);

                if (viewModelGymBalance != null) {
                    viewModelGymBalanceGetValue = viewModelGymBalance.getValue();
                }
                // The name stays null when the view model, gymBalance or its value is null, and
                // null is then passed as the description.
                if (viewModelGymBalanceGetValue != null) {
                    viewModelGymBalanceName = viewModelGymBalanceGetValue.getName();
                }
            }
        }
        // Example: a value of "120" shows "120", while a null value or a missing view model shows
        // "- -".
        if ((dirtyFlags & 0xdL) != 0) {
            // placeholder while the balance text is missing
            viewModelBalanceTextJavaLangObjectNullViewModelBalanceTextViewModelBalanceText = viewModelBalanceTextJavaLangObjectNull ? viewModelBalanceTextGetValue : "- -";
        }
        // The card callbacks never change, so they are attached only on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionCard.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setDescriptionText(viewModelGymBalanceName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setOnClickListener(viewModelBackClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelBalanceTextJavaLangObjectNullViewModelBalanceTextViewModelBalanceText);
        }
    }

    @Override
    public final
    void onItemClick(View view, int positionArg) {

        // Each case reads mViewModel at click time, so a click before any view model is set does
        // nothing.
        switch (positionArg) {
            // Comes from cardFirst through mCallback2.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                BalanceViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismissed.setValue(Boolean.TRUE);
                }
                break;
            }
            // Comes from mboundView4 through mCallback3 and targets the BalanceOperationHistory
            // screen.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                BalanceViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1 != null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.navigationTarget.setValue(Screen.BalanceOperationHistory);
                }
                break;
            }
        }
    }

    /**
     * Click listener for mboundView2 that passes Boolean.TRUE to balanceMissing. viewModel is
     * assigned a non-null value before the instance is attached, and the instance is reused across
     * view model changes.
     */
    public static final
    class OnClickListenerImpl implements View.OnClickListener {
        public BalanceViewModel viewModel;

        @Override
        public final
        void onClick(View arg0) {
            viewModel.balanceMissing.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((BalanceViewModel) variable);
            return true;
        }
        return false;
    }
}
