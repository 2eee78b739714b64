/*
 * Keeps references to a Spinner, a SwitchButton, two Editor widgets and their root
 * ConstraintLayout; the constructor only assigns them and declares zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class AbstractSpinnerEditorBinding extends ViewDataBinding {

    public final Spinner spinner;
    public final SwitchButton switchButton;

    public final Editor editorOne;
    public final Editor editorTwo;
    public final ConstraintLayout rootLayout;

    /**
     * Argument order is root, switch, spinner, then the two editors, which differs from the field
     * order above.
     */
    public AbstractSpinnerEditorBinding(Object d, View v, ConstraintLayout root,
            SwitchButton switchButton, Spinner spinner, Editor editorOne, Editor editorTwo) {
        super(d, v, 0);
        this.rootLayout = root;
        this.switchButton = switchButton;
        this.spinner = spinner;
        this.editorOne = editorOne;
        this.editorTwo = editorTwo;
    }
}
