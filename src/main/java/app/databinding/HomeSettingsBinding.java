/*
 * Holds the views of a home settings section (three Editor fields, a photo view, several texts and
 * icons) and a HomeSettingsFragment variable. A subclass supplies the views in constructor order
 * and implements the setter, and getHomeSettingsFragment reads the variable back. Several
 * constructor parameters are stored under different field names, which the constructor spells out.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.editor.section.HomeSettingsFragment;
import com.garroro.android.ui.widget.AppyPhotoView;
import com.garroro.android.ui.widget.AppyTextView;
import com.garroro.android.ui.widget.Editor;

public abstract class HomeSettingsBinding extends ViewDataBinding {

    @NonNull
    public final AppyTextView descriptionText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView actionText1;

    @NonNull
    public final AppCompatTextView imageTitle;

    @NonNull
    public final AppCompatTextView imageSubtitle;

    @NonNull
    public final AppCompatTextView fontTitle;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView imageHint;

    @NonNull
    public final Editor emailEditor;

    @NonNull
    public final Editor eventDate;

    @NonNull
    public final Editor eventTimezone;

    @NonNull
    public final AppyPhotoView image;

    @NonNull
    public final AppCompatTextView imageIcon;
    /**
     * Returned as-is by getHomeSettingsFragment; it stays null until something assigns it.
     */
    public HomeSettingsFragment fragment;

    /**
     * Parameter names do not match the fields: nameEditor goes to eventDate, phoneEditor to
     * eventTimezone, labelText to fontTitle, photoView to image, hintText to imageHint, valueText
     * to imageIcon, actionText2 to imageTitle and actionText3 to imageSubtitle.
     */
    public HomeSettingsBinding(Object bindingComponent, View root
        , ImageView iconView
        , Editor nameEditor
        , Editor emailEditor
        , Editor phoneEditor
        , AppyTextView descriptionText
        , AppCompatTextView labelText
        , AppyPhotoView photoView
        , TextView hintText
        , AppCompatTextView valueText
        , TextView actionText1
        , AppCompatTextView actionText2
        , AppCompatTextView actionText3
        , ImageView closeIcon
        ) {
        // 0 observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.eventDate = nameEditor;
        this.emailEditor = emailEditor;
        this.eventTimezone = phoneEditor;
        this.descriptionText = descriptionText;
        this.fontTitle = labelText;
        this.image = photoView;
        this.imageHint = hintText;
        this.imageIcon = valueText;
        this.actionText1 = actionText1;
        this.imageTitle = actionText2;
        this.imageSubtitle = actionText3;
        this.closeIcon = closeIcon;
    }

    @Nullable
    public HomeSettingsFragment getHomeSettingsFragment() {
        return fragment;
    }

    public abstract void setHomeSettingsFragment(@Nullable HomeSettingsFragment homeSettingsFragment);


    /** The font chooser: the text view that shows the chosen font's name in that font. */
    public AppyTextView getFontSpinner() {
        // Returns the same view as descriptionText, so changes made through either reference
        // affect the same widget.
        return descriptionText;
    }
}
