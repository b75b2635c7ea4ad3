package app.binding;

import com.nfg.fizkult.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import hammer.system.onsport.widgets.ActionCard;
import app.listeners.PositionClickListener;
import app.servicelist.ui.ServicePackViewModel;
import ui.navigation.Screen;

/**
 * ServiceDetailBinding – data-binding do ekranu szczegółów pakietu usług.
 *
 * <p>Klik karty przełącza ekran na {@code Screen.GymSimpleList}.</p>
 */
public final class ServiceDetailBinding extends HomeBinding
        implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final PositionClickListener clickHandler;
    public long mDirtyFlags = -1L;

    static {
        // Indexes 2 to 18 are found by id; index 0, the root, and index 1 are absent from the map.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.flEmpty, 7);
        sViewsWithIds.put(R.id.imageEmpty, 8);
        sViewsWithIds.put(R.id.btnStatus, 9);
        sViewsWithIds.put(R.id.tvServiceTitle, 10);
        sViewsWithIds.put(R.id.dividerClient, 11);
        sViewsWithIds.put(R.id.acClient, 12);
        sViewsWithIds.put(R.id.acActiveUntil, 13);
        sViewsWithIds.put(R.id.rvServices, 14);
        sViewsWithIds.put(R.id.buttonLayout, 15);
        sViewsWithIds.put(R.id.btnAction, 16);
        sViewsWithIds.put(R.id.tvPay, 17);
        sViewsWithIds.put(R.id.tvPrice, 18);
    }

    public ServiceDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 19 slots cover indexes 0 to 18.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, null, sViewsWithIds));
    }

    private ServiceDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] ids) {
        super(bindingComponent, view,
                (ActionCard) ids[13],
                (ActionCard) ids[12],
                (ActionCard) ids[1],
                (MaterialButton) ids[16],
                (MaterialButton) ids[9],
                (ConstraintLayout) ids[15],
                (View) ids[11],
                (FrameLayout) ids[7],
                (ImageView) ids[6],
                (ImageView) ids[4],
                (RecyclerView) ids[14],
                (SwipeRefreshLayout) ids[5],
                (TextView) ids[17],
                (TextView) ids[18],
                (TextView) ids[10]);

        ImageView imageEmpty = (ImageView) ids[8];
        Toolbar toolbar = (Toolbar) ids[2];
        TextView tvTitle = (TextView) ids[3];

        actionCard.setTag(null);
        ConstraintLayout root = (ConstraintLayout) ids[0];
        root.setTag(null);
        view.setTag(R.id.dataBinding, this);

        clickHandler = new PositionClickListener(this, 1);
        synchronized (this) {
            // 0x2 is set here and nowhere else in this class, so the card listener is attached on
            // the first pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /* ---------------- click callback ---------------- */
    @Override
    public final void onItemClick(@NonNull View widget, int index) {
        ServicePackViewModel vm = viewModel;
        if (vm != null) {
            // Ignored when no view model is set; the view model is read at click time, so a later
            // setViewModel applies to the next click.
            vm.servicePackList.setValue(Screen.GymSimpleList);
        }
    }

    /* ---------------- setter ---------------- */
    @Override
    public void setViewModel(@Nullable ServicePackViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 0x1 is set, but g() acts on 0x2 alone, so a new view model changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirty & 0x2L) != 0L) {
            actionCard.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localId, Object obj, int fieldId) {
        // brak bindowanych pól
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ServicePackViewModel) variable);
            return true;
        }
        return false;
    }
}
