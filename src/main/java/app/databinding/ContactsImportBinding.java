/*
 * Keeps typed, final references to the contacts import screen's views so its concrete binding
 * resolves them only once. They are the search input with its clear icon, the contacts list, the
 * root layout, and the cancel, select and import labels.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the contacts import screen (fragment_dashboard_contacts_import).
 */
public abstract class ContactsImportBinding extends ViewDataBinding {

    public final TextView cancel;
    public final RecyclerView contactsList;
    public final ConstraintLayout rootLayout;
    public final TextView importGuests;
    public final EditText searchInput;
    public final ImageView searchClear;
    public final TextView selectContacts;

    /**
     * Assigns each view to its field unchanged. cancel, importGuests and selectContacts are all
     * TextView, so only parameter position keeps them apart. The 0 means no observable fields are
     * tracked.
     */
    public ContactsImportBinding(Object _bindingComponent, View _root, TextView cancel, RecyclerView contactsList, ConstraintLayout rootLayout, TextView importGuests, EditText searchInput, ImageView searchClear, TextView selectContacts) {
        super(_bindingComponent, _root, 0);
        this.cancel = cancel;
        this.contactsList = contactsList;
        this.rootLayout = rootLayout;
        this.importGuests = importGuests;
        this.searchInput = searchInput;
        this.searchClear = searchClear;
        this.selectContacts = selectContacts;
    }

}
