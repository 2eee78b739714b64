/*
 * Wraps the theme screen layout for ThemeBaseBinding. mapBindings fills thirteen slots, nine typed
 * views go to the parent, the root is tagged with this binding and a first rebind is queued.
 * Nothing is bound from variables, so the dirty flag only tracks whether that pass has run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

public final class ThemeBinding extends ThemeBaseBinding {

    /**
     * Ids take slots 1 to 12, with slot 0 for the root ConstraintLayout, so the array size below
     * is 13.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.theme_name, 1);
        sViewsWithIds.put(R.id.favourite, 2);
        sViewsWithIds.put(R.id.app, 3);
        sViewsWithIds.put(R.id.done, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.event_name, 7);
        sViewsWithIds.put(R.id.date, 8);
        sViewsWithIds.put(R.id.avatar, 9);
        sViewsWithIds.put(R.id.avatar_caption, 10);
        sViewsWithIds.put(R.id.mobile_view, 11);
        sViewsWithIds.put(R.id.colors, 12);
    }
    public long mDirtyFlags = -1L;

    public ThemeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ThemeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: slot 9 (avatar id) becomes avatarView, slot
        // 10 captionView, slot 6 (background id) iconView, slot 12 listView, slot 8 dateView, slot
        // 4 actionView, slot 7 nameView, slot 2 titleView and slot 1 statusView.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.garroro.android.ui.widget.AppyTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.garroro.android.ui.widget.AppyTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The keyed tag lets the library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
