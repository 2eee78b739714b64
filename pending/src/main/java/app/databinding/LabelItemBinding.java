package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

/**
 * Holds a labelled row with a check mark. It exposes views only.
 */
public abstract class LabelItemBinding extends ViewDataBinding {
    public final ImageView checkSign;

    public final ConstraintLayout list;

    public final AppyTextView title;

    /**
     * The root comes first and the binding component last, unlike the Object-first bindings in
     * this package.
     */
    public LabelItemBinding(View _root, ImageView checkSign, ConstraintLayout list, AppyTextView title,
        Object _bindingComponent) {
        super(0, _root, _bindingComponent);
        this.checkSign = checkSign;
        this.list = list;
        this.title = title;
    }
}
