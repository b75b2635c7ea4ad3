package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.certificate2.CertificateViewModel;

/**
 * Holds two buttons, an image and a list, all final and assigned once. Subclasses set the
 * CertificateViewModel through setViewModel.
 */
public abstract class TwoButtonListBinding extends ViewDataBinding {
    public final MaterialButton buttonFirst;
    public final MaterialButton buttonSecond;
    public final ImageView imageView;
    public final RecyclerView itemList;
    public CertificateViewModel viewModel;

    public TwoButtonListBinding(Object bindingComponent, View root, MaterialButton buttonFirst, MaterialButton buttonSecond, ImageView imageView, RecyclerView itemList) {
        super(bindingComponent, root, 2);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.imageView = imageView;
        this.itemList = itemList;
    }

    public abstract void setViewModel(CertificateViewModel viewModel);
}
