package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with one view and no id map. The icon fills the only slot.
 */
public final class IconBinding extends IconBaseBinding {

    public long mDirtyFlags = -1;

    @Override
    public final void d() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    public IconBinding(DataBindingComponent bindingComponent, View root) {
        // One slot with a null id map, so slot 0 is the only entry and becomes imageView.
        super(bindingComponent, root,
                (AppCompatImageView) ViewDataBinding.g(root, 1, null)[0]);
        this.imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        h();
    }
}
// flag mapping
//   flag 0 (0x1L): null
