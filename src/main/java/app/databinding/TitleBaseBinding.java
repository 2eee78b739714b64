/*
 * Abstract base holding a title and subtitle view; its constructor takes the root first and the
 * binding component last, then hands both to ViewDataBinding with no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {
    public final android.widget.TextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public TitleBaseBinding(View _root
        , android.widget.TextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
