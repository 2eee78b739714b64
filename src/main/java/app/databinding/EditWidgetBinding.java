/*
 * Declares the views of a widget editing screen for a subclass to fill: text editors, a spinner, a
 * photo view, a list, a scroll view and a fragment field. The constructor copies twenty views into
 * final fields, registers no observable fields and leaves the fragment null.
 */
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

public abstract class EditWidgetBinding extends ViewDataBinding {
    public EditWidgetFragment fragment;
    public final ConstraintLayout rootLayout;
    public final AppyPhotoView photoView;
    public final TextView colorsAdd;
    public final AppCompatTextView iconTitle;
    public final AppCompatTextView colorsTitle;
    public final View iconUnderline;
    public final TextView imageHint;
    public final ScrollView scrollView;
    public final Editor titleEditor;
    public final Editor linkName;
    public final Editor listedAs;
    public final Editor text;
    public final Editor title;
    public final Editor video;
    public final Editor website;
    public final Spinner icon;
    public final RecyclerView list;
    public final AppCompatTextView addButton;
    public final AppCompatTextView imageTitle;
    public final FrameLayout widgetRoot;

    /**
     * Fields are filled by position, not by parameter name. headerText becomes colorsAdd,
     * saveButton colorsTitle, categorySpinner icon, cancelButton iconTitle, divider iconUnderline,
     * subtitleText imageHint and removeButton imageTitle. descriptionEditor becomes linkName,
     * itemsList list, nameEditor listedAs, dateEditor text, timeEditor title, locationEditor
     * video, noteEditor website and container widgetRoot. The other parameters keep their names.
     */
    public EditWidgetBinding(Object bindingComponent, final View root,final TextView headerText,final AppCompatTextView saveButton,final ConstraintLayout rootLayout,final Editor titleEditor,final Spinner categorySpinner,final AppCompatTextView cancelButton,final View divider,final AppyPhotoView photoView,final TextView subtitleText,final AppCompatTextView addButton,final AppCompatTextView removeButton,final Editor descriptionEditor,final RecyclerView itemsList,final Editor nameEditor,final ScrollView scrollView,final Editor dateEditor,final Editor timeEditor,final Editor locationEditor,final Editor noteEditor,final FrameLayout container) {
        super(bindingComponent, root, 0);
        this.colorsAdd = headerText;
        this.colorsTitle = saveButton;
        this.rootLayout = rootLayout;
        this.titleEditor = titleEditor;
        this.icon = categorySpinner;
        this.iconTitle = cancelButton;
        this.iconUnderline = divider;
        this.photoView = photoView;
        this.imageHint = subtitleText;
        this.addButton = addButton;
        this.imageTitle = removeButton;
        this.linkName = descriptionEditor;
        this.list = itemsList;
        this.listedAs = nameEditor;
        this.scrollView = scrollView;
        this.text = dateEditor;
        this.title = timeEditor;
        this.video = locationEditor;
        this.website = noteEditor;
        this.widgetRoot = container;
    }

    public abstract void setFragment(com.garroro.android.ui.fragment.editor.EditWidgetFragment fragment);
}
