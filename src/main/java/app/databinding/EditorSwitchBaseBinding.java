/*
 * Abstract base holding a layout's Editor and SwitchButton as final fields set once by the
 * subclass constructor; the zero passed to ViewDataBinding says no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditorSwitchBaseBinding extends ViewDataBinding {
    public final com.garroro.android.ui.widget.Editor editor;
    public final com.kyleduo.switchbutton.SwitchButton switchButton;

    public EditorSwitchBaseBinding(Object _bindingComponent, View _root
        , com.garroro.android.ui.widget.Editor editor
        , com.kyleduo.switchbutton.SwitchButton switchButton
    ) {
        super(_bindingComponent, _root, 0);
        this.editor = editor;
        this.switchButton = switchButton;
    }
}
