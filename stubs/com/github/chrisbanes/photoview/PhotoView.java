// Stand-in for chrisbanes PhotoView (com.github.chrisbanes:PhotoView), which the registry here
// does not serve. A plain image view: it shows its image fitted and centred, as PhotoView does
// before any zoom, and tells the matrix listener where the image lies in the view each time that
// changes (new image or new size). It has no pinch or double-tap zoom, so the scale stays 1 and
// the scale listener is never called.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private OnMatrixChangedListener matrixChangeListener;
    private OnScaleChangedListener scaleChangeListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Always 1: this view does not zoom. */
    public float getScale() {
        return 1f;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        scaleChangeListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    /** Tells the listener where the image lies in the view, in view pixels. */
    private void notifyMatrixChanged() {
        Drawable drawable = getDrawable();
        if (matrixChangeListener == null || drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        matrixChangeListener.onMatrixChanged(rect);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        notifyMatrixChanged();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            notifyMatrixChanged();
        }
        return changed;
    }
}
