package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import app.common.PickerViewModel;

/**
 * Holds the player, container, three lists and title of one layout. playerState is a
 * PickerViewModel that stays null until a subclass's setPlayerState assigns it, so readers must
 * allow for null.
 */
abstract public class PlayerListBinding extends ViewDataBinding {

    public final PlayerView  playerView;

    public final FrameLayout layoutContainer;

    public final RecyclerView  listFirst;

    public final RecyclerView  listSecond;

    public final RecyclerView  listThird;

    public final TextView  textTitle;

    public PickerViewModel  playerState;

    public PlayerListBinding(Object _bindingComponent, View _root
        , PlayerView  playerView, FrameLayout layoutContainer, RecyclerView  listFirst
        , RecyclerView  listSecond, RecyclerView  listThird, TextView  textTitle
    ) {
        super(_bindingComponent, _root, 1);
        this.playerView = playerView;
        this.layoutContainer = layoutContainer;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.listThird = listThird;
        this.textTitle = textTitle;
    }

    public abstract void setPlayerState(PickerViewModel playerState);

}
