// Stand-in for the base of MPAndroidChart's chart components (com.github.PhilJay:MPAndroidChart):
// whether the component is drawn.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
