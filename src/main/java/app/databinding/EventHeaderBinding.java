/*
 * Concrete binding for an editable header whose five clickable views forward clicks to an
 * EventActions handler. The constructor maps the view tree, clears layout tags and creates one
 * ClickCallback per source id. It then marks the binding fully dirty (0x2) before requesting a
 * rebind. executeBindings attaches those callbacks as click listeners only when that full-binding
 * bit is set, while setFragment only stores the handler and sets bit 0x1. onClick reads the stored
 * handler at click time, so a handler set after the listeners were attached is still used, and
 * clicks with no handler do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.AppyPhotoView;
import com.garroro.android.ui.widget.Editor;

import actions.EventActions;
import com.garroro.android.generated.callback.ClickCallback;

public final class EventHeaderBinding extends EditorProfileBinding implements ClickCallback.ClickHandler {

    /**
     * Maps view ids to slots 6 to 20 of the 21-element array. Slots 1 to 5 are not in this map;
     * they are filled from the views' layout tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chasm, 6);
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.logo, 8);
        sViewsWithIds.put(R.id.host_image, 9);
        sViewsWithIds.put(R.id.host_label, 10);
        sViewsWithIds.put(R.id.types_list, 11);
        sViewsWithIds.put(R.id.underline, 12);
        sViewsWithIds.put(R.id.arrow, 13);
        sViewsWithIds.put(R.id.left, 14);
        sViewsWithIds.put(R.id.right, 15);
        sViewsWithIds.put(R.id.event_name, 16);
        sViewsWithIds.put(R.id.image_hint, 17);
        sViewsWithIds.put(R.id.image_round, 18);
        sViewsWithIds.put(R.id.image_underline, 19);
        sViewsWithIds.put(R.id.image_title, 20);
    }
    /**
     * Each callback is built with this handler and the source id that onClick switches on. They
     * are created once and reused across rebinds.
     */
    public final ClickCallback mCallback3;
    public final ClickCallback mCallback1;
    public final ClickCallback mCallback5;
    public final ClickCallback mCallback4;
    public final ClickCallback mCallback2;

    public EventHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private EventHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (ImageView) bindings[3]
            , (Editor) bindings[2]
            , (Editor) bindings[16]
            , (AppCompatTextView) bindings[10]
            , (AppyPhotoView) bindings[4]
            , (TextView) bindings[17]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[18]
            , (TextView) bindings[20]
            );
        // Clears the layout tags on the six tagged views (slots 0 to 5), since mapBindings has
        // already used them to fill the array.
        this.root.setTag(null);
        this.nameLabel.setTag(null);
        this.coverImage.setTag(null);
        this.nameEditor.setTag(null);
        this.photo.setTag(null);
        this.saveButton.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callbacks must exist before the first executeBindings, which attaches them.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 5);
        mCallback4 = new ClickCallback(this, 4);
        mCallback2 = new ClickCallback(this, 2);
        synchronized(this) {
            // Bit 0x2 marks a full binding, and executeBindings checks this bit before attaching
            // listeners.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFragment(EventActions ProfileFragment) {
        this.mProfileFragment = ProfileFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the fragment property changed.
        notifyPropertyChanged(com.garroro.android.BR.fragment);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change made while bindings run is then
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listeners are attached only on the initial full binding
        if ((dirtyFlags & 0x2L) != 0) {
            this.nameLabel.setOnClickListener(mCallback1);
            this.coverImage.setOnClickListener(mCallback3);
            this.nameEditor.setOnClickListener(mCallback2);
            this.photo.setOnClickListener(mCallback4);
            this.saveButton.setOnClickListener(mCallback5);
        }
    }
    @Override
    public final void onClick(int sourceId) {
        if (sourceId == 1) {
            EventActions profileFragment = this.mProfileFragment;
            boolean profileFragmentJavaLangObjectNull = false;
            profileFragmentJavaLangObjectNull = (profileFragment) != (null);
            if (profileFragmentJavaLangObjectNull) {
                profileFragment.onNameLabelClick();
            }
        }
        else if (sourceId == 3) {
            EventActions profileFragment = this.mProfileFragment;
            boolean profileFragmentJavaLangObjectNull = false;
            profileFragmentJavaLangObjectNull = (profileFragment) != (null);
            if (profileFragmentJavaLangObjectNull) {
                profileFragment.onEditClick();
            }
        }
        else if (sourceId == 4) {
            EventActions profileFragment = this.mProfileFragment;
            boolean profileFragmentJavaLangObjectNull = false;
            profileFragmentJavaLangObjectNull = (profileFragment) != (null);
            if (profileFragmentJavaLangObjectNull) {
                profileFragment.onPhotoClick();
            }
        }
        else if (sourceId == 2) {
            EventActions profileFragment = this.mProfileFragment;
            boolean profileFragmentJavaLangObjectNull = false;
            profileFragmentJavaLangObjectNull = (profileFragment) != (null);
            if (profileFragmentJavaLangObjectNull) {
                profileFragment.onEditClick();
            }
        }
        else if (sourceId == 5) {
            EventActions profileFragment = this.mProfileFragment;
            boolean profileFragmentJavaLangObjectNull = false;
            profileFragmentJavaLangObjectNull = (profileFragment) != (null);
            if (profileFragmentJavaLangObjectNull) {
                profileFragment.onPhotoClick();
            }
        }
    }
    /**
     * All bits are set as the initial value. The constructor body runs after this initializer and
     * replaces the value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
