/*
 * Gives the concrete binding for the website dashboard page typed, final access to its views, so
 * callers read public fields instead of looking views up by id. The subclass resolves each view
 * once and hands it to the constructor. The views include an editable browser title and two
 * checkbox-and-image pairs, one for single_page and one for multi_page.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of fragment_dashboard_website, one field per id (PageChoiceBinding passes them in the order
 * of the ids: browser_title, browser_title_more, browser_title_text_more, container_layout,
 * multi_page_checkbox, multi_page_image, screen_title, single_page_checkbox, single_page_image).
 */
public abstract class AbstractPageChoiceBinding extends ViewDataBinding {

    public final EditText browserTitle;
    public final TextView browserTitleMore;
    public final TextView browserTitleTextMore;
    public final ConstraintLayout containerLayout;
    public final CheckBox multiPageCheckbox;
    public final ImageView multiPageImage;
    public final AppCompatTextView screenTitle;
    public final CheckBox singlePageCheckbox;
    public final ImageView singlePageImage;

    /**
     * Only assigns fields. The 0 passed up tells ViewDataBinding that there are no observable
     * fields to watch, so no change in a model object ever marks this binding dirty.
     */
    public AbstractPageChoiceBinding(Object _bindingComponent, View _root, EditText browserTitle, TextView browserTitleMore, TextView browserTitleTextMore, ConstraintLayout containerLayout, CheckBox multiPageCheckbox, ImageView multiPageImage, AppCompatTextView screenTitle, CheckBox singlePageCheckbox, ImageView singlePageImage) {
        super(_bindingComponent, _root, 0);
        this.browserTitle = browserTitle;
        this.browserTitleMore = browserTitleMore;
        this.browserTitleTextMore = browserTitleTextMore;
        this.containerLayout = containerLayout;
        this.multiPageCheckbox = multiPageCheckbox;
        this.multiPageImage = multiPageImage;
        this.screenTitle = screenTitle;
        this.singlePageCheckbox = singlePageCheckbox;
        this.singlePageImage = singlePageImage;
    }
}
