package ro.weldanix.android.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import ro.weldanix.android.client.R;

public final class DotsProgressBar
        extends View {
    private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Handler handler = new Handler();
    private int activeIndex = 0;
    private int dotSpacing = 10; // default 10px
    private int measuredWidth, measuredHeight;
    private float dotRadius;
    private int dotsCount = 3; // Default dot count
    private int direction = 1;
    /**
     * Runs every 300 ms and bounces the highlighted dot back and forth, e.g. with 3 dots:
     * 0,1,2,1,0,1,...
     */
    private Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            activeIndex += direction;

            // Check if we've reached the boundaries and need to reverse direction
            if (activeIndex < 0) {
                // Stepping below 0 jumps to index 1, skipping a repeat of dot 0.
                activeIndex = 1;
                direction = 1; // Go forward again
            } else if (activeIndex > dotsCount - 1) {
                // With a single dot there is no dot to step back to, so it stays on 0 moving
                // forward.
                if (dotsCount - 2 >= 0) {
                    activeIndex = dotsCount - 2;
                    direction = -1; // Go backward
                } else {
                    activeIndex = 0;
                    direction = 1;
                }
            }

            invalidate();
            handler.postDelayed(this, 300); // Delay between each frame
        }
    };

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        dotRadius = context.getResources().getDimension(R.dimen.circle_indicator_radius);

        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(Color.BLACK); // Highlighted dot

        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(Color.parseColor("#80999999")); // Non-highlighted dots (light grey)

        startAnimation();
    }

    public void startAnimation() {
        // Starting at -1 means the first frame steps forward onto dot 0.
        activeIndex = -1;
        handler.removeCallbacks(animationTask);
        handler.post(animationTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(animationTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = 0 + dotRadius + dotSpacing; // Start with some padding from the left
        float centerY = measuredHeight / 2;

        // Draw dots with dynamic spacing based on the number of dots
        for (int i = 0; i < dotsCount; i++) {
            if (i == activeIndex) {
                canvas.drawCircle(centerX, centerY, dotRadius, activePaint);
            } else {
                canvas.drawCircle(centerX, centerY, dotRadius, inactivePaint);
            }

            if (i < dotsCount - 1) {
                // Each gap is width/count plus half a radius, using integer division; e.g. width
                // 300, 3 dots, radius 8: steps of 104.
                centerX += (measuredWidth / dotsCount) + (dotRadius / 2);
            } else {
                // The last dot's position is set after it has been drawn, so this value is never
                // used for drawing.
                centerX = measuredWidth - dotRadius; // Move last dot to the far right
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Get the dimensions passed down by the parent
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Calculate total height based on dot size and spacing
        measuredHeight = (int) dotRadius * 2 + getPaddingBottom() + getPaddingTop();

        // Set the final size of the view
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    // Method to set the number of dots dynamically
    public void setDotsCount(int count) {
        // No redraw is requested, and a count of zero makes the spacing divide by zero on the next
        // draw.
        this.dotsCount = count;
    }
}
