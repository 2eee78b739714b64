/*
 * Abstract base for a theme preview screen. It holds the screen's avatar, caption, icon, colour
 * list, date, action, name, title and status views as final fields filled once by a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ThemeBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView avatarView;
    public final androidx.appcompat.widget.AppCompatTextView captionView;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final androidx.appcompat.widget.AppCompatTextView actionView;
    public final com.garroro.android.ui.widget.AppyTextView dateView;
    public final android.widget.ImageView iconView;
    public final com.garroro.android.ui.widget.AppyTextView nameView;
    public final android.widget.TextView statusView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * Parameters run avatar, caption, icon, list, date, action, name, title, status, not in field
     * order; several share a type, so a subclass can swap them without a compile error.
     */
    public ThemeBaseBinding(Object _bindingComponent, View _root
        , android.widget.ImageView avatarView
        , androidx.appcompat.widget.AppCompatTextView captionView
        , android.widget.ImageView iconView
        , androidx.recyclerview.widget.RecyclerView listView
        , com.garroro.android.ui.widget.AppyTextView dateView
        , androidx.appcompat.widget.AppCompatTextView actionView
        , com.garroro.android.ui.widget.AppyTextView nameView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , android.widget.TextView statusView
    ) {
        // Zero local fields are observed.
        super(_bindingComponent, _root, 0);
        this.avatarView = avatarView;
        this.captionView = captionView;
        this.listView = listView;
        this.actionView = actionView;
        this.dateView = dateView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.statusView = statusView;
        this.titleView = titleView;
    }
}
