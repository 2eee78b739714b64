/*
 * Keeps final references to a root ConstraintLayout, a caption, an EditText and three ImageViews
 * supplied by a subclass. It tracks no observable fields and holds no fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/*
 * Base binding for a layout with an editable text field and icons.
 */

public abstract class EditBindingBase extends ViewDataBinding  {
    public final ConstraintLayout layoutRoot;
    public final AppCompatTextView edit;
    public final ImageView         crown;
    public final ImageView         reorder;
    public final ImageView         imageSecond;
    public final EditText          editText;

    /**
     * Parameter names differ from the fields they fill: imageView is stored as crown, captionText
     * as edit and imageFirst as reorder. The three ImageView parameters share a type, so their
     * order alone decides which field each one lands in.
     */
    public EditBindingBase(
            Object                 bindingComponent,
            View                   root,
            ConstraintLayout       layoutRoot,
            ImageView              imageView,
            AppCompatTextView      captionText,
            EditText               editText,
            ImageView              imageFirst,
            ImageView              imageSecond) {
        super(bindingComponent, root, 0);
        this.layoutRoot = layoutRoot;
        this.crown = imageView;
        this.edit = captionText;
        this.editText = editText;
        this.reorder = imageFirst;
        this.imageSecond = imageSecond;
    }
}
