/*
 * Holds the three views a concrete access-settings binding hands in; the 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AccessSettingsBindingBase extends ViewDataBinding {

    /**
     * Final, so each view is fixed at construction and never swapped.
     */
    public final com.kyleduo.switchbutton.SwitchButton hasAccessSwitch;
    public final androidx.appcompat.widget.AppCompatTextView publicLabel;
    public final android.widget.TextView titleText;

    public AccessSettingsBindingBase(Object _bindingComponent, View _root, com.kyleduo.switchbutton.SwitchButton hasAccessSwitch, androidx.appcompat.widget.AppCompatTextView publicLabel, android.widget.TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.hasAccessSwitch = hasAccessSwitch;
        this.publicLabel = publicLabel;
        this.titleText = titleText;
    }

}
