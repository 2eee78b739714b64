/*
 * Gives the RSVP editor's concrete binding final, typed fields for its views, which the subclass
 * resolves once and passes to the constructor. Code then reaches the choice list, its add label
 * and captions, the flag switcher and the two Editor inputs through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garroro.android.ui.customviews.ButtonSwitcher;
import com.garroro.android.ui.widget.Editor;

/**
 * Holds the views of the RSVP editor (fragment_edit_rsvp).
 */
public abstract class ChoiceBindingBase extends ViewDataBinding {

    public final RecyclerView choices;
    public final TextView choicesAdd;
    public final AppCompatTextView choicesCaption;
    public final ButtonSwitcher flagSwitcher;
    public final AppCompatTextView flagCaption;
    public final Editor text;
    public final Editor title;

    /**
     * Stores each view unchanged. The 0 means ViewDataBinding tracks no observable fields for this
     * layout.
     */
    public ChoiceBindingBase(Object _bindingComponent, View _root, RecyclerView choices, TextView choicesAdd, AppCompatTextView choicesCaption, ButtonSwitcher flagSwitcher, AppCompatTextView flagCaption, Editor text, Editor title) {
        super(_bindingComponent, _root, 0);
        this.choices = choices;
        this.choicesAdd = choicesAdd;
        this.choicesCaption = choicesCaption;
        this.flagSwitcher = flagSwitcher;
        this.flagCaption = flagCaption;
        this.text = text;
        this.title = title;
    }

}
