/*
 * Holds final references to the views of a color list item (a swatch view, its constraint layout,
 * delete and reorder image buttons and an edit label), which a subclass finds in the layout and
 * passes in once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ColorItemBaseBinding extends ViewDataBinding {

    public final View colorView;
    public final ConstraintLayout root;
    public final ImageView deleteButton;
    public final TextView editLabel;
    public final ImageView reorderButton;

    public ColorItemBaseBinding(Object _bindingComponent, View _root, View colorView,
        ConstraintLayout root, ImageView deleteButton, TextView editLabel, ImageView reorderButton) {
        // Zero is the count of observed fields, so the base class sets up no listeners on
        // observable data for this layout.
        super(_bindingComponent, _root, 0);
        this.colorView = colorView;
        this.root = root;
        this.deleteButton = deleteButton;
        this.editLabel = editLabel;
        this.reorderButton = reorderButton;
    }
}
