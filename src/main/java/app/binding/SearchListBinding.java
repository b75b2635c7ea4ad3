package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.gym.picker.GymPickerViewModel;

/**
 * Base for a searchable list screen. The four views are kept as passed in, and setViewModel binds
 * a GymPickerViewModel.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    public GymPickerViewModel viewModel;
    public final ImageView backIcon;
    public final RecyclerView itemList;
    public final SearchView searchBar;
    public final TextView tvChoose;

    public SearchListBinding(Object bindingComponent, View view, ImageView imageViewBackIcon
            , RecyclerView itemList, SearchView searchBar, TextView textViewTitleView) {
        super(bindingComponent, view, 1);
        this.backIcon = imageViewBackIcon;
        this.itemList = itemList;
        this.searchBar = searchBar;
        this.tvChoose = textViewTitleView;
    }

    public abstract void setViewModel(GymPickerViewModel viewModel);
}
