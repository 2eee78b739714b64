// Stand-in for PhotoView's scale listener (com.github.chrisbanes:PhotoView): told the factor and
// focus of each zoom step. The PhotoView stand-in does not zoom, so it never calls this.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
