// Stand-in for MPAndroidChart's pie entry (com.github.PhilJay:MPAndroidChart): the size of one slice.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(value);
    }
}
