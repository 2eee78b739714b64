package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public final class ImageBinding extends ImageBindingBase  {

    public long dirtyFlags = -1L;

    public ImageBinding(DataBindingComponent bindingComponent, View root) {
        // With a single slot and no id map, the array is indexed inline. Java allows no statement
        // before the super call, which is why other bindings go through this(...).
        super(
                bindingComponent,
                root,
                (ImageView) g(root, 1, null)[0]);
        imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        h();
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
