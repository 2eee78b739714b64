/*
 * Abstract data-binding base for the themes screen. It holds a root layout, a themes list with its
 * layout, and a filter panel with five filter texts, an icon and a filters list. It also holds
 * designers and styles lists, a colour wheel with check, outer and spinner views, a colours group,
 * a category label and the menu2 text. The fragment variable it declares can be set only through
 * setFragment in a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.dashboard.ThemesFragment;

public abstract class ThemesFragmentBinding extends ViewDataBinding {
    public final TextView categoryLabel;

    public final ImageView colorWheelImage;

    public final View colorWheelCheckColor;

    public final View colorWheelCheckOuter;

    public final View colorWheelSpinner;

    public final Group colorsGroup;

    /**
     * Null until a subclass stores a fragment, since the constructor leaves it unset.
     */
    public ThemesFragment mFragment;

    public final ConstraintLayout main;

    public final View currentSection;

    public final RecyclerView designersList;

    public final TextView filterColors;

    public final TextView filterDesigners;

    public final AppCompatTextView filterFavourites;

    public final ImageView filterIcon;

    public final ConstraintLayout filterLayout;

    public final TextView filterStyles;

    public final TextView filterTrending;

    public final RecyclerView filters;

    public final AppCompatTextView menu2;

    public final RecyclerView stylesList;

    public final ConstraintLayout themesLayout;

    public final RecyclerView themesList;

    /**
     * Views map by position, not name: menu becomes currentSection and menuList becomes
     * designersList. menuText through menuText7 become filterColors, filterDesigners,
     * filterFavourites, filterIcon, filterLayout, filterStyles and filterTrending. menuTextList
     * becomes filters, menuTextList2 stylesList, menu5 themesLayout and menuTextList3 themesList.
     */
    public ThemesFragmentBinding(Object _bindingComponent, View _root,
        TextView category, ImageView colorWheel, View colorWheelCheck, View colorWheelCheckOuter,
        View colorWheelSpinner, Group colorsGroup, ConstraintLayout main, View menu,
        RecyclerView menuList, TextView menuText, TextView menuText2, AppCompatTextView menuText3,
        ImageView menuText4, ConstraintLayout menuText5, TextView menuText6, TextView menuText7,
        RecyclerView menuTextList, AppCompatTextView menu2, RecyclerView menuTextList2,
        ConstraintLayout menu5, RecyclerView menuTextList3) {
        super(_bindingComponent, _root, 0);
        this.categoryLabel = category;
        this.colorWheelImage = colorWheel;
        // The colorWheelCheck parameter is stored as colorWheelCheckColor, a field separate from
        // colorWheelCheckOuter.
        this.colorWheelCheckColor = colorWheelCheck;
        this.colorWheelCheckOuter = colorWheelCheckOuter;
        this.colorWheelSpinner = colorWheelSpinner;
        this.colorsGroup = colorsGroup;
        this.main = main;
        this.currentSection = menu;
        this.designersList = menuList;
        this.filterColors = menuText;
        this.filterDesigners = menuText2;
        this.filterFavourites = menuText3;
        this.filterIcon = menuText4;
        this.filterLayout = menuText5;
        this.filterStyles = menuText6;
        this.filterTrending = menuText7;
        this.filters = menuTextList;
        this.menu2 = menu2;
        this.stylesList = menuTextList2;
        this.themesLayout = menu5;
        this.themesList = menuTextList3;
    }

    /**
     * No body here; the subclass defines how mFragment is stored and what rebinds.
     */
    public abstract void setFragment(ThemesFragment fragment);
}
