package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

/**
 * GymListBinding2 – data-binding do ekranu listy siłowni.
 */
public final class GymListBinding2 extends RecyclerOnlyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.ViewIds.rvGyms, 1);
    }

    public GymListBinding2(@Nullable androidx.databinding.f_2 bindingComponent, @NonNull View view) {
        // Two slots: index 0 is the root frame, index 1 is rvGyms from the id map.
        this(bindingComponent, view, ViewDataBinding.k(view, 2, sViewsWithIds));
    }

    private GymListBinding2(androidx.databinding.f_2 bindingComponent, View view, Object[] ids) {
        super(bindingComponent, view,
                (RecyclerView) ids[1]);

        FrameLayout frameLayout = (FrameLayout) ids[0];
        frameLayout.setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);

        synchronized (this) {
            // Bit 0x2 keeps i() true until the first g() clears it.
            mDirtyFlags = 0x2L;
        }
        n();
    }

    @Override
    public final void setViewModel() {}

    @Override
    public final void g() {
        synchronized (this) {
            // There are no expressions, so a pass just clears the flags.
            mDirtyFlags = 0L;
        }

        // brak danych wiążących – wszystko stałe
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean l(int localId, int fieldId, Object obj) {
        // nie nasłuchujemy żadnych pól
        return false;
    }
}
