/*
 * Holds the nine views of the gallery section settings as public final fields. The constructor
 * assigns each from a concrete binding's arguments and passes 0 observed fields to
 * ViewDataBinding. Settings code reads and changes the switches, gallery list, photo area and
 * header through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garroro.android.ui.widget.Editor;
import com.garroro.android.ui.widget.SquareImageView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the views of the gallery section settings (fragment_settings_gallery_new).
 */
public abstract class PhotoUploadsSectionBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;
    public final RecyclerView gallery;
    public final SquareImageView photoArea;
    public final AppCompatTextView photoAreaCaption;
    public final ImageView photoAreaIcon;
    public final SwitchButton uploadsSwitch;
    public final TextView uploadsStatus;
    public final Editor sectionHeader;
    public final SwitchButton showSection;

    /**
     * uploadsSwitch and showSection are both SwitchButtons, in sixth and ninth place. Swapping
     * them in a caller would still compile and would wire each switch to the other's field. The
     * same holds for uploadsStatus against any other TextView the caller passes.
     */
    public PhotoUploadsSectionBindingBase(Object _bindingComponent, View _root, ConstraintLayout container, RecyclerView gallery, SquareImageView photoArea, AppCompatTextView photoAreaCaption, ImageView photoAreaIcon, SwitchButton uploadsSwitch, TextView uploadsStatus, Editor sectionHeader, SwitchButton showSection) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.gallery = gallery;
        this.photoArea = photoArea;
        this.photoAreaCaption = photoAreaCaption;
        this.photoAreaIcon = photoAreaIcon;
        this.uploadsSwitch = uploadsSwitch;
        this.uploadsStatus = uploadsStatus;
        this.sectionHeader = sectionHeader;
        this.showSection = showSection;
    }

}
