/*
 * Declares the view fields of a profile editor screen and an EventActions slot. The constructor
 * stores twelve views and tracks no observed fields. A subclass implements setFragment, which
 * takes an EventActions rather than a fragment type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import actions.EventActions;

public abstract class EditorProfileBinding extends ViewDataBinding {

    public final android.widget.ImageView avatar;
    /**
     * Passed in separately from _root; a subclass decides which mapped view fills it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    public final android.widget.ImageView coverImage;
    public final com.garroro.android.ui.widget.Editor nameEditor;
    public final com.garroro.android.ui.widget.Editor bioEditor;
    public final androidx.appcompat.widget.AppCompatTextView bioLabel;
    public final com.garroro.android.ui.widget.AppyPhotoView photo;
    public final android.widget.TextView emailLabel;
    public final androidx.appcompat.widget.AppCompatTextView saveButton;
   /**
    * Typed as EventActions, the same type setFragment accepts; nothing here assigns it, so it is
    * null after construction.
    */
   public EventActions mProfileFragment;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final android.widget.TextView titleLabel;

    /**
     * backButton and titleLabel come last in the parameter list, although their fields are
     * declared after mProfileFragment; callers must follow the parameter order, not the field
     * order.
     */
    public EditorProfileBinding(Object _bindingComponent, View _root, android.widget.ImageView avatar, androidx.constraintlayout.widget.ConstraintLayout root, androidx.appcompat.widget.AppCompatTextView nameLabel, android.widget.ImageView coverImage, com.garroro.android.ui.widget.Editor nameEditor, com.garroro.android.ui.widget.Editor bioEditor, androidx.appcompat.widget.AppCompatTextView bioLabel, com.garroro.android.ui.widget.AppyPhotoView photo, android.widget.TextView emailLabel, androidx.appcompat.widget.AppCompatTextView saveButton, androidx.appcompat.widget.AppCompatImageView backButton, android.widget.TextView titleLabel) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.root = root;
        this.nameLabel = nameLabel;
        this.coverImage = coverImage;
        this.nameEditor = nameEditor;
        this.bioEditor = bioEditor;
        this.bioLabel = bioLabel;
        this.photo = photo;
        this.emailLabel = emailLabel;
        this.saveButton = saveButton;
        this.backButton = backButton;
        this.titleLabel = titleLabel;
    }

   public abstract void setFragment(EventActions eventActions);

}
