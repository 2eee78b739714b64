package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds plain views and does not extend ViewDataBinding. It has no dirty flags, tags or fragment,
 * so nothing updates the views; callers set them directly through these fields.
 */
public final class EventDetailsBinding {
    /**
     * This is the top of the inflated tree that the other views live in.
     */
    public final ConstraintLayout rootView;

    public final TextView address;

    public final TextView artist;

    public final AppCompatTextView artistName;

    public final TextView checkType;

    public final AppCompatTextView checkTypeValue;

    public final TextView checkType2;

    public final AppCompatTextView checkType3;

    public final TextView checkType4;

    public final AppCompatTextView checkType5;

    public final TextView checkType6;

    public final AppCompatTextView checkType7;

    public final TextView checkType8;

    public final TextView checkType9;

    public final AppCompatTextView checkType10;

    public final TextView checkType11;

    public final AppCompatTextView checkType12;

    public final AppCompatTextView categoryName;

    public final TextView checkType13;

    public final AppCompatTextView checkType14;

    public final TextView checkType15;

    public final AppCompatTextView checkType16;

    public final TextView checkType17;

    public final AppCompatTextView checkType18;

    public final TextView checkType19;

    public final AppCompatTextView checkType20;

    public final TextView date;

    public final AppCompatTextView dateValue;

    public final TextView checkType21;

    public final AppCompatTextView checkType22;

    public final TextView checkType23;

    public final AppCompatTextView extendedText;

    public final RecyclerView categoryList;

    public final AppCompatTextView categoryName2;

    /**
     * The 34 parameters mostly alternate TextView and AppCompatTextView, but the numbering does
     * not track the type. For example, checkType2 is a TextView and checkType3 an
     * AppCompatTextView. The pattern breaks at checkType8 and checkType9, which are both TextView,
     * and at checkType12 and categoryName, which are both AppCompatTextView. Callers must match
     * this order exactly, because swapped neighbours of the same type still compile.
     */
    public EventDetailsBinding(ConstraintLayout rootView, TextView address,
            TextView artist, AppCompatTextView artistName,
            TextView checkType, AppCompatTextView checkTypeValue,
            TextView checkType2, AppCompatTextView checkType3,
            TextView checkType4, AppCompatTextView checkType5,
            TextView checkType6, AppCompatTextView checkType7,
            TextView checkType8, TextView checkType9,
            AppCompatTextView checkType10, TextView checkType11,
            AppCompatTextView checkType12, AppCompatTextView categoryName,
            TextView checkType13, AppCompatTextView checkType14,
            TextView checkType15, AppCompatTextView checkType16,
            TextView checkType17, AppCompatTextView checkType18,
            TextView checkType19, AppCompatTextView checkType20,
            TextView date, AppCompatTextView dateValue,
            TextView checkType21, AppCompatTextView checkType22,
            TextView checkType23, AppCompatTextView extendedText,
            RecyclerView categoryList, AppCompatTextView categoryName2) {
        this.rootView = rootView;
        this.address = address;
        this.artist = artist;
        this.artistName = artistName;
        this.checkType = checkType;
        this.checkTypeValue = checkTypeValue;
        this.checkType2 = checkType2;
        this.checkType3 = checkType3;
        this.checkType4 = checkType4;
        this.checkType5 = checkType5;
        this.checkType6 = checkType6;
        this.checkType7 = checkType7;
        this.checkType8 = checkType8;
        this.checkType9 = checkType9;
        this.checkType10 = checkType10;
        this.checkType11 = checkType11;
        this.checkType12 = checkType12;
        this.categoryName = categoryName;
        this.checkType13 = checkType13;
        this.checkType14 = checkType14;
        this.checkType15 = checkType15;
        this.checkType16 = checkType16;
        this.checkType17 = checkType17;
        this.checkType18 = checkType18;
        this.checkType19 = checkType19;
        this.checkType20 = checkType20;
        this.date = date;
        this.dateValue = dateValue;
        this.checkType21 = checkType21;
        this.checkType22 = checkType22;
        this.checkType23 = checkType23;
        this.extendedText = extendedText;
        this.categoryList = categoryList;
        this.categoryName2 = categoryName2;
    }
}
