package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

/**
 * Holds a two-line title block.
 */
public abstract class TitleSubtitleBinding extends ViewDataBinding {
    public final AppyTextView subtitle;

    public final AppyTextView title;

    /**
     * subtitle precedes title and both are AppyTextView. Swapping them compiles and shows each
     * text in the other slot.
     */
    public TitleSubtitleBinding(Object _bindingComponent, View _root,
        AppyTextView subtitle, AppyTextView title) {
        super(_bindingComponent, _root, 0);
        this.subtitle = subtitle;
        this.title = title;
    }
}
