/*
 * Holds the five text views of a guest row in final fields, each assigned once; the 0 given to
 * ViewDataBinding means no observable fields are tracked. Arguments are taken by position in the
 * order delete, email, name, role, status.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GuestItemBindingBase extends ViewDataBinding {
    public final TextView deleteText;
    public final TextView emailText;
    public final TextView nameText;
    public final TextView roleText;
    public final TextView statusText;

    public GuestItemBindingBase(Object bindingComponent, final View root,final TextView deleteText,final TextView emailText,final TextView nameText,final TextView roleText,final TextView statusText) {
        super(bindingComponent, root, 0);
        this.deleteText = deleteText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.roleText = roleText;
        this.statusText = statusText;
    }
}
