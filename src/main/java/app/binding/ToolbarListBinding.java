package app.binding;

import androidx.databinding.Observable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.nfg.fizkult.R;

/**
 * List screen with a toolbar, a progress bar and an empty text whose visibility this binding sets.
 */
public final class ToolbarListBinding extends ListWithHeaderBinding {
	public static final SparseIntArray viewIndexes = new SparseIntArray();
	/**
	 * Bit 1 means observed type 0 changed, bit 2 means type 1 changed (through setFlag), and bit 8
	 * marks the first bind.
	 */
	public long dirtyFlags = -1;
	public final ProgressBar progressBar;
	public final TextView emptyText;

	static {
		// Slots 1 to 3 have no id here. These fill slots 4 to 6 of the 7-slot array.
		viewIndexes.put(R.id.toolbar, 4);
		viewIndexes.put(R.id.ivBack, 5);
		viewIndexes.put(R.id.tvTitle, 6);
	}

	public ToolbarListBinding(DataBindingComponent binding, View root) {
		this(binding, root, mapBindings(binding, root, 7, null, viewIndexes));
	}

	private ToolbarListBinding(DataBindingComponent binding, View root, Object[] objects) {
		super(binding, root, (ImageView) objects[5], (RecyclerView) objects[1], (TextView) objects[6]);
		Toolbar toolbar = (Toolbar) objects[4];
		((LinearLayout) objects[0]).setTag(null);
		this.progressBar = (ProgressBar) objects[2];
		this.progressBar.setTag(null);
		this.emptyText = (TextView) objects[3];
		this.emptyText.setTag(null);
		this.recyclerView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
	    	// 8 falls in both 13 (1|4|8) and 14 (2|4|8), so the first pass sets every visibility.
	    	dirtyFlags = 8;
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
		ObservableBoolean observable;
		switch (type) {
			case 0:
				observable = (ObservableBoolean) obj;
				if (id == 0) {
					synchronized(this) {
				    	dirtyFlags |= 1;
				    }
					return true;
				} else {
					return false;
				}
			case 1:
				observable = (ObservableBoolean) obj;
				return setFlag(id);
			default:
				return false;
		}
	}

	/**
	 * Only id 0 counts. It marks bit 2 and reports the change as handled.
	 */
	public final boolean setFlag(int id) {
		switch (id) {
			case 0:
				synchronized(this) {
			    	dirtyFlags |= 2;
			    }
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void executeBindings() {
		long k;
		synchronized(this) {
	    	k = dirtyFlags;
	    	dirtyFlags = 0;
	    }
		int errorView;
		int progressView;
		// 8 and 0 are View.GONE and View.VISIBLE. Whenever the blocks below apply, the progress
		// bar and empty text are hidden and the list is shown.
		if ((k & 15) != 0) {
			errorView = 8;
			if ((k & 13) != 0) {
				updateRegistration(0, (Observable) null);
				k |= 16 | 64;
				progressView = 8;
			} else {
				progressView = 0;
			}
			if ((k & 14) != 0) {
				updateRegistration(1, (Observable) null);
				k |= 256;
			} else {
				errorView = 0;
			}
		} else {
			progressView = 0;
			errorView = 0;
		}
		if ((k & 13) != 0) {
			this.progressBar.setVisibility(progressView);
			this.recyclerView.setVisibility(0);
		}
		if ((k & 14) != 0) {
			this.emptyText.setVisibility(errorView);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return false;
	}
}
