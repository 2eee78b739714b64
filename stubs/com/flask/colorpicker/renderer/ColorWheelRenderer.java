// Stand-in for the flask colour picker's wheel renderer (com.github.QuadFlask:colorpicker): how big
// a dot of the wheel is drawn at a distance from the centre.
package com.flask.colorpicker.renderer;

public interface ColorWheelRenderer {

    /**
     * @param distance the dot's distance from the centre, 0 at the centre to 1 at the rim
     * @param maxSize the largest radius a dot may have without touching its neighbours
     */
    float dotRadius(float distance, float maxSize);
}
