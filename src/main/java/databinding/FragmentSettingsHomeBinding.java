/*
 * Wires the clicks of the home section's settings layout to a HomeSettingsFragment. The
 * constructor maps the inflated views into the superclass fields by index, marks the binding dirty
 * and asks for a rebind. executeBindings then sets the click listeners. Each listener reads the
 * fragment field when the click happens, so setting or replacing the fragment later needs no
 * rewiring. mDirtyFlags is shared state, read and written only under the binding's lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.BR;
import com.garroro.android.MainApp;
import com.garroro.android.R;
import com.garroro.android.ui.fragment.editor.section.HomeSettingsFragment;
import app.databinding.HomeSettingsBinding;

/**
 * Binds fragment_settings_home: the home section settings (editors, photo and actions).
 */
public final class FragmentSettingsHomeBinding extends HomeSettingsBinding {

    /**
     * Maps each view id to its slot in the 14-slot bindings array. Slot 0 is not listed here; the
     * constructor treats it as the root view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.event_date, 3);
        sViewsWithIds.put(R.id.email_editor, 4);
        sViewsWithIds.put(R.id.event_timezone, 5);
        sViewsWithIds.put(R.id.description_text, 6);
        sViewsWithIds.put(R.id.font_title, 7);
        sViewsWithIds.put(R.id.image_icon, 8);
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.image_hint, 10);
        sViewsWithIds.put(R.id.action_text1, 11);
        sViewsWithIds.put(R.id.image_title, 12);
        sViewsWithIds.put(R.id.image_subtitle, 13);
    }

    // flag 0 (0x1L): fragment; flag 1 (0x2L): null
    public long mDirtyFlags = -1L;

    public FragmentSettingsHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentSettingsHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order; for example,
        // slot 9 comes before slot 8.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.garroro.android.ui.widget.Editor) bindings[3]
            , (com.garroro.android.ui.widget.Editor) bindings[4]
            , (com.garroro.android.ui.widget.Editor) bindings[5]
            , (com.garroro.android.ui.widget.AppyTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.garroro.android.ui.widget.AppyPhotoView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag, so the binding
        // can be found again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Flag 0x2 is the only flag executeBindings acts on, so the first pass sets the
            // listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays non-zero from construction, invalidateAll or a fragment change until
            // executeBindings clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fragment == variableId) {
            setHomeSettingsFragment((HomeSettingsFragment) variable);
            return true;
        }
        // Any other variable id is left unset and reported as unknown by returning false.
        return false;
    }

    @Override
    public void setHomeSettingsFragment(@Nullable HomeSettingsFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // executeBindings clears 0x1 but wires nothing for it: dirtyFlags 0x1 & 0x2 is 0. The
            // listeners already read this field on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout binds no values: the first pass hands the fields' clicks to the fragment set at
     * click time (the date and time-zone pickers, the event type's designs, the photo picker).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a flag set while binding runs leads to a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            eventDate.setOnClickListener(v -> { if (fragment != null) fragment.onDateClick(); });
            eventTimezone.setOnClickListener(v -> { if (fragment != null) fragment.onTimezoneClick(); });
            descriptionText.setOnClickListener(v -> { if (fragment != null) fragment.openEventTypePicker(); });
            imageIcon.setOnClickListener(v -> {
                // A click before a fragment is set does nothing.
                if (fragment != null) MainApp.Companion.requireInstance().getPhotoController()
                        .requestCameraPermissions(fragment.getBaseActivity(), fragment, false);
            });
        }
    }
}
