/*
 * Abstract binding that holds the many views of a form as final fields. These cover address,
 * contact and name inputs, their labels, avatar views, two switches and several action texts. The
 * constructor passes only the root to the base, with zero observable fields, and assigns each of
 * its thirty-one view arguments to exactly one field. It sets no listeners or values on the views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class SubEventFormBinding extends ViewDataBinding {
    public final AppCompatImageView avatarBg;
    public final EditText addressLine2;
    public final EditText city;
    public final TextView addressLabel;
    public final TextView publicHint;
    public final TextView deleteButton;
    public final TextView childTitle;
    public final ImageView privateIcon;
    public final ImageView avatar;
    public final TextView avatarLetter;
    public final AppCompatTextView rsvpValue;
    public final AppCompatTextView importContactsButton;
    public final EditText addressLine1;
    public final EditText email;
    public final EditText state;
    public final AppCompatTextView locationLabel;
    public final EditText lastName;
    public final AppCompatTextView resetPasswordButton;
    public final TextView privateTitle;
    public final EditText phone;
    public final SwitchButton notificationsSwitch;
    public final SwitchButton childSwitch;
    public final EditText postcode;
    public final TextView cityLabel;
    public final EditText firstName;
    public final TextView notificationsTitle;
    public final AppCompatTextView currentUserSection;
    public final EditText country;
    public final TextView privateSubtitle;
    public final View privateDivider;
    public final AppCompatTextView nameTitle;

    /**
     * Arguments are purely positional, and many share a type: ten EditTexts, nine TextViews and
     * two SwitchButtons. Swapping two of one type still compiles but binds the wrong views. For
     * example, the first EditText becomes addressLine1 and the second addressLine2. editText9 and
     * editText10 become state and postcode.
     */
    public SubEventFormBinding(Object obj, View view, EditText editText, EditText editText2, ImageView imageView, AppCompatImageView appCompatImageView, TextView textView, EditText editText3, EditText editText4, TextView textView2, EditText editText5, AppCompatTextView appCompatTextView, EditText editText6, TextView textView3, TextView textView4, AppCompatTextView appCompatTextView2, SwitchButton switchButton, TextView textView5, EditText editText7, TextView textView6, ImageView imageView2, View view2, AppCompatTextView appCompatTextView3, SwitchButton switchButton2, TextView textView7, EditText editText8, TextView textView8, TextView textView9, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, EditText editText9, EditText editText10) {
        // Zero: this binding tracks no observable fields.
        super(obj, view, 0);
        this.addressLine1 = editText;
        this.addressLine2 = editText2;
        // Of the two ImageViews, the first is avatar and the second, imageView2, is privateIcon.
        this.avatar = imageView;
        // This is the only AppCompatImageView argument, so its type alone places it.
        this.avatarBg = appCompatImageView;
        // TextViews in order: avatarLetter, deleteButton, addressLabel, cityLabel, childTitle,
        // publicHint, notificationsTitle, privateTitle, privateSubtitle.
        this.avatarLetter = textView;
        // EditTexts three to six become city, country, email and firstName, in that order.
        this.city = editText3;
        this.country = editText4;
        this.deleteButton = textView2;
        this.email = editText5;
        // AppCompatTextViews in order: locationLabel, importContactsButton, nameTitle,
        // currentUserSection, resetPasswordButton, rsvpValue.
        this.locationLabel = appCompatTextView;
        this.firstName = editText6;
        this.addressLabel = textView3;
        this.cityLabel = textView4;
        this.importContactsButton = appCompatTextView2;
        // The first SwitchButton is childSwitch and the second, later in the list, is
        // notificationsSwitch. Their argument order alone decides which is which.
        this.childSwitch = switchButton;
        this.childTitle = textView5;
        this.lastName = editText7;
        this.publicHint = textView6;
        this.privateIcon = imageView2;
        // This is the single plain View argument, so its type alone places it.
        this.privateDivider = view2;
        this.nameTitle = appCompatTextView3;
        this.notificationsSwitch = switchButton2;
        this.notificationsTitle = textView7;
        // editText8 goes to phone, while editText7 earlier went to lastName.
        this.phone = editText8;
        this.privateTitle = textView8;
        this.privateSubtitle = textView9;
        // The last three AppCompatTextViews come just before the two final EditTexts in the
        // argument list.
        this.currentUserSection = appCompatTextView4;
        this.resetPasswordButton = appCompatTextView5;
        this.rsvpValue = appCompatTextView6;
        this.state = editText9;
        this.postcode = editText10;
    }
}
