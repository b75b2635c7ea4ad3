/*
 * Binds an EvmeTroViewModel to a profile detail screen. The progress bar follows the view model's
 * isLoading flag, and the main button is clickable only while not loading. The button gets a
 * PositionClickListener built with this binding as its callback, and onItemClick writes true to
 * the view model's loading value. Setters and change callbacks only set bits in dirtyFlags: 0x1
 * for an isLoading change, 0x2 for a new view model, 0x4 for a full rebind. g() takes and clears
 * them and applies them.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.listeners.PositionClickListener;
import app.evmetro.EvmeTroViewModel;
import app.observers.AvailableFeaturesViewModel;

public final class ProfileDetailBindingImpl extends ProfileDetailBindingBase implements PositionClickListener.PositionClickCallback {

    /**
     * Slots 0 to 2 are not in this map; the private constructor reads them by index as the root,
     * the progress bar and the button.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.nfg.fizkult.R.id.toolbar, 3);
        viewIdToIndex.put(com.nfg.fizkult.R.id.ivBack, 4);
        viewIdToIndex.put(com.nfg.fizkult.R.id.card, 5);
        viewIdToIndex.put(com.nfg.fizkult.R.id.photo, 6);
        viewIdToIndex.put(com.nfg.fizkult.R.id.constraintLayout4, 7);
        viewIdToIndex.put(com.nfg.fizkult.R.id.textView3, 8);
        viewIdToIndex.put(com.nfg.fizkult.R.id.name, 9);
        viewIdToIndex.put(com.nfg.fizkult.R.id.imageView, 10);
        viewIdToIndex.put(com.nfg.fizkult.R.id.time, 11);
        viewIdToIndex.put(com.nfg.fizkult.R.id.imageView5, 12);
        viewIdToIndex.put(com.nfg.fizkult.R.id.age, 13);
        viewIdToIndex.put(com.nfg.fizkult.R.id.tvTag, 14);
        viewIdToIndex.put(com.nfg.fizkult.R.id.rvBanks, 15);
        viewIdToIndex.put(com.nfg.fizkult.R.id.flEventAction, 16);
    }

    public long dirtyFlags = -1;
    public final PositionClickListener clickListener;
    public final ProgressBar progressBar;

    public ProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots, one more than the highest mapped index, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIdToIndex));
    }

    private ProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go up in the superclass's parameter order: slot 13 becomes age, 2 button, 12
        // timeIcon, 4 backIcon, 9 nameView, 6 photoView, 15 banksList, 11 timeView and 14 tagView.
        super(bindingComponent, root, (TextView) bindings[13], (MaterialButton) bindings[2], (ImageView) bindings[12], (ImageView) bindings[4], (TextView) bindings[9], (ImageView) bindings[6], (RecyclerView) bindings[15], (TextView) bindings[11], (TextView) bindings[14]);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressBar = (ProgressBar) bindings[1];
        progressBar.setTag(null);
        root.setTag(com.nfg.fizkult.R.id.dataBinding, this);
        // Built once here and reused on every pass; only the button's clickability changes
        // afterwards.
        clickListener = new PositionClickListener(this, 1);
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the first pass sets both the button and the
            // progress bar.
            dirtyFlags = 0x4L;
        }
        
        
        n();
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                // Only id 0, the isLoading observable handed over in g(), is tracked; other ids
                // report no change.
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // field id 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 passes the single 0x7 mask in g(), so a loading change updates both
                // clickability and the progress bar.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(EvmeTroViewModel viewModel) {
        // A null model is allowed. The next pass then treats loading as false: the progress bar is
        // hidden and the button stays clickable.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        e();
        n();
    }

    @Override
    public final void g() {
        long dirtyFlags = 0;
        AvailableFeaturesViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingG = false;
        int progressBarVISIBLEVISIBLEGONE = 0;
        boolean viewModelIsLoadingGNot = false;

        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during a pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                }
            // Hands over the observable, or null, under id 0, the id that l() routes to
            // onChangeViewModelIsLoading.
            y(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                viewModelIsLoadingG = viewModelIsLoading.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelIsLoadingG) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


            // For example, loading true gives clickable false and VISIBLE; loading false gives
            // clickable true and GONE.
            viewModelIsLoadingGNot = !viewModelIsLoadingG;

                if (viewModelIsLoadingG) {
                    progressBarVISIBLEVISIBLEGONE = View.VISIBLE;
                } else {
                    progressBarVISIBLEVISIBLEGONE = View.GONE;
                }
        }
        
        if ((dirtyFlags & 0x7L) != 0) {
            
                // setOnClick attaches the listener and then sets clickability. While loading, the
                // button keeps its listener but does not respond to taps.
                ViewBindingAdapter.setOnClick(this.button, clickListener, viewModelIsLoadingGNot);
                this.progressBar.setVisibility(progressBarVISIBLEVISIBLEGONE);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(android.view.View callbackArg0, int callbackArg1) {
        // Ignores both the view and the position. It reads the view model at tap time, so a tap
        // before any view model is set does nothing.
        EvmeTroViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            // Only loading is written here; this class never writes isLoading, which is what
            // drives the views.
            viewModel.loading.setValue(Boolean.TRUE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which alone passes the 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is handled. The cast throws ClassCastException for a value of another
        // type, and unknown ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((EvmeTroViewModel) variable);
            return true;
        }
        return false;
    }
}
