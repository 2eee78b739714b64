package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

/**
 * Holds a two-line title block.
 */
public abstract class TitleSubtitleBinding extends ViewDataBinding {
    public final AppyTextView subtitleText;

    public final AppyTextView titleText;

    /**
     * subtitle precedes title and both are AppyTextView. The first view (listed_as in
     * ArrowTitleRowBinding) is the holder's titleText line, the second (title) its subtitleText body.
     */
    public TitleSubtitleBinding(Object _bindingComponent, View _root,
        AppyTextView subtitle, AppyTextView title) {
        super(_bindingComponent, _root, 0);
        this.titleText = subtitle;
        this.subtitleText = title;
    }
}
