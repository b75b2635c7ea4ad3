package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.evmetro.EvmeTroViewModel;

/**
 * Base for the detail screen with the banks list. Its views are final and set once, and viewModel
 * stays null until setViewModel.
 */
public abstract class ProfileDetailBindingBase extends ViewDataBinding {

    public final TextView age;
    public final MaterialButton button;
    public final ImageView timeIcon;
    public final ImageView backIcon;
    public final TextView nameView;
    public final ImageView photoView;
    public final RecyclerView banksList;
    public final TextView timeView;
    public final TextView tagView;
    public EvmeTroViewModel viewModel;

    public ProfileDetailBindingBase(Object _bindingComponent, View _root, TextView age, MaterialButton button, ImageView timeIcon, ImageView backIcon, TextView nameView, ImageView photoView, RecyclerView banksList, TextView timeView, TextView tagView) {
        // The 1 passed up pairs with observed slot 0, isLoading, which is the only case
        // ProfileDetailBindingImpl handles in l().
        super(_bindingComponent, _root, 1);
        this.age = age;
        this.button = button;
        this.timeIcon = timeIcon;
        this.backIcon = backIcon;
        this.nameView = nameView;
        this.photoView = photoView;
        this.banksList = banksList;
        this.timeView = timeView;
        this.tagView = tagView;
    }

    public abstract void setViewModel(EvmeTroViewModel viewModel);

}
