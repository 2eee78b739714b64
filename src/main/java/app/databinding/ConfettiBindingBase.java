/*
 * Holds the four views of a layout with a ConstraintLayout root: an overlay, a confetti view and a
 * centred progress bar. A subclass fills them once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.customviews.ConfettiView;

public abstract class ConfettiBindingBase extends ViewDataBinding {
    public final ConfettiView confetti;
    public final View overlay;
    public final ProgressBar progressCenter;
    public final ConstraintLayout rootLayout;

    public ConfettiBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
            View overlay, ConfettiView confettiView, ProgressBar progressBar) {
        // Passes 0 as the count of observable local fields, so no field changes are tracked.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.overlay = overlay;
        this.confetti = confettiView;
        this.progressCenter = progressBar;
    }
}
