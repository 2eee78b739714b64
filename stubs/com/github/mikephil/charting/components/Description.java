// Stand-in for MPAndroidChart's description (com.github.PhilJay:MPAndroidChart): a text drawn in
// the chart's bottom right corner, none when empty.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
