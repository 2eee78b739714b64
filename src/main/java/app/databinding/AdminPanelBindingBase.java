/*
 * Holds final references to the views of an admin panel layout (thirteen AdminPanelCell views,
 * four Groups, two SwitchButtons, a ButtonSwitcher, text, image and divider views and a
 * ConstraintLayout), plus the DashboardFragment it is bound to. A subclass passes each view to the
 * constructor, which stores it once, so the set of views never changes for the binding's lifetime.
 * The fragment is the only mutable state, and setFragment, which subclasses implement, is where it
 * is taken.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.customviews.ButtonSwitcher;
import com.garroro.android.ui.fragment.dashboard.DashboardFragment;
import com.garroro.android.ui.widget.AdminPanelCell;
import com.garroro.android.ui.widget.AppyTextView;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class AdminPanelBindingBase extends ViewDataBinding  {

    /**
     * Fields are declared in the constructor's parameter order. adminCellTop comes before the
     * numbered cells and is a separate view from adminCellFirst.
     */
    public final AdminPanelCell   adminCellTop;
    /**
     * A ConstraintLayout Group applies its own visibility to every view it references, so changing
     * this one field's visibility shows or hides all of them together.
     */
    public final Group            groupHeader;
    public final Group            groupFooter;
    public final AdminPanelCell   adminCellFirst;
    public final AdminPanelCell   adminCellSecond;
    public final ImageView        imageIcon;
    public final AppCompatImageView imageArrow;
    public final TextView         titleText;
    public final AdminPanelCell   adminCellThird;
    public final ConstraintLayout contentLayout;
    public final SwitchButton     switchFirst;
    public final AppCompatTextView captionText;
    public final SwitchButton     switchSecond;
    public final AdminPanelCell   adminCellFourth;
    public final Group            groupExtra;
    public final View             dividerView;
    public final AdminPanelCell   adminCellFifth;
    public final AdminPanelCell   adminCellSixth;
    public final AdminPanelCell   adminCellSeventh;
    public final AdminPanelCell   adminCellEighth;
    public final AppyTextView     descriptionText;
    public final AdminPanelCell   adminCellNinth;
    public final ButtonSwitcher   buttonSwitcher;
    public final Group            groupOptions;
    public final AppCompatTextView captionSecond;
    public final AdminPanelCell   adminCellTenth;
    public final TextView         textView;
    public final AdminPanelCell   adminCellEleventh;
    public final AppCompatTextView captionThird;
    public final AdminPanelCell   adminCellTwelfth;

    /**
     * Not final and not set by the constructor, so it reads null until something assigns it.
     */
    public DashboardFragment       fragment;

    /**
     * View parameters must come in this exact order. Many share a type (thirteen AdminPanelCell,
     * four Group, two SwitchButton, three AppCompatTextView, two TextView), so a swapped argument
     * still compiles and binds the wrong view to a field.
     */
    public AdminPanelBindingBase(
            Object bindingComponent,
            View     root,
            AdminPanelCell   adminCellTop,
            Group            groupHeader,
            Group            groupFooter,
            AdminPanelCell   adminCellFirst,
            AdminPanelCell   adminCellSecond,
            ImageView        imageIcon,
            AppCompatImageView imageArrow,
            TextView         titleText,
            AdminPanelCell   adminCellThird,
            ConstraintLayout contentLayout,
            SwitchButton     switchFirst,
            AppCompatTextView captionText,
            SwitchButton     switchSecond,
            AdminPanelCell   adminCellFourth,
            Group            groupExtra,
            View             dividerView,
            AdminPanelCell   adminCellFifth,
            AdminPanelCell   adminCellSixth,
            AdminPanelCell   adminCellSeventh,
            AdminPanelCell   adminCellEighth,
            AppyTextView     descriptionText,
            AdminPanelCell   adminCellNinth,
            ButtonSwitcher   buttonSwitcher,
            Group            groupOptions,
            AppCompatTextView captionSecond,
            AdminPanelCell   adminCellTenth,
            TextView         textView,
            AdminPanelCell   adminCellEleventh,
            AppCompatTextView captionThird,
            AdminPanelCell   adminCellTwelfth) {
        // The third argument is the local field count, and 0 means this binding observes no
        // fields.
        super(bindingComponent, root, 0);
        this.adminCellTop = adminCellTop;
        this.groupHeader = groupHeader;
        this.groupFooter = groupFooter;
        this.adminCellFirst = adminCellFirst;
        this.adminCellSecond = adminCellSecond;
        this.imageIcon = imageIcon;
        this.imageArrow = imageArrow;
        this.titleText = titleText;
        this.adminCellThird = adminCellThird;
        this.contentLayout = contentLayout;
        this.switchFirst = switchFirst;
        this.captionText = captionText;
        this.switchSecond = switchSecond;
        this.adminCellFourth = adminCellFourth;
        this.groupExtra = groupExtra;
        this.dividerView = dividerView;
        this.adminCellFifth = adminCellFifth;
        this.adminCellSixth = adminCellSixth;
        this.adminCellSeventh = adminCellSeventh;
        this.adminCellEighth = adminCellEighth;
        this.descriptionText = descriptionText;
        this.adminCellNinth = adminCellNinth;
        this.buttonSwitcher = buttonSwitcher;
        this.groupOptions = groupOptions;
        this.captionSecond = captionSecond;
        this.adminCellTenth = adminCellTenth;
        this.textView = textView;
        this.adminCellEleventh = adminCellEleventh;
        this.captionThird = captionThird;
        this.adminCellTwelfth = adminCellTwelfth;
    }

    /**
     * Abstract, so each subclass decides how the fragment is taken; the base class never writes
     * the fragment field itself.
     */
    public abstract void setFragment(DashboardFragment fragment);
}
