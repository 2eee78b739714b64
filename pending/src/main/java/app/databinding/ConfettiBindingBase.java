package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.customviews.ConfettiView;

/**
 * View holders for the confetti layout. All four fields are final and set only here. Parameter
 * order differs from field order.
 */
public abstract class ConfettiBindingBase extends ViewDataBinding {
    public final ConfettiView confettiView;
    public final View overlay;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;

    public ConfettiBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            View overlay, ConfettiView confettiView, ProgressBar progressBar) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.overlay = overlay;
        this.confettiView = confettiView;
        this.progressBar = progressBar;
    }
}
