// Stand-in for MPAndroidChart's value formatter (com.github.PhilJay:MPAndroidChart): the text
// written for a value on the chart.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
