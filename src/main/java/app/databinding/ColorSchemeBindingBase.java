/*
 * Holds final, typed references to the theme dashboard's views for its concrete binding, which
 * finds them once and passes them in. They include two RecyclerViews, colors and mobileView,
 * beside the singleScreen and multiScreen images and the caption and title texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_dashboard_theme, one field per id (ColorSchemeBinding passes them in the
 * order of the ids: colors, colors_caption, desktop_caption, favourite, mobile_view, multi_screen,
 * single_screen, title).
 */
public abstract class ColorSchemeBindingBase extends ViewDataBinding {

    public final RecyclerView colors;
    public final TextView colorsCaption;
    public final TextView desktopCaption;
    public final AppCompatTextView favourite;
    public final RecyclerView mobileView;
    public final ImageView multiScreen;
    public final ImageView singleScreen;
    public final AppCompatTextView title;

    /**
     * colors and mobileView are both RecyclerView, and multiScreen and singleScreen are both
     * ImageView, so swapping either pair of arguments still compiles but silently puts a view in
     * the wrong field. The 0 declares no observable fields.
     */
    public ColorSchemeBindingBase(Object _bindingComponent, View _root, RecyclerView colors, TextView colorsCaption, TextView desktopCaption, AppCompatTextView favourite, RecyclerView mobileView, ImageView multiScreen, ImageView singleScreen, AppCompatTextView title) {
        super(_bindingComponent, _root, 0);
        this.colors = colors;
        this.colorsCaption = colorsCaption;
        this.desktopCaption = desktopCaption;
        this.favourite = favourite;
        this.mobileView = mobileView;
        this.multiScreen = multiScreen;
        this.singleScreen = singleScreen;
        this.title = title;
    }
}
