/*
 * Holds an Editor widget and a SwitchButton from an inflated layout; the constructor just stores
 * both and passes a local field count of zero to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class AbstractEditorSwitchBinding extends ViewDataBinding {

    public final Editor editor;
    public final SwitchButton switchButton;

    public AbstractEditorSwitchBinding(Object d, View v, Editor editor,
            SwitchButton switchButton) {
        super(d, v, 0);
        this.editor = editor;
        this.switchButton = switchButton;
    }
}
