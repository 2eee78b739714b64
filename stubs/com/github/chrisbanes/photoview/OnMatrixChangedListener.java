// Stand-in for PhotoView's matrix listener (com.github.chrisbanes:PhotoView): told where the image
// lies in the view after it moves.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {

    void onMatrixChanged(RectF rect);
}
