// Stand-in for the flask colour picker's wheel (com.github.QuadFlask:colorpicker), which the
// registry here does not serve. A plain view drawing a wheel of colour dots: hue goes round the
// wheel, saturation grows from the centre to the rim, over `density` rings; lightness and alpha
// apply to every dot. A tap selects the nearest dot and tells the listeners; the selected dot is
// ringed.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(WHEEL_TYPE.FLOWER);
    private int density = 8;
    private float lightness = 1f;
    private int alpha = 255;
    /** Hue and saturation of the selected dot. */
    private final float[] selected = {0f, 0f, 1f};
    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** The number of rings; at least 2. */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    /** Selects [color]; its lightness and alpha become those of the whole wheel. */
    public void setColor(int color) {
        Color.colorToHSV(color, selected);
        lightness = selected[2];
        alpha = Color.alpha(color);
        invalidate();
    }

    /** 0 (black) to 1. */
    public void setLightness(float lightness) {
        this.lightness = lightness;
        invalidate();
    }

    /** 0 (transparent) to 1. */
    public void setAlphaValue(float alpha) {
        this.alpha = Math.round(alpha * 255f);
        invalidate();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(alpha, new float[]{selected[0], selected[1], lightness});
    }

    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    private float wheelRadius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float ringGap() {
        return wheelRadius() / (density - 0.5f);
    }

    /** Dots on ring k, the centre ring holding one. */
    private int dotsOnRing(int ring) {
        return ring == 0 ? 1 : Math.max(1, (int) (2 * Math.PI * ring));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float gap = ringGap();
        float[] hsv = new float[3];
        for (int ring = 0; ring < density; ring++) {
            int count = dotsOnRing(ring);
            float size = renderer.dotRadius(ring / (density - 1f), gap / 2f);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = ring / (density - 1f);
                hsv[2] = lightness;
                dotPaint.setColor(Color.HSVToColor(alpha, hsv));
                float x = cx + (float) Math.cos(angle) * ring * gap;
                float y = cy + (float) Math.sin(angle) * ring * gap;
                canvas.drawCircle(x, y, size, dotPaint);
                if (Math.abs(hsv[1] - selected[1]) < 0.5f / (density - 1f)
                        && angleDistance(hsv[0], selected[0]) <= 180f / count) {
                    ringPaint.setColor(lightness > 0.5f ? Color.BLACK : Color.WHITE);
                    canvas.drawCircle(x, y, size + ringPaint.getStrokeWidth(), ringPaint);
                }
            }
        }
    }

    private static float angleDistance(float a, float b) {
        float d = Math.abs(a - b) % 360f;
        return d > 180f ? 360f - d : d;
    }

    /**
     * A selection is made only when the finger lifts, and a move does nothing. The library's view
     * instead picks the nearest dot on the press and on each move while dragging, and tells its
     * selected-colour listeners only on the lift.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / ringGap()));
        int count = dotsOnRing(ring);
        double angle = (Math.atan2(dy, dx) + 2 * Math.PI) % (2 * Math.PI);
        int index = (int) Math.round(angle / (2 * Math.PI) * count) % count;
        selected[0] = 360f * index / count;
        selected[1] = ring / (density - 1f);
        invalidate();
        int color = getSelectedColor();
        for (OnColorSelectedListener listener : listeners) {
            listener.onColorSelected(color);
        }
        performClick();
        return true;
    }
}
