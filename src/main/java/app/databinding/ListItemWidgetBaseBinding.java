/*
 * Holds the seven views of the base widget row as public final fields, which view-holder code
 * reads. The constructor assigns each parameter to the field of the same name. It passes 0
 * observed fields to ViewDataBinding, so the views change only when code sets them through these
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

/**
 * Views of list_item_widget_base (built by LinkCardBinding), named as WidgetTextViewHolder2 and
 * EllipsizeRunnable read them: textView = description, moreView = description2, iconView = img_icon,
 * linkView = link, photoView = photo, descriptionView = title, subtitleView = title2.
 */
public abstract class ListItemWidgetBaseBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    public final AppCompatTextView moreView;
    public final AppCompatTextView iconView;
    public final AppCompatTextView linkView;
    public final ImageView photoView;
    public final AppyTextView descriptionView;
    public final AppCompatTextView subtitleView;

    /**
     * Six of the parameters are AppCompatTextViews, so the compiler cannot catch a swapped
     * argument. A caller must pass each view in the position of the field it belongs in.
     */
    public ListItemWidgetBaseBinding(Object _bindingComponent, View _root, AppCompatTextView textView,
            AppCompatTextView moreView, AppCompatTextView iconView, AppCompatTextView linkView,
            ImageView photoView, AppyTextView descriptionView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
        this.moreView = moreView;
        this.iconView = iconView;
        this.linkView = linkView;
        this.photoView = photoView;
        this.descriptionView = descriptionView;
        this.subtitleView = subtitleView;
    }
}
