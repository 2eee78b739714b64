/*
 * Stores a header's title, its subtitle and two layout views handed in by a concrete binding; the
 * 0 passed up means no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBindingBase extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView title;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.LinearLayout root;
    public final com.garroro.android.ui.widget.AppyTextView subtitle;

    /**
     * root comes before container in the parameters, even though the fields are declared the other
     * way round.
     */
    public HeaderBindingBase(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView title, android.widget.LinearLayout root, androidx.constraintlayout.widget.ConstraintLayout container, com.garroro.android.ui.widget.AppyTextView subtitle) {
        super(_bindingComponent, _root, 0);
        this.title = title;
        this.root = root;
        this.container = container;
        this.subtitle = subtitle;
    }

}
