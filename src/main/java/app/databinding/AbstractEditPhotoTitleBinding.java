/*
 * Stores the views of a photo-title editing layout, an EditText, a caption, an icon, a divider and
 * the root ConstraintLayout, and declares setFragment for attaching an EditPhotoTitleFragment. The
 * constructor only assigns each passed view to its field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.editor.EditPhotoTitleFragment;

public abstract class AbstractEditPhotoTitleBinding extends ViewDataBinding {

    public final TextView captionText;
    public final View divider;
    public final ImageView iconView;

    public EditPhotoTitleFragment fragment;

    public final EditText editText;
    public final ConstraintLayout rootLayout;

    public AbstractEditPhotoTitleBinding(Object d, View v, EditText editText,
            ConstraintLayout root, View divider, ImageView iconView, TextView captionText) {
        // Zero local fields, so this base class registers no observable objects.
        super(d, v, 0);
        this.editText = editText;
        this.rootLayout = root;
        this.divider = divider;
        this.iconView = iconView;
        this.captionText = captionText;
    }

    public abstract void setFragment(EditPhotoTitleFragment Fragment);
}
