/*
 * Holds final references to a contact row's views (name, email, type and data labels plus accept
 * and decline image buttons), which a subclass finds in the layout and passes in once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactBaseBinding extends ViewDataBinding {

    public final ImageButton acceptButton;
    public final TextView dataView;
    public final ImageButton declineButton;
    public final TextView emailView;
    public final TextView nameView;
    public final TextView typeView;

    public ContactBaseBinding(Object _bindingComponent, View _root, ImageButton acceptButton, TextView dataView,
        ImageButton declineButton, TextView emailView, TextView nameView, TextView typeView) {
        // Zero observed fields, so nothing here registers listeners on observable data.
        super(_bindingComponent, _root, 0);
        this.acceptButton = acceptButton;
        this.dataView = dataView;
        this.declineButton = declineButton;
        this.emailView = emailView;
        this.nameView = nameView;
        this.typeView = typeView;
    }
}
