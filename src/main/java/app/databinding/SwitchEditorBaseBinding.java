/*
 * Abstract base holding a switch editor row's Editor, SwitchButton, list, title, subtitle and
 * status text as final fields, set once by subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchEditorBaseBinding extends ViewDataBinding {
    public final com.garroro.android.ui.widget.Editor editor;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final com.kyleduo.switchbutton.SwitchButton switchButton;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final android.widget.TextView statusView;

    /**
     * Parameter order puts subtitle before title and status last; since both title views share a
     * type, swapping them still compiles.
     */
    public SwitchEditorBaseBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , com.garroro.android.ui.widget.Editor editor
        , com.kyleduo.switchbutton.SwitchButton switchButton
        , androidx.recyclerview.widget.RecyclerView listView
        , android.widget.TextView statusView
    ) {
        // Passes zero local field observers to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.editor = editor;
        this.listView = listView;
        this.subtitleView = subtitleView;
        this.switchButton = switchButton;
        this.titleView = titleView;
        this.statusView = statusView;
    }
}
