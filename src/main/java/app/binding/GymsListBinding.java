package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

/**
 * Gyms list screen with nothing observed, so a bind only clears flags.
 */
public final class GymsListBinding extends ListScreenBinding {
	public static final SparseIntArray viewIndexes = new SparseIntArray();
	/**
	 * Only bit 1 is ever set, by the constructor for the first bind. l() never adds bits.
	 */
	public long dirtyFlags = -1;

	static {
		// Slot 0 is the root layout, and these ids fill slots 1 to 4 of the 5-slot array.
		viewIndexes.put(R.id.toolbar, 1);
		viewIndexes.put(R.id.ivBack, 2);
		viewIndexes.put(R.id.tvTitle, 3);
		viewIndexes.put(R.id.rvGyms, 4);
	}

	public GymsListBinding(DataBindingComponent binding, View root) {
		this(binding, root, mapBindings(binding, root, 5, null, viewIndexes));
	}

	private GymsListBinding(DataBindingComponent binding, View root, Object[] objects) {
		super(binding, root, (ImageView) objects[2], (RecyclerView) objects[4], (Toolbar) objects[1]);
		TextView titleText = (TextView) objects[3];
		((ConstraintLayout) objects[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
	    	dirtyFlags = 1;
	    }
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
		    if (dirtyFlags != 0) {
		        return true;
		    }
		    return false;
		}
	}

	@Override
	public final boolean onFieldChange(int type, Object obj, int id) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
	    	dirtyFlags = 0;
	    }
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
