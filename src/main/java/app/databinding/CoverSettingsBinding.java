/*
 * Declares the view fields of a cover settings screen and a slot for the fragment that handles it.
 * The constructor stores twenty-one views in the order of its parameters and passes 0 observed
 * fields to ViewDataBinding. A subclass implements setFragment, which receives a
 * CoverSettingsFragment. Nothing in this class reads the views or the fragment, so what they do is
 * left to subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.editor.section.CoverSettingsFragment;

public abstract class CoverSettingsBinding extends ViewDataBinding {

    public final android.widget.Spinner spinner;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatTextView label;
    public final com.garroro.android.ui.widget.Editor titleEditor;
    public final com.garroro.android.ui.widget.Editor descriptionEditor;
    public final android.widget.ImageView coverImage;
    public final androidx.appcompat.widget.AppCompatTextView coverLabel;
    public final android.widget.ImageView removeIcon;
    public final androidx.appcompat.widget.AppCompatTextView resetLabel;
    public final android.widget.ImageView arrowIcon;
    public final androidx.appcompat.widget.AppCompatTextView sizeLabel;
    public final com.garroro.android.ui.customviews.ButtonSwitcher switcher;
    public final com.garroro.android.ui.widget.Editor colorEditor;
    /**
     * Five SwitchButton toggles in a row (title, date, count, icon, border); each is a separate
     * parameter of the same type, so two swapped arguments in a subclass call would compile and
     * wire the wrong switch.
     */
    public final com.kyleduo.switchbutton.SwitchButton showTitleSwitch;
    public final com.kyleduo.switchbutton.SwitchButton showDateSwitch;
    public final com.kyleduo.switchbutton.SwitchButton showCountSwitch;
    public final com.kyleduo.switchbutton.SwitchButton showIconSwitch;
    public final com.kyleduo.switchbutton.SwitchButton showBorderSwitch;
    public final android.widget.Spinner fontSpinner;
    public final com.garroro.android.ui.widget.Editor fontSizeEditor;
    public final com.garroro.android.ui.widget.Editor fontColorEditor;
   /**
    * Not final and not set by the constructor, so it is null after construction; nothing in this
    * class writes it.
    */
   public CoverSettingsFragment mCoverSettingsFragment;

    /**
     * Several parameters share a type: five Editors, four AppCompatTextView labels, three
     * ImageViews and two Spinners. A subclass must therefore pass its views in exactly this order,
     * because the compiler will not catch a swap among them.
     */
    public CoverSettingsBinding(Object _bindingComponent, View _root, android.widget.Spinner spinner, android.view.View divider, androidx.appcompat.widget.AppCompatTextView label, com.garroro.android.ui.widget.Editor titleEditor, com.garroro.android.ui.widget.Editor descriptionEditor, android.widget.ImageView coverImage, androidx.appcompat.widget.AppCompatTextView coverLabel, android.widget.ImageView removeIcon, androidx.appcompat.widget.AppCompatTextView resetLabel, android.widget.ImageView arrowIcon, androidx.appcompat.widget.AppCompatTextView sizeLabel, com.garroro.android.ui.customviews.ButtonSwitcher switcher, com.garroro.android.ui.widget.Editor colorEditor, com.kyleduo.switchbutton.SwitchButton showTitleSwitch, com.kyleduo.switchbutton.SwitchButton showDateSwitch, com.kyleduo.switchbutton.SwitchButton showCountSwitch, com.kyleduo.switchbutton.SwitchButton showIconSwitch, com.kyleduo.switchbutton.SwitchButton showBorderSwitch, android.widget.Spinner fontSpinner, com.garroro.android.ui.widget.Editor fontSizeEditor, com.garroro.android.ui.widget.Editor fontColorEditor) {
        super(_bindingComponent, _root, 0);
        this.spinner = spinner;
        this.divider = divider;
        this.label = label;
        this.titleEditor = titleEditor;
        this.descriptionEditor = descriptionEditor;
        this.coverImage = coverImage;
        this.coverLabel = coverLabel;
        this.removeIcon = removeIcon;
        this.resetLabel = resetLabel;
        this.arrowIcon = arrowIcon;
        this.sizeLabel = sizeLabel;
        this.switcher = switcher;
        this.colorEditor = colorEditor;
        this.showTitleSwitch = showTitleSwitch;
        this.showDateSwitch = showDateSwitch;
        this.showCountSwitch = showCountSwitch;
        this.showIconSwitch = showIconSwitch;
        this.showBorderSwitch = showBorderSwitch;
        this.fontSpinner = fontSpinner;
        this.fontSizeEditor = fontSizeEditor;
        this.fontColorEditor = fontColorEditor;
    }

   /**
    * Subclasses take the fragment here; the abstract declaration fixes only its type.
    */
   public abstract void setFragment(CoverSettingsFragment coverSettingsFragment);

}
