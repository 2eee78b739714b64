// Stand-in for MPAndroidChart's legend (com.github.PhilJay:MPAndroidChart): a row of the slice
// colours under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
