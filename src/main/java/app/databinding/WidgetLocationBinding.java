/*
 * Holds the six views of the location widget row, one of them a MapView, as public final fields.
 * The constructor assigns each field from a concrete binding's arguments. ViewDataBinding is told
 * 0 observed fields.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.garroro.android.ui.widget.AppyTextView;
import com.google.android.gms.maps.MapView;

/**
 * Holds the views of the location widget row (list_item_widget_location).
 */
public abstract class WidgetLocationBinding extends ViewDataBinding {

    public final View clickableView;
    public final AppCompatTextView description;
    public final AppCompatTextView iconText;
    public final MapView mapView;
    public final AppyTextView titleText;
    public final AppCompatTextView titleText2;

    /**
     * description, iconText and titleText2 are all AppCompatTextViews, so their order must match
     * the caller's. The compiler cannot tell them apart.
     */
    public WidgetLocationBinding(Object _bindingComponent, View _root, View clickableView, AppCompatTextView description, AppCompatTextView iconText, MapView mapView, AppyTextView titleText, AppCompatTextView titleText2) {
        super(_bindingComponent, _root, 0);
        this.clickableView = clickableView;
        this.description = description;
        this.iconText = iconText;
        this.mapView = mapView;
        this.titleText = titleText;
        this.titleText2 = titleText2;
    }

}
