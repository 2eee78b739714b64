/*
 * Abstract data-binding base for a notification settings screen. It holds a root layout, two
 * SwitchButton toggles, a seek bar, a notifications block with its texts, and a requests block
 * with a count, a requestsEmpty text and a list. It also holds a ButtonSwitcher, and keeps only
 * final view references set by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.customviews.ButtonSwitcher;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class PlayerSettingsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final SwitchButton dailyDigestSwitch;

    public final SeekBar deliverViaSeekBar;

    public final ConstraintLayout notificationsLayout;

    public final TextView notificationsMore;

    public final SwitchButton notificationsSwitch;

    public final TextView notificationsTextMore;

    public final TextView requestsCount;

    public final TextView requestsEmpty;

    public final ConstraintLayout requestsLayout;

    public final RecyclerView requestsList;

    public final ButtonSwitcher subSection;

    /**
     * Parameters map by position, not name: btnAudio becomes rootLayout, btnPanel becomes
     * notificationsLayout and btnPanel2 becomes requestsLayout. The two SwitchButtons and four
     * TextViews likewise follow declaration order, so swapping same-typed arguments would compile
     * but bind the wrong views.
     */
    public PlayerSettingsBinding(Object _bindingComponent, View _root,
        ConstraintLayout btnAudio, SwitchButton switchButton, SeekBar seekBar,
        ConstraintLayout btnPanel, TextView bgCategory, SwitchButton switchButton2,
        TextView buttonsCategory, TextView buttonsCategory2, TextView textView,
        ConstraintLayout btnPanel2, RecyclerView recyclerView, ButtonSwitcher buttonSwitcher) {
        // 0 observable fields, so nothing in this base can trigger a rebind.
        super(_bindingComponent, _root, 0);
        this.rootLayout = btnAudio;
        this.dailyDigestSwitch = switchButton;
        this.deliverViaSeekBar = seekBar;
        this.notificationsLayout = btnPanel;
        this.notificationsMore = bgCategory;
        this.notificationsSwitch = switchButton2;
        this.notificationsTextMore = buttonsCategory;
        this.requestsCount = buttonsCategory2;
        this.requestsEmpty = textView;
        this.requestsLayout = btnPanel2;
        this.requestsList = recyclerView;
        this.subSection = buttonSwitcher;
    }
}
