/*
 * Plain view binding for the guest filters screen, built without the data-binding runtime. inflate
 * inflates the layout using the parent only for layout parameters, attaches it by hand when asked,
 * and then hands the root to bind. bind looks up every view by id in the same order as the
 * constructor's parameters, and the constructor copies each argument into its field. The fields
 * are mostly pairs of a filter label and its check text, one pair per criterion, plus a sub-events
 * list and a title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;

/**
 * Instances are fixed holders: every field is final and set once from bind's lookups, and nothing
 * here changes a view.
 */
public final class EventDetailsBinding {
    /**
     * The inflated root, also returned by getRoot; bind casts it to ConstraintLayout, so a root of
     * another type throws ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final TextView guestsCount;

    /**
     * From here on the fields come in label and check pairs, such as hasAddress with
     * hasAddressCheck; loggedIn is the exception, because its check field is declared after
     * loggedInBothCheck rather than next to it.
     */
    public final TextView hasAddress;

    public final AppCompatTextView hasAddressCheck;

    public final TextView hasEmail;

    public final AppCompatTextView hasEmailCheck;

    public final TextView hasPhoneNumber;

    public final AppCompatTextView hasPhoneNumberCheck;

    public final TextView inGroup;

    public final AppCompatTextView inGroupCheck;

    public final TextView isChild;

    public final AppCompatTextView isChildCheck;

    public final TextView loggedIn;

    public final TextView loggedInApp;

    public final AppCompatTextView loggedInAppCheck;

    public final TextView loggedInBoth;

    public final AppCompatTextView loggedInBothCheck;

    public final AppCompatTextView loggedInCheck;

    public final TextView loggedInNone;

    public final AppCompatTextView loggedInNoneCheck;

    public final TextView loggedInWeb;

    public final AppCompatTextView loggedInWebCheck;

    public final TextView noAddress;

    public final AppCompatTextView noAddressCheck;

    public final TextView noEmail;

    public final AppCompatTextView noEmailCheck;

    public final TextView noPhoneNumber;

    public final AppCompatTextView noPhoneNumberCheck;

    public final TextView notChild;

    public final AppCompatTextView notChildCheck;

    public final TextView singleGuest;

    public final AppCompatTextView singleGuestCheck;

    public final RecyclerView subEventsList;

    public final AppCompatTextView title;

    /**
     * Parameter names do not match the fields, and only position counts. For example the second
     * parameter, address, becomes guestsCount, the eighteenth, categoryName, becomes
     * loggedInCheck, and the last, categoryName2, becomes title. These line up with bind's
     * eighteenth lookup, logged_in_check, and its last lookup, title.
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
        this.guestsCount = address;
        this.hasAddress = artist;
        this.hasAddressCheck = artistName;
        this.hasEmail = checkType;
        this.hasEmailCheck = checkTypeValue;
        this.hasPhoneNumber = checkType2;
        this.hasPhoneNumberCheck = checkType3;
        this.inGroup = checkType4;
        this.inGroupCheck = checkType5;
        this.isChild = checkType6;
        this.isChildCheck = checkType7;
        this.loggedIn = checkType8;
        this.loggedInApp = checkType9;
        this.loggedInAppCheck = checkType10;
        this.loggedInBoth = checkType11;
        this.loggedInBothCheck = checkType12;
        // The eighteenth argument lands here, lining up with the logged_in_check lookup in bind
        // rather than with logged_in_none, which comes next.
        this.loggedInCheck = categoryName;
        this.loggedInNone = checkType13;
        this.loggedInNoneCheck = checkType14;
        this.loggedInWeb = checkType15;
        this.loggedInWebCheck = checkType16;
        this.noAddress = checkType17;
        this.noAddressCheck = checkType18;
        this.noEmail = checkType19;
        this.noEmailCheck = checkType20;
        this.noPhoneNumber = date;
        this.noPhoneNumberCheck = dateValue;
        this.notChild = checkType21;
        this.notChildCheck = checkType22;
        this.singleGuest = checkType23;
        this.singleGuestCheck = extendedText;
        this.subEventsList = categoryList;
        this.title = categoryName2;
    }

    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received.
        return rootView;
    }

    /**
     * Inflates fragment_dashboard_guests_filters, the guest filters screen, and finds its views.
     */
    public static EventDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // parent without adding the view. A null parent works only while attachToParent is false,
        // because the next step would call addView on it.
        View root = inflater.inflate(R.layout.fragment_dashboard_guests_filters, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the returned root as the inflated layout
            // itself, whereas inflating with attach set to true would return the parent.
            parent.addView(root);
        }
        // bind runs on the same root whether or not it was attached, so the lookups are identical
        // in both cases.
        return bind(root);
    }

    /**
     * Works on any already inflated root of this layout, as long as that root is a
     * ConstraintLayout.
     */
    public static EventDetailsBinding bind(View rootView) {
        // findViewById is generic, so each result is cast to the constructor's parameter type at
        // this call. An id absent from the tree yields null for that field, and a view of a
        // different class throws ClassCastException.
        return new EventDetailsBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.guests_count),
                rootView.findViewById(R.id.has_address),
                rootView.findViewById(R.id.has_address_check),
                rootView.findViewById(R.id.has_email),
                rootView.findViewById(R.id.has_email_check),
                rootView.findViewById(R.id.has_phone_number),
                rootView.findViewById(R.id.has_phone_number_check),
                rootView.findViewById(R.id.in_group),
                rootView.findViewById(R.id.in_group_check),
                rootView.findViewById(R.id.is_child),
                rootView.findViewById(R.id.is_child_check),
                rootView.findViewById(R.id.logged_in),
                rootView.findViewById(R.id.logged_in_app),
                rootView.findViewById(R.id.logged_in_app_check),
                rootView.findViewById(R.id.logged_in_both),
                rootView.findViewById(R.id.logged_in_both_check),
                rootView.findViewById(R.id.logged_in_check),
                rootView.findViewById(R.id.logged_in_none),
                rootView.findViewById(R.id.logged_in_none_check),
                rootView.findViewById(R.id.logged_in_web),
                rootView.findViewById(R.id.logged_in_web_check),
                rootView.findViewById(R.id.no_address),
                rootView.findViewById(R.id.no_address_check),
                rootView.findViewById(R.id.no_email),
                rootView.findViewById(R.id.no_email_check),
                rootView.findViewById(R.id.no_phone_number),
                rootView.findViewById(R.id.no_phone_number_check),
                rootView.findViewById(R.id.not_child),
                rootView.findViewById(R.id.not_child_check),
                rootView.findViewById(R.id.single_guest),
                rootView.findViewById(R.id.single_guest_check),
                rootView.findViewById(R.id.sub_events_list),
                rootView.findViewById(R.id.title));
    }
}
