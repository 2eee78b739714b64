package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

/**
 * Base holding a root layout and one name label, both fixed at construction.
 */
public abstract class NameBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppyTextView nameText;

    public NameBindingBase(Object bindingComponent, final View root,final ConstraintLayout rootLayout,final AppyTextView nameText) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }
}
