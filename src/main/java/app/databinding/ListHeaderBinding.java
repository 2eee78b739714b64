/*
 * Abstract data-binding base for a header row with an icon, three text lines and a nested list,
 * holding only final view references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final RecyclerView itemList;

    /**
     * Views map by position: checkPositive goes to iconImage, date to firstText, nameIcon to
     * secondText, price to thirdText and typeList to itemList.
     */
    public ListHeaderBinding(Object _bindingComponent, View _root,
        AppCompatImageView checkPositive, TextView date, TextView nameIcon, TextView price,
        RecyclerView typeList) {
        super(_bindingComponent, _root, 0);
        this.iconImage = checkPositive;
        this.firstText = date;
        this.secondText = nameIcon;
        this.thirdText = price;
        this.itemList = typeList;
    }
}
