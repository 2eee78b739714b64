/*
 * Holds the five views of a checkbox list row that a concrete binding such as ContactItemBinding
 * hands in: checkbox, root, first letter, name and phone. The 0 passed up means no observed
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckboxItemBindingBase extends ViewDataBinding {

    public final android.widget.CheckBox checkbox;
    /**
     * ContactItemBinding fills this with its mapped root, the same view as _root.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView firstLetter;
    public final android.widget.TextView nameText;
    public final android.widget.TextView phoneText;

    public CheckboxItemBindingBase(Object _bindingComponent, View _root, android.widget.CheckBox checkbox, androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView firstLetter, android.widget.TextView nameText, android.widget.TextView phoneText) {
        super(_bindingComponent, _root, 0);
        this.checkbox = checkbox;
        this.root = root;
        this.firstLetter = firstLetter;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

}
