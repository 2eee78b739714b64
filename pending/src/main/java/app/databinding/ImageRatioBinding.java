package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.ui.widget.ImageViewWithRatio;

public final class ImageRatioBinding extends ImageRatioBindingBase  {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(com.garroro.android.R.id.image, 1);
    }

    public long dirtyFlags = -1L;

    public ImageRatioBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 covers the root layout at slot 0 and the image at slot 1.
        this(bindingComponent, root, g(root, 2, viewIndexes));
    }

    private ImageRatioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ImageViewWithRatio) bindings[1],
                (ConstraintLayout) bindings[0]);
        // layoutRoot is already assigned by the superclass constructor and is the same object as
        // bindings[0], so this clears the root layout's plain tag.
        layoutRoot.setTag(null);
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
