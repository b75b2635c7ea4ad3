package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.membership4.MembershipViewModel;

/**
 * Base for a card with icon, title, list and two buttons, bound to the membership4
 * MembershipViewModel.
 */
public abstract class CardBinding extends ViewDataBinding {
    public final ImageView icon;
    public final MaterialButton others;
    public final RecyclerView recycler;
    public final MaterialButton self;
    public final TextView title;
    public MembershipViewModel viewModel;

    public abstract void setViewModel(MembershipViewModel viewModel);

    /**
     * The argument order differs from the field order: the text view comes second and the second
     * button last.
     */
    public CardBinding(Object bindingComponent, View view, ImageView imageView, TextView textView,
            MaterialButton materialButton, RecyclerView recyclerView, MaterialButton secondMaterialButton) {
        super(bindingComponent, view, 3);
        this.icon = imageView;
        this.title = textView;
        this.others = materialButton;
        this.recycler = recyclerView;
        this.self = secondMaterialButton;
    }
}
