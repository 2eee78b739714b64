package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Every view of the form is final and assigned once, in the constructor.
 */
public abstract class SubEventFormBinding extends ViewDataBinding {
    public final AppCompatImageView badgeIcon;
    public final EditText titleInput;
    public final EditText dateInput;
    public final TextView addressLabel;
    public final TextView publicHint;
    public final TextView dateLabel;
    public final TextView publicLabel;
    public final ImageView privateIcon;
    public final ImageView iconImage;
    public final TextView labelText;
    public final AppCompatTextView rsvpValue;
    public final AppCompatTextView cityButton;
    public final EditText nameInput;
    public final EditText locationInput;
    public final EditText noteInput;
    public final AppCompatTextView locationLabel;
    public final EditText publicInput;
    public final AppCompatTextView rsvpHeader;
    public final TextView privateTitle;
    public final EditText privateInput;
    public final SwitchButton privateSwitch;
    public final SwitchButton publicSwitch;
    public final EditText extraInput;
    public final TextView cityLabel;
    public final EditText addressInput;
    public final TextView privateHint;
    public final AppCompatTextView privateHeader;
    public final EditText timeInput;
    public final TextView privateSubtitle;
    public final View privateDivider;
    public final AppCompatTextView privateLabel;

    /**
     * Arguments are purely positional, and many share a type: ten EditTexts, nine TextViews and
     * two SwitchButtons. Swapping two of one type still compiles but binds the wrong views. For
     * example, the first EditText becomes nameInput and the second titleInput. editText9 and
     * editText10 become noteInput and extraInput.
     */
    public SubEventFormBinding(Object obj, View view, EditText editText, EditText editText2, ImageView imageView, AppCompatImageView appCompatImageView, TextView textView, EditText editText3, EditText editText4, TextView textView2, EditText editText5, AppCompatTextView appCompatTextView, EditText editText6, TextView textView3, TextView textView4, AppCompatTextView appCompatTextView2, SwitchButton switchButton, TextView textView5, EditText editText7, TextView textView6, ImageView imageView2, View view2, AppCompatTextView appCompatTextView3, SwitchButton switchButton2, TextView textView7, EditText editText8, TextView textView8, TextView textView9, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, EditText editText9, EditText editText10) {
        super(obj, view, 0);
        this.nameInput = editText;
        this.titleInput = editText2;
        this.iconImage = imageView;
        this.badgeIcon = appCompatImageView;
        this.labelText = textView;
        this.dateInput = editText3;
        this.timeInput = editText4;
        this.dateLabel = textView2;
        this.locationInput = editText5;
        this.locationLabel = appCompatTextView;
        this.addressInput = editText6;
        this.addressLabel = textView3;
        this.cityLabel = textView4;
        this.cityButton = appCompatTextView2;
        // The first SwitchButton is publicSwitch and the second, later in the list, is
        // privateSwitch. Their argument order alone decides which is which.
        this.publicSwitch = switchButton;
        this.publicLabel = textView5;
        this.publicInput = editText7;
        this.publicHint = textView6;
        this.privateIcon = imageView2;
        this.privateDivider = view2;
        this.privateLabel = appCompatTextView3;
        this.privateSwitch = switchButton2;
        this.privateHint = textView7;
        // editText8 goes to privateInput, while editText7 earlier went to publicInput.
        this.privateInput = editText8;
        this.privateTitle = textView8;
        this.privateSubtitle = textView9;
        this.privateHeader = appCompatTextView4;
        this.rsvpHeader = appCompatTextView5;
        this.rsvpValue = appCompatTextView6;
        this.noteInput = editText9;
        this.extraInput = editText10;
    }
}
