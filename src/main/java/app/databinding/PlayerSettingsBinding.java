package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.customviews.ButtonSwitcher;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the player settings views: an audio row with a switch and seek bar, a second switch, a
 * list and a ButtonSwitcher.
 */
public abstract class PlayerSettingsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final SwitchButton switchButton;

    public final SeekBar seekBar;

    public final ConstraintLayout btnPanel;

    public final TextView bgCategory;

    public final SwitchButton switchButton2;

    public final TextView buttonsCategory;

    public final TextView buttonsCategory2;

    public final TextView textView;

    public final ConstraintLayout btnPanel2;

    public final RecyclerView recyclerView;

    public final ButtonSwitcher buttonSwitcher;

    /**
     * The order mixes three ConstraintLayouts, two SwitchButtons and four TextViews. Any
     * same-typed pair passed in swapped order compiles silently. The field order here mirrors this
     * list, so keep both in step.
     */
    public PlayerSettingsBinding(Object _bindingComponent, View _root,
        ConstraintLayout btnAudio, SwitchButton switchButton, SeekBar seekBar,
        ConstraintLayout btnPanel, TextView bgCategory, SwitchButton switchButton2,
        TextView buttonsCategory, TextView buttonsCategory2, TextView textView,
        ConstraintLayout btnPanel2, RecyclerView recyclerView, ButtonSwitcher buttonSwitcher) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = btnAudio;
        this.switchButton = switchButton;
        this.seekBar = seekBar;
        this.btnPanel = btnPanel;
        this.bgCategory = bgCategory;
        this.switchButton2 = switchButton2;
        this.buttonsCategory = buttonsCategory;
        this.buttonsCategory2 = buttonsCategory2;
        this.textView = textView;
        this.btnPanel2 = btnPanel2;
        this.recyclerView = recyclerView;
        this.buttonSwitcher = buttonSwitcher;
    }
}
