/*
 * Holds two TextViews, firstText and secondText, with no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Both parameters are TextViews, so their order alone decides which view becomes firstText.
     */
    public TwoTextBinding(Object bindingComponent, View root
        , TextView firstText
        , TextView secondText
        ) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
