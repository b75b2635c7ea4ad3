package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.courses.ui.CourseStatusViewModel;

/**
 * Base for player layouts, holding the button, player view, container and three text views as
 * final fields; subclasses implement setViewModel.
 */
public abstract class PlayerBinding extends ViewDataBinding {
    public final Button button;
    public final PlayerView playerView;
    public final FrameLayout container;
    public final TextView tvTitle;
    public final TextView subtitleView;
    public final TextView tvDescription;
    public CourseStatusViewModel viewModel;

    public PlayerBinding(Object localFieldCount, View rootView, Button button, PlayerView playerView, FrameLayout container, TextView titleView, TextView subtitleView, TextView descriptionView) {
        super(localFieldCount, rootView, 1);
        this.button = button;
        this.playerView = playerView;
        this.container = container;
        this.tvTitle = titleView;
        this.subtitleView = subtitleView;
        this.tvDescription = descriptionView;
    }

    public abstract void setViewModel(@Nullable CourseStatusViewModel viewModel);
}
