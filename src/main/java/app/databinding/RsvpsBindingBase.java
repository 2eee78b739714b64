/*
 * Holds the root layout, loading indicator, RSVP list and screen title that a concrete binding
 * such as RsvpsListBinding passes in; it tracks no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RsvpsBindingBase extends ViewDataBinding {

    /**
     * RsvpsListBinding fills this with its mapped root, the same view as _root.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.garroro.android.ui.widget.AppyTextView loadingIndicator;
    public final androidx.recyclerview.widget.RecyclerView rsvpsList;
    public final androidx.appcompat.widget.AppCompatTextView screenTitle;

    public RsvpsBindingBase(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout root, com.garroro.android.ui.widget.AppyTextView loadingIndicator, androidx.recyclerview.widget.RecyclerView rsvpsList, androidx.appcompat.widget.AppCompatTextView screenTitle) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.loadingIndicator = loadingIndicator;
        this.rsvpsList = rsvpsList;
        this.screenTitle = screenTitle;
    }

}
