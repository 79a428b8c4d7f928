/*
 * Draws a circular gauge. setMax and setCurrentStep store their value and call invalidate. onDraw
 * then draws a grey full ring, a green arc from the top clockwise over the step/max share, and the
 * share as a whole percent in the center.
 */
package com.talvebex.cleangarbage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The home tab's storage gauge: a ring whose arc is step/max, with that share in its middle.
 */
public class HomeRoundView extends View {
    private static final float RING_WIDTH = 24;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * 0 until setMax is called, which makes the gauge show 0%.
     */
    private long max;
    private long currentStep;

    public HomeRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(RING_WIDTH);
        ringPaint.setColor(Color.rgb(220, 230, 224));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(RING_WIDTH);
        arcPaint.setColor(Color.rgb(46, 160, 90));
        textPaint.setColor(Color.rgb(34, 34, 34));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(56);
    }

    public void setMax(long max) {
        this.max = max;
        // invalidate makes onDraw run again with the new value.
        invalidate();
    }

    public void setCurrentStep(long currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke width so the ring's outer edge touches the square's edge; the
        // square's side is the shorter view side.
        oval.set(RING_WIDTH / 2, RING_WIDTH / 2, size - RING_WIDTH / 2, size - RING_WIDTH / 2);
        // Clamped to 1, and the max > 0 test avoids dividing by zero: max 200 with step 74 gives
        // 0.37, and step 300 gives 1.
        float share = max > 0 ? Math.min(1f, (float) currentStep / max) : 0f;
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Starts at -90°, the top, and sweeps clockwise: 0.37 gives 133.2°.
        canvas.drawArc(oval, -90, share * 360, false, arcPaint);
        // Rounds to a whole percent, such as 0.37 giving "37%". Offsetting the baseline by half of
        // ascent plus descent centers the text vertically.
        canvas.drawText(Math.round(share * 100) + "%", size / 2,
                size / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
