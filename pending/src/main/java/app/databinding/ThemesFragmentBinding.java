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

/**
 * Holds the themes screen views. Every view field is final and set once in the constructor. Only
 * mFragment changes after construction.
 */
public abstract class ThemesFragmentBinding extends ViewDataBinding {
    public final TextView category;

    public final ImageView colorWheel;

    public final View colorWheelCheck;

    public final View colorWheelCheckOuter;

    public final View colorWheelSpinner;

    public final Group colorsGroup;

    /**
     * This is not a constructor argument. It stays null until a setFragment implementation assigns
     * it.
     */
    public ThemesFragment mFragment;

    public final ConstraintLayout main;

    public final View menu;

    public final RecyclerView menuList;

    public final TextView menuText;

    public final TextView menuText2;

    public final AppCompatTextView menuText3;

    public final ImageView menuText4;

    public final ConstraintLayout menuText5;

    public final TextView menuText6;

    public final TextView menuText7;

    public final RecyclerView menuTextList;

    public final AppCompatTextView menu2;

    public final RecyclerView menuTextList2;

    public final ConstraintLayout menu5;

    public final RecyclerView menuTextList3;

    /**
     * Many parameters share a declared type. If the subclass passes two same-typed views in the
     * wrong order, it still compiles but wires each view to the wrong field. Keep the caller's
     * argument order in step with this list.
     */
    public ThemesFragmentBinding(Object _bindingComponent, View _root,
        TextView category, ImageView colorWheel, View colorWheelCheck, View colorWheelCheckOuter,
        View colorWheelSpinner, Group colorsGroup, ConstraintLayout main, View menu,
        RecyclerView menuList, TextView menuText, TextView menuText2, AppCompatTextView menuText3,
        ImageView menuText4, ConstraintLayout menuText5, TextView menuText6, TextView menuText7,
        RecyclerView menuTextList, AppCompatTextView menu2, RecyclerView menuTextList2,
        ConstraintLayout menu5, RecyclerView menuTextList3) {
        super(_bindingComponent, _root, 0);
        this.category = category;
        this.colorWheel = colorWheel;
        this.colorWheelCheck = colorWheelCheck;
        this.colorWheelCheckOuter = colorWheelCheckOuter;
        this.colorWheelSpinner = colorWheelSpinner;
        this.colorsGroup = colorsGroup;
        this.main = main;
        this.menu = menu;
        this.menuList = menuList;
        this.menuText = menuText;
        this.menuText2 = menuText2;
        this.menuText3 = menuText3;
        this.menuText4 = menuText4;
        this.menuText5 = menuText5;
        this.menuText6 = menuText6;
        this.menuText7 = menuText7;
        this.menuTextList = menuTextList;
        this.menu2 = menu2;
        this.menuTextList2 = menuTextList2;
        this.menu5 = menu5;
        this.menuTextList3 = menuTextList3;
    }

    /**
     * ThemesFragmentBindingImpl stores the fragment here and marks the binding dirty.
     */
    public abstract void setFragment(ThemesFragment fragment);
}
