package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.SquareImageView;

/**
 * Binding with one view and no id map. The image view fills the only slot.
 */
public final class SquareImageBinding2 extends SquareImageBaseBinding {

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
    public SquareImageBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot with a null id map, so slot 0 is the only entry and becomes imageView.
        super(bindingComponent, root,
                (SquareImageView) ViewDataBinding.g(root, 1, null)[0]);
        this.imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The initial pass is marked pending before h().
            mDirtyFlags = 0x1L;
        }
        h();
    }
}
// flag mapping
//   flag 0 (0x1L): null
