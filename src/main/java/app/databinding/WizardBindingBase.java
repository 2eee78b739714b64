/*
 * Holds final references to the views of a wizard screen, plus the WizardFragment bound to it. The
 * views include editors, an autocomplete venue field, three switches with their descriptions, time
 * and plus-one texts, images, dividers and a list. A subclass passes every view to the
 * constructor, which copies each into a field whose name often differs from its parameter's. The
 * fragment stays null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.mainScreen.WizardFragment;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class WizardBindingBase extends ViewDataBinding  {
    public final ImageView bgAlt;
    public final AppCompatImageView  contactsBg;
    public final AppCompatTextView contactsText;
    public final ConstraintLayout  layoutRoot;
    public final EditText          editor;
    public final AppCompatTextView editorDesc;
    public final ImageView         imageSecond;
    public final ImageView         imageThird;
    public final View              dividerFirst;
    public final TextView          textFirst;
    public final TextView          textSecond;
    public final ImageView         imageFourth;
    public final TextView          textThird;
    public final TextView          iconDescSecond;
    public final TextView          iconDescSub;
    public final ImageView         iconSecond;
    public final AppCompatTextView next;
    public final TextView          plusOnes;
    public final TextView          plusOnesTitle;
    public final RecyclerView      recyclerView;
    public final TextView          skip;
    public final SwitchButton      switcher;
    public final TextView          switcherDesc;
    public final TextView          switcherDescSecond;
    public final SwitchButton      switcherRsvp;
    public final TextView          switcherRsvpDesc;
    public final SwitchButton      switcherSecond;
    public final TextView          timeDelimiter;
    public final TextView          textThirteenth;
    public final ImageView         imageSixth;
    public final View              timeEndUnderline;
    public final TextView          textFourteenth;
    public final ImageView         imageSeventh;
    public final View              timeStartUnderline;
    public final View              upperLineFull;
    public final View              dividerFifth;
    public final AutoCompleteTextView venue;
    public final TextView          warningLater;

    /**
     * Not final and not set by the constructor, so it reads null until assigned.
     */
    public WizardFragment          fragment;

    /**
     * Thirty-eight view parameters follow root, many sharing a type (fifteen TextView, seven
     * ImageView, five View, three SwitchButton, three AppCompatTextView). A swap in the caller
     * therefore compiles and binds the wrong view to a field.
     */
    public WizardBindingBase(
            Object                 bindingComponent,
            View                   root,
            ImageView              imageFirst,
            AppCompatImageView     imageAvatar,
            AppCompatTextView      captionFirst,
            ConstraintLayout       layoutRoot,
            EditText               editTextFirst,
            AppCompatTextView      captionSecond,
            ImageView              imageSecond,
            ImageView              imageThird,
            View                   dividerFirst,
            TextView               textFirst,
            TextView               textSecond,
            ImageView              imageFourth,
            TextView               textThird,
            TextView               textFourth,
            TextView               textFifth,
            ImageView              imageFifth,
            AppCompatTextView      captionThird,
            TextView               textSixth,
            TextView               textSeventh,
            RecyclerView           recyclerView,
            TextView               textEighth,
            SwitchButton           switchFirst,
            TextView               textNinth,
            TextView               textTenth,
            SwitchButton           switchSecond,
            TextView               textEleventh,
            SwitchButton           switchThird,
            TextView               textTwelfth,
            TextView               textThirteenth,
            ImageView              imageSixth,
            View                   dividerSecond,
            TextView               textFourteenth,
            ImageView              imageSeventh,
            View                   dividerThird,
            View                   dividerFourth,
            View                   dividerFifth,
            AutoCompleteTextView   editTextAuto,
            TextView               textFifteenth) {
        // Passing 0 registers no observable fields.
        super (bindingComponent, root, 0);
        // Fields and parameters are named differently, and this block is the only link between
        // them: imageFirst is stored as bgAlt, imageAvatar as contactsBg and captionFirst as
        // contactsText.
        this.bgAlt = imageFirst;
        this.contactsBg = imageAvatar;
        this.contactsText = captionFirst;
        this.layoutRoot = layoutRoot;
        // editTextFirst becomes editor and captionSecond becomes editorDesc.
        this.editor = editTextFirst;
        this.editorDesc = captionSecond;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.dividerFirst = dividerFirst;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.imageFourth = imageFourth;
        this.textThird = textThird;
        // textFourth and textFifth become iconDescSecond and iconDescSub, and imageFifth becomes
        // iconSecond, while the ImageView fields around them keep their parameter names.
        this.iconDescSecond = textFourth;
        this.iconDescSub = textFifth;
        this.iconSecond = imageFifth;
        // The AppCompatTextView captionThird is stored as next; textSixth and textSeventh follow
        // as plusOnes and plusOnesTitle.
        this.next = captionThird;
        this.plusOnes = textSixth;
        this.plusOnesTitle = textSeventh;
        this.recyclerView = recyclerView;
        // textEighth is stored as skip.
        this.skip = textEighth;
        // switchFirst becomes switcher. switchSecond is stored as switcherRsvp, not
        // switcherSecond, which takes switchThird instead. textNinth, textTenth and textEleventh
        // become switcherDesc, switcherDescSecond and switcherRsvpDesc.
        this.switcher = switchFirst;
        this.switcherDesc = textNinth;
        this.switcherDescSecond = textTenth;
        this.switcherRsvp = switchSecond;
        this.switcherRsvpDesc = textEleventh;
        this.switcherSecond = switchThird;
        // textTwelfth becomes timeDelimiter, while textThirteenth and textFourteenth keep their
        // names.
        this.timeDelimiter = textTwelfth;
        this.textThirteenth = textThirteenth;
        this.imageSixth = imageSixth;
        // dividerSecond becomes timeEndUnderline and dividerThird becomes timeStartUnderline, end
        // before start. dividerFourth becomes upperLineFull, and dividerFifth keeps its name.
        this.timeEndUnderline = dividerSecond;
        this.textFourteenth = textFourteenth;
        this.imageSeventh = imageSeventh;
        this.timeStartUnderline = dividerThird;
        this.upperLineFull = dividerFourth;
        this.dividerFifth = dividerFifth;
        // The AutoCompleteTextView is stored as venue, and the last TextView, textFifteenth, as
        // warningLater.
        this.venue = editTextAuto;
        this.warningLater = textFifteenth;
    }

    /**
     * Abstract, so each subclass decides how the fragment is taken; nothing in this class assigns
     * the field.
     */
    public abstract void setFragment(WizardFragment value);
}
