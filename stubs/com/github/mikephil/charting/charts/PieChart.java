// Stand-in for MPAndroidChart's pie chart (com.github.PhilJay:MPAndroidChart), which the registry
// here does not serve. A plain view that draws the data it is given: the slices in their colours
// (clockwise from the top, with the gap of the data set), the hole and the translucent ring around
// it, the centre text, the values when the data asks for them, the description and a legend of the
// colours. A tap on a slice selects it (it moves out by the data set's selection shift) and tells
// the listener; a tap elsewhere clears the selection. There is no animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {

    private PieData data;
    private Highlight highlight;
    private OnChartValueSelectedListener listener;
    private Description description = new Description();
    private final Legend legend = new Legend();

    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        holePaint.setColor(Color.WHITE);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(dp(12f));
        labelPaint.setTextSize(dp(10f));
    }

    /** Replaces the data and clears the selection. */
    public void setData(PieData data) {
        this.data = data;
        this.highlight = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** The first highlight selects its slice; null or empty clears the selection. */
    public void highlightValues(Highlight[] highlights) {
        // Only the first highlight is kept and drawn. The library's chart keeps and draws every
        // highlight in the array. Neither calls the selection listener here.
        highlight = highlights == null || highlights.length == 0 ? null : highlights[0];
        invalidate();
    }

    /** Percent of the chart radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    /** Percent of the chart radius; no ring is drawn when it is not larger than the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** In dp. */
    public void setCenterTextSize(float sizeDp) {
        centerTextPaint.setTextSize(dp(sizeDp));
        invalidate();
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextPaint.setTypeface(typeface);
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float total(List<PieEntry> entries) {
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.abs(entry.getY());
        }
        return total;
    }

    private float legendHeight() {
        return legend.isEnabled() && data != null ? dp(16f) : 0f;
    }

    private float radius(PieDataSet set) {
        float shift = dp(set.getSelectionShift());
        return Math.max(0f, Math.min(getWidth(), getHeight() - legendHeight()) / 2f - shift);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight()) / 2f;
        if (data != null) {
            PieDataSet set = data.getDataSet();
            List<PieEntry> entries = set.getEntries();
            float total = total(entries);
            float radius = radius(set);
            if (total > 0f && radius > 0f) {
                float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
                float angle = 270f;
                for (int i = 0; i < entries.size(); i++) {
                    float sweep = 360f * Math.abs(entries.get(i).getY()) / total;
                    float drawn = entries.size() > 1 ? Math.max(0f, sweep - gap) : sweep;
                    float dx = 0f;
                    float dy = 0f;
                    if (highlight != null && (int) highlight.getX() == i) {
                        double mid = Math.toRadians(angle + sweep / 2f);
                        dx = (float) Math.cos(mid) * dp(set.getSelectionShift());
                        dy = (float) Math.sin(mid) * dp(set.getSelectionShift());
                    }
                    oval.set(cx - radius + dx, cy - radius + dy, cx + radius + dx, cy + radius + dy);
                    slicePaint.setColor(set.getColor(i));
                    // Only the wedge is drawn, with no entry label text on it. The library's chart
                    // draws each entry's label on its slice by default.
                    canvas.drawArc(oval, angle + (sweep - drawn) / 2f, drawn, true, slicePaint);
                    angle += sweep;
                }
                if (transparentCircleRadius > holeRadius) {
                    holePaint.setAlpha(100);
                    canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, holePaint);
                }
                holePaint.setAlpha(255);
                canvas.drawCircle(cx, cy, radius * holeRadius / 100f, holePaint);
                if (data.isDrawValuesEnabled()) {
                    drawValues(canvas, set, cx, cy, radius, total);
                }
            }
            // The legend here is only a row of colour squares with no text. The library's legend
            // writes each entry's label beside its colour form.
            if (legend.isEnabled()) {
                float size = dp(10f);
                float top = getHeight() - legendHeight() + (legendHeight() - size) / 2f;
                for (int i = 0; i < entries.size(); i++) {
                    slicePaint.setColor(set.getColor(i));
                    float left = dp(4f) + i * (size + dp(6f));
                    canvas.drawRect(left, top, left + size, top + size, slicePaint);
                }
            }
        }
        if (drawCenterText && centerText.length() > 0) {
            String[] lines = centerText.toString().split("\n");
            Paint.FontMetrics metrics = centerTextPaint.getFontMetrics();
            float lineHeight = metrics.descent - metrics.ascent;
            float y = cy - lineHeight * lines.length / 2f - metrics.ascent;
            for (String line : lines) {
                canvas.drawText(line, cx, y, centerTextPaint);
                y += lineHeight;
            }
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            labelPaint.setColor(Color.BLACK);
            labelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(4f), getHeight() - dp(4f), labelPaint);
        }
    }

    private void drawValues(Canvas canvas, PieDataSet set, float cx, float cy, float radius, float total) {
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        float at = radius * (1f + holeRadius / 100f) / 2f;
        float angle = 270f;
        List<PieEntry> entries = set.getEntries();
        for (PieEntry entry : entries) {
            float sweep = 360f * Math.abs(entry.getY()) / total;
            double mid = Math.toRadians(angle + sweep / 2f);
            canvas.drawText(data.getValueFormatter().getFormattedValue(entry.getY()),
                    cx + (float) Math.cos(mid) * at, cy + (float) Math.sin(mid) * at, labelPaint);
            angle += sweep;
        }
    }

    /** The index of the slice under (x, y), or -1 outside the ring. */
    private int sliceAt(float x, float y) {
        if (data == null) {
            return -1;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = total(entries);
        float radius = radius(set);
        float dx = x - getWidth() / 2f;
        float dy = y - (getHeight() - legendHeight()) / 2f;
        double distance = Math.hypot(dx, dy);
        if (total <= 0f || distance > radius || distance < radius * holeRadius / 100f) {
            return -1;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) - 270.0 + 720.0) % 360.0;
        float start = 0f;
        for (int i = 0; i < entries.size(); i++) {
            start += 360f * Math.abs(entries.get(i).getY()) / total;
            if (angle < start) {
                return i;
            }
        }
        return entries.size() - 1;
    }

    /**
     * Only taps are handled, with no drag handling. The library's pie chart rotates under a drag
     * by default, while this view never rotates and always starts the first slice at the top.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int index = sliceAt(event.getX(), event.getY());
        if (index < 0 || (highlight != null && (int) highlight.getX() == index)) {
            highlight = null;
            invalidate();
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            PieEntry entry = data.getDataSet().getEntries().get(index);
            highlight = new Highlight(index);
            invalidate();
            if (listener != null) {
                listener.onValueSelected(entry, highlight);
            }
        }
        performClick();
        return true;
    }
}
