/*
 * Holds final references to a travel settings section's two Editors, photo view, switch, three
 * texts and list, plus the TravelSettingsFragment it is bound to. Three getters return existing
 * fields under other names, so textThird, textFirst and switchView can each be reached two ways,
 * and both ways yield the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.editor.section.TravelSettingsFragment;
import com.garroro.android.ui.widget.AppyPhotoView;
import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class TravelSettingsBindingBase extends ViewDataBinding  {

    public final Editor editorFirst;
    public final AppyPhotoView   photoView;
    public final TextView          textFirst;
    public final AppCompatTextView textThird;
    public final Editor            editorSecond;
    public final SwitchButton      switchView;
    public final TextView          textSecond;
    public final RecyclerView      recyclerView;

    /**
     * Null until assigned; the constructor does not set it.
     */
    public TravelSettingsFragment fragment;

    /**
     * The two Editor and two TextView parameters share types, so argument order alone decides
     * which field each one lands in, and a swap compiles without error.
     */
    public TravelSettingsBindingBase(
            Object            bindingComponent,
            View              root,
            Editor editorFirst,
            AppyPhotoView     photoView,
            TextView          textFirst,
            AppCompatTextView textThird,
            Editor editorSecond,
            SwitchButton      switchView,
            TextView          textSecond,
            RecyclerView      recyclerView) {
        // Passing 0 registers no observable fields.
        super(bindingComponent, root, 0);
        this.editorFirst = editorFirst;
        this.photoView = photoView;
        this.textFirst = textFirst;
        this.textThird = textThird;
        this.editorSecond = editorSecond;
        this.switchView = switchView;
        this.textSecond = textSecond;
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(TravelSettingsFragment fragment);

    /** The caption over the photo (slot 2), turned white once a photo is shown. */
    public AppCompatTextView getCaptionText() {
        return textThird;
    }

    /** The hint over the photo (image_hint), shown once a photo is loaded. */
    public TextView getImageHint() {
        return textFirst;
    }

    /** The section's on/off switch (show_section). */
    public SwitchButton getShowSection() {
        return switchView;
    }
}
