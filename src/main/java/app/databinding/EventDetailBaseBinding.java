/*
 * Abstract base that holds ten views of an event detail row as final public fields and can inflate
 * that row's layout into a ready binding. Subclasses pass the views through the constructor;
 * inflate goes through the library's inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public abstract class EventDetailBaseBinding extends ViewDataBinding {
    public final com.garroro.android.ui.widget.AppyTextView addressView;
    public final androidx.appcompat.widget.AppCompatImageView calendarIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView dateView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView noteView;
    public final android.widget.TextView statusView;
    public final android.widget.ImageView iconView;
    public final android.view.View divider;
    public final android.widget.TextView timeView;

    /**
     * Parameters come in a different order from the fields, starting with nameView; callers must
     * match this parameter order exactly, since each argument is stored by name.
     */
    public EventDetailBaseBinding(Object _bindingComponent, View _root
        , android.widget.TextView nameView
        , android.widget.TextView dateView
        , android.widget.TextView timeView
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.garroro.android.ui.widget.AppyTextView addressView
        , android.widget.TextView statusView
        , androidx.appcompat.widget.AppCompatImageView calendarIcon
        , android.widget.ImageView iconView
        , android.widget.TextView noteView
    ) {
        super(_bindingComponent, _root, 0);
        this.addressView = addressView;
        this.calendarIcon = calendarIcon;
        this.container = container;
        this.dateView = dateView;
        this.nameView = nameView;
        this.noteView = noteView;
        this.statusView = statusView;
        this.iconView = iconView;
        this.divider = divider;
        this.timeView = timeView;
    }

    public static EventDetailBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root; the returned binding is the
        // concrete class the library maps to list_item_menu_section_events.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_menu_section_events,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
