/*
 * Abstract data-binding base for a settings section with a title editor, a show toggle, an add
 * text and a settings list.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class SettingsSectionBinding extends ViewDataBinding {
    public final TextView addTitle;

    public final Editor sectionTitle;

    public final RecyclerView settingsList;

    public final SwitchButton showSection;

    /**
     * The root comes first and the component last, and settingsList precedes sectionTitle in the
     * parameter list though not in the field order; the subclass passes slots 7, 8, 5 and 3 in
     * that sequence.
     */
    public SettingsSectionBinding(View _root, TextView addTitle, RecyclerView settingsList,
        Editor sectionTitle, SwitchButton showSection, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.addTitle = addTitle;
        this.sectionTitle = sectionTitle;
        this.settingsList = settingsList;
        this.showSection = showSection;
    }
}
