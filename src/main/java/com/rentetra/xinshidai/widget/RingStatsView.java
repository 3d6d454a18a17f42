/*
 * Draws an animated ring chart: a grey-track arc of 280 degrees starting at 130 degrees, overlaid
 * by coloured segments sized in proportion to each Unit's positive value. show copies the units,
 * sums their positive values into unitTotal and starts a ValueAnimator that grows drawProgress and
 * redraws on each step. onDraw computes the ring's bounds once, then draws each segment up to
 * drawProgress. Nothing is drawn until show has been given a non-empty list.
 */
package com.rentetra.xinshidai.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class RingStatsView extends View {

    public static final String TAG = RingStatsView.class.getSimpleName();
    /**
     * Minimum stroke width in pixels; show raises smaller widths to this value.
     */
    public static final int DEFAULT_RING_WIDTH = 10;

    private List<Unit> unitList;
    private int baseColor;
    private int ringWidth;
    private float drawProgress;
    private int inset;
    /**
     * Sum of positive unit values; onDraw divides by it to turn each unit into a fraction of the
     * arc.
     */
    private float unitTotal;
    /**
     * Set by the first onDraw after show so drawRectF is computed only once; show clears it so the
     * new width and inset are applied.
     */
    private boolean drawFired = false;
    private RectF drawRectF = new RectF();
    private Paint paint = new Paint();
    private Paint paintBg;
    private ValueAnimator animator;

    public RingStatsView(Context context) {
        this(context, null);
    }
    public RingStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setDither(true);
        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setStrokeCap(Paint.Cap.ROUND);
    }
    public void show(int baseColor, List<Unit> unitList, int ringWidth, int inset) {
        if (unitList == null || unitList.size() == 0) return;

        this.baseColor = baseColor;
        // The list itself is copied, so adding or removing items in the caller's list does not
        // change the chart; the Unit objects are shared.
        this.unitList = new ArrayList<>();
        this.unitList.addAll(unitList);
        this.ringWidth = ringWidth < DEFAULT_RING_WIDTH? DEFAULT_RING_WIDTH : ringWidth;
        this.inset = inset;
        this.unitTotal = 0;
        // Zero and negative units are left out here and skipped in onDraw, so they take up no arc.
        for (Unit unit : this.unitList) {
            if (unit.unit > 0) {
                this.unitTotal += unit.unit;
            }
        }
        drawFired = false;
        drawProgress = 0f;
        // The sweep grows linearly from 0 to 280 (the whole arc) over 2 s after a 200 ms delay,
        // and each step triggers a redraw. A sweep still running from an earlier call stops.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 280f);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(200);
        animator.start();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        if (unitList == null || unitList.size() == 0) return;
        final int w = canvas.getWidth();
        final int h = canvas.getHeight();
        if (!drawFired) {
            drawFired = true;
            paintBg.setStrokeWidth(ringWidth);
            // Fits a square ring to the shorter side, inset by half the stroke. Example: w=300,
            // h=200, inset=10, ringWidth=20 gives ho=180, left=70, top=20, right=230, bottom=180,
            // a centred 160 by 160 square.
            if (w >= h) {
                int ho = h - (inset * 2);
                drawRectF.left = ((w - ho) + ringWidth) / 2;
                drawRectF.top = inset + (ringWidth / 2);
                drawRectF.right = ((w + ho) / 2) - (ringWidth / 2);
                drawRectF.bottom = (h - inset) - (ringWidth / 2);
            }
            else {
                int wo = w - (inset * 2);
                drawRectF.left = inset + (ringWidth / 2);
                drawRectF.top = ((h - wo) + ringWidth) / 2;
                drawRectF.right = (w - inset) - (ringWidth / 2);
                drawRectF.bottom = ((h + wo) / 2) - (ringWidth / 2);
            }
        }
        paintBg.setColor(baseColor);
        // The track starts at 130 degrees, clockwise from three o'clock, and sweeps 280 degrees,
        // leaving an 80-degree gap at the bottom.
        canvas.drawArc(drawRectF, 130, 280, false, paintBg);

        float unitProgress = 0;
        for (Unit unit : unitList) {
            if (unit.unit <= 0) continue;
            // Example: units 1 and 3 give unitTotal 4, so the first spans 0 to 0.25 (70 degrees
            // from 130) and the second 0.25 to 1 (210 degrees from 200).
            float lowEnd = unitProgress / unitTotal;
            float highEnd = (unitProgress + unit.unit) / unitTotal;
            unitProgress += unit.unit;
            Log.d(TAG, "lowEnd:" + lowEnd + "  highEnd:" + highEnd);
            // drawProgress/280 is the animated fraction. A unit that starts beyond it ends the
            // loop, because every later unit starts even further along.
            if (drawProgress / 280 > lowEnd) {
                paint.setColor(unit.color);
                // Segments are a third of the track width; integer division turns 20 into 6.
                paint.setStrokeWidth(ringWidth / 3);
                if (drawProgress / 280 < highEnd) {
                    // A unit the animation is part-way through is drawn only up to the current
                    // progress: with drawProgress 140 and lowEnd 0.25, the sweep is 140 - 70 = 70
                    // degrees.
                    canvas.drawArc(drawRectF, 130 + (280 * lowEnd), (drawProgress - (280 * lowEnd)), false, paint);
                }
                else {
                    canvas.drawArc(drawRectF, 130 + (280 * lowEnd), 280 * (highEnd - lowEnd), false, paint);
                }
            }
            else {
                break;
            }
        }
    }

    /**
     * One chart segment. Its weight and colour are package-private fields that onDraw reads
     * directly.
     */
    public static class Unit {
        float unit;
        int color;

        public Unit() {}

        public void setUnit(float unit) {
            this.unit = unit;
        }
        public void setColor(int color) {
            this.color = color;
        }

        public Unit(float unit, int color) {
            this.unit = unit;
            this.color = color;
        }
    }
}
