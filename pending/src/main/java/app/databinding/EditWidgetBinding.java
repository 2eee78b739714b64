package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.editor.EditWidgetFragment;
import com.garroro.android.ui.widget.AppyPhotoView;
import com.garroro.android.ui.widget.Editor;

/**
 * Base for the edit-widget layout. Every view field is final and set once in the constructor, so
 * fragment is the only field that can change afterwards.
 */
public abstract class EditWidgetBinding extends ViewDataBinding {
    public EditWidgetFragment fragment;
    public final ConstraintLayout rootLayout;
    public final AppyPhotoView photoView;
    public final TextView headerText;
    public final AppCompatTextView cancelButton;
    public final AppCompatTextView saveButton;
    public final View divider;
    public final TextView subtitleText;
    public final ScrollView scrollView;
    public final Editor titleEditor;
    public final Editor descriptionEditor;
    public final Editor nameEditor;
    public final Editor dateEditor;
    public final Editor timeEditor;
    public final Editor locationEditor;
    public final Editor noteEditor;
    public final Spinner categorySpinner;
    public final RecyclerView itemsList;
    public final AppCompatTextView addButton;
    public final AppCompatTextView removeButton;
    public final FrameLayout container;

    /**
     * Subclasses pass views by position, and this parameter order is not the field order. Many
     * arguments share a type (seven Editor, four AppCompatTextView), so a swapped argument still
     * compiles. Any reordering here must be mirrored in every constructor call.
     */
    public EditWidgetBinding(Object bindingComponent, final View root,final TextView headerText,final AppCompatTextView saveButton,final ConstraintLayout rootLayout,final Editor titleEditor,final Spinner categorySpinner,final AppCompatTextView cancelButton,final View divider,final AppyPhotoView photoView,final TextView subtitleText,final AppCompatTextView addButton,final AppCompatTextView removeButton,final Editor descriptionEditor,final RecyclerView itemsList,final Editor nameEditor,final ScrollView scrollView,final Editor dateEditor,final Editor timeEditor,final Editor locationEditor,final Editor noteEditor,final FrameLayout container) {
        super(bindingComponent, root, 0);
        this.headerText = headerText;
        this.saveButton = saveButton;
        this.rootLayout = rootLayout;
        this.titleEditor = titleEditor;
        this.categorySpinner = categorySpinner;
        this.cancelButton = cancelButton;
        this.divider = divider;
        this.photoView = photoView;
        this.subtitleText = subtitleText;
        this.addButton = addButton;
        this.removeButton = removeButton;
        this.descriptionEditor = descriptionEditor;
        this.itemsList = itemsList;
        this.nameEditor = nameEditor;
        this.scrollView = scrollView;
        this.dateEditor = dateEditor;
        this.timeEditor = timeEditor;
        this.locationEditor = locationEditor;
        this.noteEditor = noteEditor;
        this.container = container;
    }

    /**
     * fragment is public and non-final, so it can also be assigned directly without going through
     * this setter.
     */
    public abstract void setFragment(com.garroro.android.ui.fragment.editor.EditWidgetFragment fragment);
}
