/*
 * Holds the 23 views of a website settings layout as final fields, which a subclass supplies once
 * through the constructor. Fields and constructor parameters are both sorted by name, and each
 * parameter is copied into the field of the same name. The class passes 0 observable local fields
 * to ViewDataBinding, so it tracks no data changes itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class WebsiteSettingsBindingBase extends ViewDataBinding {
    /**
     * Access code entry, with its error text and share image in the next two fields.
     */
    public final EditText accessCode;
    public final TextView accessCodeError;
    public final ImageView accessCodeShare;
    public final ConstraintLayout containerLayout;
    public final AppCompatTextView customDomain;
    /**
     * Directory has a switch only, while code access, guest matching and search engines each also
     * have a More and a TextMore text.
     */
    public final SwitchButton directorySwitch;
    public final ImageView domainRequestArrow;
    public final AppCompatTextView domainRequestTitle;
    public final TextView enableCodeMore;
    public final SwitchButton enableCodeSwitch;
    public final TextView enableCodeTextMore;
    public final TextView guestMatchMore;
    public final SwitchButton guestMatchSwitch;
    public final TextView guestMatchText;
    public final TextView guestMatchTextMore;
    public final AppCompatTextView guestMatchTitle;
    public final AppCompatTextView screenTitle;
    public final TextView searchEnginesMore;
    public final SwitchButton searchEnginesSwitch;
    public final TextView searchEnginesTextMore;
    /**
     * Website address entry, paired with websiteError and websiteShare like the access code
     * fields.
     */
    public final EditText website;
    public final TextView websiteError;
    public final ImageView websiteShare;

    /**
     * Callers must pass arguments in this alphabetical order. Neighbours of the same type, such as
     * guestMatchText and guestMatchTextMore, would be silently swapped by a misordered call.
     */
    public WebsiteSettingsBindingBase(Object _bindingComponent, View _root, EditText accessCode,
            TextView accessCodeError, ImageView accessCodeShare, ConstraintLayout containerLayout,
            AppCompatTextView customDomain, SwitchButton directorySwitch,
            ImageView domainRequestArrow, AppCompatTextView domainRequestTitle,
            TextView enableCodeMore, SwitchButton enableCodeSwitch, TextView enableCodeTextMore,
            TextView guestMatchMore, SwitchButton guestMatchSwitch, TextView guestMatchText,
            TextView guestMatchTextMore, AppCompatTextView guestMatchTitle,
            AppCompatTextView screenTitle, TextView searchEnginesMore,
            SwitchButton searchEnginesSwitch, TextView searchEnginesTextMore, EditText website,
            TextView websiteError, ImageView websiteShare) {
        // 0 is the local field count, so no observable fields are registered.
        super(_bindingComponent, _root, 0);
        this.accessCode = accessCode;
        this.accessCodeError = accessCodeError;
        this.accessCodeShare = accessCodeShare;
        this.containerLayout = containerLayout;
        this.customDomain = customDomain;
        this.directorySwitch = directorySwitch;
        this.domainRequestArrow = domainRequestArrow;
        this.domainRequestTitle = domainRequestTitle;
        this.enableCodeMore = enableCodeMore;
        this.enableCodeSwitch = enableCodeSwitch;
        this.enableCodeTextMore = enableCodeTextMore;
        this.guestMatchMore = guestMatchMore;
        this.guestMatchSwitch = guestMatchSwitch;
        this.guestMatchText = guestMatchText;
        this.guestMatchTextMore = guestMatchTextMore;
        this.guestMatchTitle = guestMatchTitle;
        this.screenTitle = screenTitle;
        this.searchEnginesMore = searchEnginesMore;
        this.searchEnginesSwitch = searchEnginesSwitch;
        this.searchEnginesTextMore = searchEnginesTextMore;
        this.website = website;
        this.websiteError = websiteError;
        this.websiteShare = websiteShare;
    }
}
