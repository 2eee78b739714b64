/*
 * Holds final references to a show section's Editor, Spinner and SwitchButton toggle, passed in
 * once by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ShowSectionBaseBinding extends ViewDataBinding {

    public final Editor editor;
    public final Spinner spinner;
    public final SwitchButton toggle;

    public ShowSectionBaseBinding(Object _bindingComponent, View _root, Editor editor, Spinner spinner,
        SwitchButton toggle) {
        // Zero observed fields, so no observable data is watched.
        super(_bindingComponent, _root, 0);
        this.editor = editor;
        this.spinner = spinner;
        this.toggle = toggle;
    }
}
