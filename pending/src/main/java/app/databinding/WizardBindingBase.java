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

/**
 * Holds the 38 views of the wizard layout plus the fragment. Every view field is final and is set
 * once in the constructor below.
 */
public abstract class WizardBindingBase extends ViewDataBinding  {
    public final ImageView imageFirst;
    public final AppCompatImageView  imageAvatar;
    public final AppCompatTextView captionFirst;
    public final ConstraintLayout  layoutRoot;
    public final EditText          editTextFirst;
    public final AppCompatTextView captionSecond;
    public final ImageView         imageSecond;
    public final ImageView         imageThird;
    public final View              dividerFirst;
    public final TextView          textFirst;
    public final TextView          textSecond;
    public final ImageView         imageFourth;
    public final TextView          textThird;
    public final TextView          textFourth;
    public final TextView          textFifth;
    public final ImageView         imageFifth;
    public final AppCompatTextView captionThird;
    public final TextView          textSixth;
    public final TextView          textSeventh;
    public final RecyclerView      recyclerView;
    public final TextView          textEighth;
    public final SwitchButton      switchFirst;
    public final TextView          textNinth;
    public final TextView          textTenth;
    public final SwitchButton      switchSecond;
    public final TextView          textEleventh;
    public final SwitchButton      switchThird;
    public final TextView          textTwelfth;
    public final TextView          textThirteenth;
    public final ImageView         imageSixth;
    public final View              dividerSecond;
    public final TextView          textFourteenth;
    public final ImageView         imageSeventh;
    public final View              dividerThird;
    public final View              dividerFourth;
    public final View              dividerFifth;
    public final AutoCompleteTextView editTextAuto;
    public final TextView          textFifteenth;

    /**
     * Unlike the views, this field is public and not final, so it can change after construction.
     * setFragment is abstract here.
     */
    public WizardFragment          fragment;

    /**
     * All 38 views are positional: 15 TextView, 7 ImageView, 5 View dividers, 3 SwitchButton and 3
     * AppCompatTextView. Any two of one type can be swapped and still compile, binding the wrong
     * view with no error. Wider slots also accept narrower views: an AppCompatTextView fits any
     * TextView slot, an AppCompatImageView fits any ImageView slot, and any view fits a divider
     * slot. editTextFirst would also take an AutoCompleteTextView, since that class extends
     * EditText.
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
        // No argument is checked for null, so a null view stays null in its final field.
        super (bindingComponent, root, 0);
        // Each final field must be assigned exactly once here. Dropping or duplicating a line is a
        // compile error.
        this.imageFirst = imageFirst;
        this.imageAvatar = imageAvatar;
        this.captionFirst = captionFirst;
        this.layoutRoot = layoutRoot;
        this.editTextFirst = editTextFirst;
        this.captionSecond = captionSecond;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.dividerFirst = dividerFirst;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.imageFourth = imageFourth;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.imageFifth = imageFifth;
        this.captionThird = captionThird;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.recyclerView = recyclerView;
        this.textEighth = textEighth;
        this.switchFirst = switchFirst;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.switchSecond = switchSecond;
        this.textEleventh = textEleventh;
        this.switchThird = switchThird;
        this.textTwelfth = textTwelfth;
        this.textThirteenth = textThirteenth;
        this.imageSixth = imageSixth;
        this.dividerSecond = dividerSecond;
        this.textFourteenth = textFourteenth;
        this.imageSeventh = imageSeventh;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
        this.dividerFifth = dividerFifth;
        this.editTextAuto = editTextAuto;
        this.textFifteenth = textFifteenth;
    }

    /**
     * The parameter is named value here but fragment in the other bases; callers are not affected
     * by the name.
     */
    public abstract void setFragment(WizardFragment value);
}
