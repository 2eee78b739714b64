/*
 * Binds an event-editing form. A 53-entry id table covers the name and host editors, the public
 * and RSVP switches, the date, time and timezone fields, the address fields and a widget list, and
 * the private constructor casts 39 of the found views into the EventEditorBinding superclass. The
 * root at slot 0 is a ScrollView that the superclass never receives; only its tag is cleared. The
 * binding then registers itself, marks itself dirty and requests a rebind, and executeBindings
 * only clears the flag because no variables or observable fields are bound.
 */
package app.databinding;

import android.view.View;

public final class EventEditBinding extends app.databinding.EventEditorBinding  {

    /**
     * The values are the slot numbers that the constructor's bindings[...] indexes refer to.
     * Renumbering an entry means changing the matching index in the constructor, or a field will
     * point at the wrong view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garroro.android.R.id.container_layout, 1);
        sViewsWithIds.put(com.garroro.android.R.id.show_section, 2);
        sViewsWithIds.put(com.garroro.android.R.id.show_section_title, 3);
        sViewsWithIds.put(com.garroro.android.R.id.section_title, 4);
        sViewsWithIds.put(com.garroro.android.R.id.left, 5);
        sViewsWithIds.put(com.garroro.android.R.id.right, 6);
        sViewsWithIds.put(com.garroro.android.R.id.name, 7);
        sViewsWithIds.put(com.garroro.android.R.id.host, 8);
        sViewsWithIds.put(com.garroro.android.R.id.hosted_by, 9);
        sViewsWithIds.put(com.garroro.android.R.id.is_public, 10);
        sViewsWithIds.put(com.garroro.android.R.id.public_title, 11);
        sViewsWithIds.put(com.garroro.android.R.id.public_subtitle, 12);
        sViewsWithIds.put(com.garroro.android.R.id.is_rsvp, 13);
        sViewsWithIds.put(com.garroro.android.R.id.rsvp_title, 14);
        sViewsWithIds.put(com.garroro.android.R.id.plus_ones_title, 15);
        sViewsWithIds.put(com.garroro.android.R.id.plus_ones, 16);
        sViewsWithIds.put(com.garroro.android.R.id.rsvp_widgets_add, 17);
        sViewsWithIds.put(com.garroro.android.R.id.rsvp_widgets_add_image, 18);
        sViewsWithIds.put(com.garroro.android.R.id.guests_count, 19);
        sViewsWithIds.put(com.garroro.android.R.id.guests_count_title, 20);
        sViewsWithIds.put(com.garroro.android.R.id.tab_date, 21);
        sViewsWithIds.put(com.garroro.android.R.id.tab_date_icon, 22);
        sViewsWithIds.put(com.garroro.android.R.id.tab_date_title, 23);
        sViewsWithIds.put(com.garroro.android.R.id.date_group, 24);
        sViewsWithIds.put(com.garroro.android.R.id.venue_group, 25);
        sViewsWithIds.put(com.garroro.android.R.id.tab_location, 26);
        sViewsWithIds.put(com.garroro.android.R.id.tab_location_icon, 27);
        sViewsWithIds.put(com.garroro.android.R.id.tab_location_title, 28);
        sViewsWithIds.put(com.garroro.android.R.id.date_featured, 29);
        sViewsWithIds.put(com.garroro.android.R.id.date_featured_clear, 30);
        sViewsWithIds.put(com.garroro.android.R.id.date_featured_underline, 31);
        sViewsWithIds.put(com.garroro.android.R.id.time_start, 32);
        sViewsWithIds.put(com.garroro.android.R.id.time_start_clear, 33);
        sViewsWithIds.put(com.garroro.android.R.id.time_start_underline, 34);
        sViewsWithIds.put(com.garroro.android.R.id.time_delimiter, 35);
        sViewsWithIds.put(com.garroro.android.R.id.time_end, 36);
        sViewsWithIds.put(com.garroro.android.R.id.time_end_clear, 37);
        sViewsWithIds.put(com.garroro.android.R.id.time_end_underline, 38);
        sViewsWithIds.put(com.garroro.android.R.id.timezone, 39);
        sViewsWithIds.put(com.garroro.android.R.id.timezone_underline, 40);
        sViewsWithIds.put(com.garroro.android.R.id.venue, 41);
        sViewsWithIds.put(com.garroro.android.R.id.address_line_1, 42);
        sViewsWithIds.put(com.garroro.android.R.id.address_line_2, 43);
        sViewsWithIds.put(com.garroro.android.R.id.city, 44);
        sViewsWithIds.put(com.garroro.android.R.id.country, 45);
        sViewsWithIds.put(com.garroro.android.R.id.state, 46);
        sViewsWithIds.put(com.garroro.android.R.id.zip, 47);
        sViewsWithIds.put(com.garroro.android.R.id.website, 48);
        sViewsWithIds.put(com.garroro.android.R.id.phone, 49);
        sViewsWithIds.put(com.garroro.android.R.id.barrier_edits, 50);
        sViewsWithIds.put(com.garroro.android.R.id.widget_add_title, 51);
        sViewsWithIds.put(com.garroro.android.R.id.widget_add, 52);
        sViewsWithIds.put(com.garroro.android.R.id.widgets_list, 53);
    }

    public EventEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 54 is one more than the highest slot, 53, so slots 0 through 53 all fit; any mapped id
        // absent from the layout leaves a null slot and a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, null, sViewsWithIds));
    }
    private EventEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot order. The first three are
        // slots 42, 43 and 44 (address_line_1, address_line_2, city), then slot 1
        // (container_layout), and slot 47 (zip) comes last. The Editor casts take slots 8, 7 and
        // 4, the SwitchButton casts take 10, 13 and 2, and tab_date (21) and tab_location (26)
        // pass as plain View. Swapping two arguments of the same type still runs but points fields
        // at the wrong views, while a type mismatch throws ClassCastException here.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[43]
            , (android.widget.EditText) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[45]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.garroro.android.ui.widget.Editor) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[13]
            , (com.garroro.android.ui.widget.Editor) bindings[7]
            , (android.widget.EditText) bindings[49]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (com.garroro.android.ui.widget.Editor) bindings[4]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.EditText) bindings[46]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.AutoCompleteTextView) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.EditText) bindings[48]
            , (android.widget.TextView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (android.widget.EditText) bindings[47]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Runs after the ScrollView's tag is cleared; it lets the library map the root view back
        // to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The flag is held at 1 rather than the initializer's all-ones, and either value counts as
        // pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // non-zero while a rebind is pending
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
