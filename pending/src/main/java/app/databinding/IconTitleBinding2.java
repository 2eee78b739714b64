package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class IconTitleBinding2 extends IconTextBinding2  {

    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(com.garroro.android.R.id.icon,  1);
        viewIndexes.put(com.garroro.android.R.id.title, 2);
    }

    public long dirtyFlags = -1L;

    public IconTitleBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root at slot 0 plus icon and title at slots 1 and 2.
        this(bindingComponent, root, g(root, 3, viewIndexes));
    }

    private IconTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ImageView) bindings[1],
                (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // This overrides the all-ones field default, leaving bit 0 as the only pending flag.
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
