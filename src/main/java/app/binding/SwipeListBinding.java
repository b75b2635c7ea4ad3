package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import notifications.NotificationsViewModel;

/**
 * Abstract binding for a refreshable list layout. Its view fields are final and set only by the
 * constructor.
 */
public abstract class SwipeListBinding extends ViewDataBinding {

	public final ImageView imageView;

	public final ProgressBar progressBar;

	public final RecyclerView recyclerView;

	public final SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Starts null and is never assigned in this class.
	 */
	public NotificationsViewModel viewModel;

	public SwipeListBinding(Object component, View rootView, ImageView imageView,
        ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
		super(component, rootView, 2);
		this.imageView = imageView;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.swipeRefreshLayout = swipeRefreshLayout;
	}

	public abstract void setViewModel(NotificationsViewModel notificationsViewModel);
}
