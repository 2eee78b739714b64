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

/**
 * Base type for the home settings layout, with thirteen views and the fragment. The views are
 * final and assigned only here.
 */
public abstract class HomeSettingsBinding extends ViewDataBinding {

    @NonNull
    public final AppyTextView descriptionText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView actionText1;

    @NonNull
    public final AppCompatTextView actionText2;

    @NonNull
    public final AppCompatTextView actionText3;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final Editor emailEditor;

    @NonNull
    public final Editor nameEditor;

    @NonNull
    public final Editor phoneEditor;

    @NonNull
    public final AppyPhotoView photoView;

    @NonNull
    public final AppCompatTextView valueText;
    /**
     * Not final and may be null, since setHomeSettingsFragment takes a nullable fragment.
     */
    public HomeSettingsFragment fragment;

    /**
     * Parameter order is the contract with subclasses and differs from field order. Swapping two
     * views of one type, such as the three Editors or actionText2 and actionText3, still compiles
     * but binds the wrong view.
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
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.nameEditor = nameEditor;
        this.emailEditor = emailEditor;
        this.phoneEditor = phoneEditor;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
        this.photoView = photoView;
        this.hintText = hintText;
        this.valueText = valueText;
        this.actionText1 = actionText1;
        this.actionText2 = actionText2;
        this.actionText3 = actionText3;
        this.closeIcon = closeIcon;
    }

    public abstract void setHomeSettingsFragment(@Nullable HomeSettingsFragment homeSettingsFragment);

}
