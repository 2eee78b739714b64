/*
 * Holds an EditText and an ImageView, an input field with an icon beside it, with no variables
 * bound.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextImageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final EditText inputField;

    public EditTextImageBinding(Object bindingComponent, View root
        , EditText inputField
        , ImageView clearIcon
        ) {
        // Stores the inputField and clearIcon arguments; nothing here links the icon to the field.
        super(bindingComponent, root, 0);
        this.inputField = inputField;
        this.clearIcon = clearIcon;
    }

}
