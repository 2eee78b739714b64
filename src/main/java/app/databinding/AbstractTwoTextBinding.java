/*
 * Binds a layout holding two AppCompatTextViews; the constructor hands the component to
 * ViewDataBinding and stores both texts.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwoTextBinding extends ViewDataBinding {

    public final AppCompatTextView textOne;
    public final AppCompatTextView textTwo;

    public AbstractTwoTextBinding(Object d, View v, AppCompatTextView textOne,
            AppCompatTextView textTwo) {
        // The cast selects the ViewDataBinding constructor that takes a DataBindingComponent, so a
        // non-null d of any other type throws ClassCastException here.
        super((androidx.databinding.DataBindingComponent) d, v, 0);
        this.textOne = textOne;
        this.textTwo = textTwo;
    }
}
