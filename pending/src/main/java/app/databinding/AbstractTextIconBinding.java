package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class AbstractTextIconBinding extends ViewDataBinding {

    public final AppyTextView appyText;

    public final TextView textTitle;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments go title, icon, root, appyText. The root parameter is kept as rootLayout.
     */
    public AbstractTextIconBinding(Object d, View v, TextView textTitle, ImageView iconView,
            ConstraintLayout root, AppyTextView appyText) {
        super(0, v, d);
        this.textTitle = textTitle;
        this.iconView = iconView;
        this.rootLayout = root;
        this.appyText = appyText;
    }
}
