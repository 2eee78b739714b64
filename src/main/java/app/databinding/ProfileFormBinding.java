/*
 * Locates a profile form layout of 34 slots, a ScrollView root plus 33 views with ids for avatar,
 * login, name, contact, address, child flag, notification and action controls, and passes most of
 * them to SubEventFormBinding. It binds no variables and attaches no listeners. dirtyFlags only
 * marks that the binding pass requested by the constructor or by invalidateAll has not yet run,
 * and executeBindings clears it. Callers reach the views through the superclass fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class ProfileFormBinding extends SubEventFormBinding {

    /**
     * Slot indexes 1 to 33 follow layout order; slot 0, the ScrollView root, is found without an
     * id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * -1 until the constructor sets it to 0x1.
     */
    public long dirtyFlags = -1L;

    // Layout view ids and their indexes in the bindings array
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.guideline_left, 1);
        VIEWS_WITH_IDS.put(R.id.guideline_right, 2);
        VIEWS_WITH_IDS.put(R.id.avatar_bg, 3);
        VIEWS_WITH_IDS.put(R.id.avatar_text, 4);
        VIEWS_WITH_IDS.put(R.id.avatar, 5);
        VIEWS_WITH_IDS.put(R.id.name_title, 6);
        VIEWS_WITH_IDS.put(R.id.login_icon, 7);
        VIEWS_WITH_IDS.put(R.id.login_description, 8);
        VIEWS_WITH_IDS.put(R.id.login_separator, 9);
        VIEWS_WITH_IDS.put(R.id.plus_text, 10);
        VIEWS_WITH_IDS.put(R.id.plus_button, 11);
        VIEWS_WITH_IDS.put(R.id.group_text, 12);
        VIEWS_WITH_IDS.put(R.id.group_button, 13);
        VIEWS_WITH_IDS.put(R.id.import_contact, 14);
        VIEWS_WITH_IDS.put(R.id.profile_contact, 15);
        VIEWS_WITH_IDS.put(R.id.events, 16);
        VIEWS_WITH_IDS.put(R.id.rsvps, 17);
        VIEWS_WITH_IDS.put(R.id.reset_password, 18);
        VIEWS_WITH_IDS.put(R.id.first_name, 19);
        VIEWS_WITH_IDS.put(R.id.last_name, 20);
        VIEWS_WITH_IDS.put(R.id.email, 21);
        VIEWS_WITH_IDS.put(R.id.phone, 22);
        VIEWS_WITH_IDS.put(R.id.is_child_title, 23);
        VIEWS_WITH_IDS.put(R.id.is_child, 24);
        VIEWS_WITH_IDS.put(R.id.address_line1, 25);
        VIEWS_WITH_IDS.put(R.id.address_line2, 26);
        VIEWS_WITH_IDS.put(R.id.city, 27);
        VIEWS_WITH_IDS.put(R.id.state, 28);
        VIEWS_WITH_IDS.put(R.id.zip, 29);
        VIEWS_WITH_IDS.put(R.id.country, 30);
        VIEWS_WITH_IDS.put(R.id.delete, 31);
        VIEWS_WITH_IDS.put(R.id.notifications_title, 32);
        VIEWS_WITH_IDS.put(R.id.notifications_switch, 33);
    }

    public ProfileFormBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array length, so every index in VIEWS_WITH_IDS must stay below 34 and adding a
        // view means raising it too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null, VIEWS_WITH_IDS));
    }

    private ProfileFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in SubEventFormBinding's parameter order, not slot order, starting
        // with slots 25 and 26 (address_line1, address_line2). If a cast no longer matches the
        // view type at its slot, construction throws ClassCastException. If two lines of the same
        // type are swapped, nothing fails and the wrong EditText or TextView lands in the field.
        super(bindingComponent, root
                , (android.widget.EditText) bindings[25]
                , (android.widget.EditText) bindings[26]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[27]
                , (android.widget.EditText) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.EditText) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (android.widget.EditText) bindings[19]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.EditText) bindings[20]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.EditText) bindings[22]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (android.widget.EditText) bindings[28]
                , (android.widget.EditText) bindings[29]
                );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Lets the library retrieve this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // 0x1 keeps hasPendingBindings true until the first pass clears it.
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There are no values to apply, so a pass only resets the flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // True only between a requestRebind from the constructor or invalidateAll and the
                // next executeBindings.
                if (this.dirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks a pass as pending; requestRebind then schedules it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the library that no field change needs a rebind.
    return false;
  }
}
