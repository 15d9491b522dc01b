/*
 * Draws a hue ring around a filled center disc that shows the current color, and turns touches
 * into color choices. A touch away from the center sets the disc's color from its angle around the
 * middle. A press that starts in the center begins a drag, and the color reaches the listener only
 * if that drag is released inside the center. All geometry assumes the fixed 200 by 200 size from
 * onMeasure, with the middle at (100, 100) and a center disc radius of 32.
 */
package com.privivio.android.eropic.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

/**
 * The actual color wheel view. This contains all of the logic to pick the colors.
 */
class ColorWheelView extends View {

    ColorWheelView(Context context, ColorListener listener, int color) {
        super(context);

        this.listener = listener;

        // The first and last entries are equal, so the sweep closes on itself and positions 0 and
        // 1 give the same color.
        hues = new int[] {0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00,
                0xFFFF0000};
        // The gradient is centered at the origin, which is why onDraw translates the canvas to the
        // view's middle before drawing the ring.
        Shader s = new SweepGradient(0, 0, hues, null);

        huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        huePaint.setShader(s);
        huePaint.setStyle(Paint.Style.STROKE);
        huePaint.setStrokeWidth(32);

        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setColor(color);
        selectedPaint.setStrokeWidth(5);
    }

    private ColorListener listener;

    private Paint huePaint;
    private Paint selectedPaint;
    private boolean centerHovered;
    private boolean dragging;
    
    private final int[] hues;

    // linear interpolate between a and b
    private int interpolate(int a, int b, float t) {
        // Rounds the step to the nearest int; for a = 0, b = 255, t = 0.5 it gives 0 +
        // round(127.5) = 128.
        return a + Math.round(t * (b - a));
    }

    // color at position val [0..1] along the hue table
    private int interpolateColor(int[] hues, float val) {
        int len = hues.length;

        if (val <= 0) {
            return hues[0];
        }
        if (val >= 1) {
            return hues[len - 1];
        }
        // Scales val into the table's index range: with 7 entries, 0.25 becomes 1.5, so i0 is 1
        // and the remaining 0.5 blends hues[1] and hues[2] halfway. The bounds checks above keep
        // i0 + 1 inside the array.
        val *= (len - 1);
        int i0 = (int) val;
        val -= i0;

        int c0 = hues[i0];
        int c1 = hues[i0 + 1];

        int a = interpolate(Color.alpha(c0), Color.alpha(c1), val);
        int r = interpolate(Color.red(c0), Color.red(c1), val);
        int g = interpolate(Color.green(c0), Color.green(c1), val);
        int b = interpolate(Color.blue(c0), Color.blue(c1), val);

        return Color.argb(a, r, g, b);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 32-wide stroke is centered on the path, so a radius of 100 - 16 = 84 puts the ring's
        // outer edge at 100, exactly half the view's size.
        float radius = 100 - huePaint.getStrokeWidth() * 0.5f;

        canvas.translate(100, 100);
        canvas.drawOval(new RectF(-radius, -radius, radius, radius), huePaint);
        canvas.drawCircle(0, 0, 32, selectedPaint);

        // During a drag from the center, an outline ring at radius 32 + 5 = 37 shows whether the
        // finger is still over the center: opaque when it is, half transparent otherwise.
        if (dragging) {
            // remember the last-selected color.
            int color = selectedPaint.getColor();
            selectedPaint.setStyle(Paint.Style.STROKE);

            if (centerHovered) {
                selectedPaint.setAlpha(0xff);
            } else {
                selectedPaint.setAlpha(0x80);
            }
            radius = 32 + selectedPaint.getStrokeWidth();
            canvas.drawCircle(0, 0, radius, selectedPaint);

            // restore paint.
            selectedPaint.setStyle(Paint.Style.FILL);
            selectedPaint.setColor(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(200, 200);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Shifts the touch into the same center-origin coordinates that onDraw uses; a point
        // counts as in the center when its distance is at most 32.
        float x = event.getX() - 100;
        float y = event.getY() - 100;
        boolean inCenter = Math.sqrt(x * x + y * y) <= 32;

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            dragging = inCenter;
            if (inCenter) {
                centerHovered = true;
                invalidate();
                break;
            }
            // a touch outside the center picks a hue like a move does
        case MotionEvent.ACTION_MOVE:
            // During a drag only the hover state changes, with a redraw just when it flips;
            // otherwise the touch angle picks a new hue.
            if (dragging) {
                // just track the center
                if (centerHovered != inCenter) {
                    centerHovered = inCenter;
                    invalidate();
                }
            } else {
                float angle = (float) Math.atan2(y, x);
                // need to turn angle [-PI ... PI] into unit [0....1]
                float unit = angle / 6.283185f;
                if (unit < 0) {
                    unit += 1;
                }
                selectedPaint.setColor(interpolateColor(hues, unit));
                invalidate();
            }

            break;
        case MotionEvent.ACTION_UP:

            // A release matters only for a drag begun in the center, and releasing outside it
            // cancels without notifying. Hue changes made outside a drag are never reported on
            // their own.
            if (dragging) {
                if (inCenter) {
                    listener.onColorSelected(selectedPaint.getColor());
                }
                dragging = false;
                invalidate();
            }
            break;
        }

        // Returning true for every event keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }
}
