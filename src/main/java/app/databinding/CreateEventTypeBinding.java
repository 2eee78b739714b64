/*
 * Abstract binding that holds the views of an event type creation screen as final fields. It also
 * has two variables, fragment and listener, that this class never sets. The constructor passes
 * zero observable fields to the base and assigns each view by its argument position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.startup.CreateEventTypeFragment;
import com.garroro.android.ui.widget.AppyPhotoView;
import com.garroro.android.ui.widget.Editor;

public abstract class CreateEventTypeBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView hintText;
    public final Editor descriptionEditor;
    public final AppCompatTextView saveText;
    public final View divider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView actionText;
    public final ConstraintLayout contentLayout;
    /**
     * Nothing in this class assigns it; it stays null until set elsewhere.
     */
    public CreateEventTypeFragment fragment;
    /** The layout's "listener" variable: the screen's event actions (the fragment itself). */
    public actions.EventActions listener;
    public final ImageView coverImage;
    public final AppyPhotoView photoView;
    public final ImageView closeIcon;
    public final Editor nameEditor;
    public final RecyclerView itemList;

    /**
     * Arguments run: avatar image, cover image, layout, title, close icon, name editor,
     * description editor, action text, photo view, hint, save text, divider, list. Several share a
     * type, so swapping two ImageViews, Editors or AppCompatTextViews still compiles but binds the
     * wrong views.
     */
    public CreateEventTypeBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ImageView imageView3, Editor editor, Editor editor2, AppCompatTextView appCompatTextView2, AppyPhotoView appyPhotoView, TextView textView, AppCompatTextView appCompatTextView3, View view2, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.avatarImage = imageView;
        this.coverImage = imageView2;
        this.contentLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.closeIcon = imageView3;
        // The first Editor becomes nameEditor and the second becomes descriptionEditor.
        this.nameEditor = editor;
        this.descriptionEditor = editor2;
        this.actionText = appCompatTextView2;
        this.photoView = appyPhotoView;
        this.hintText = textView;
        this.saveText = appCompatTextView3;
        this.divider = view2;
        this.itemList = recyclerView;
    }

    /**
     * Concrete bindings implement this to take the fragment variable.
     */
    public abstract void setFragment(CreateEventTypeFragment createEventTypeFragment);
}
