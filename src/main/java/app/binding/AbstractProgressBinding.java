package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import setup.OnboardingViewModel;

public abstract class AbstractProgressBinding extends ViewDataBinding {
              public final ProgressBar progressBar;
        public final TextView titleText;
        public OnboardingViewModel viewModel;

    /**
     * Parameters come as (TextView, ProgressBar), the reverse of the field order; a subclass must
     * pass them that way.
     */
    public AbstractProgressBinding(Object obj, View view, TextView textView, ProgressBar progressBar) {
        super(obj, view, 1);
        this.progressBar = progressBar;
        this.titleText = textView;
    }

    public abstract void setViewModel(OnboardingViewModel onboardingViewModel);
}
