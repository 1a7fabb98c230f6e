// Stand-in for SimpleRatingBar (com.iarcuschin.simpleratingbar), written from the app's callers: a
// row of stars filled up to the rating. Unless it is an indicator, touching a star sets the rating
// (rounded up to the step size). XML attributes (res/values/attrs_stubs.xml): srb_numberOfStars
// (default 5), srb_stepSize (default 1), srb_isIndicator (default false).
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tallevio.raki.R;

public class SimpleRatingBar extends View {
    /**
     * The stub uses fixed fill and empty colours and draws no star border, unlike the library's
     * SimpleRatingBar, which takes them from XML attributes such as srb_fillColor and
     * srb_borderColor.
     */
    private static final int FILLED_COLOR = 0xFFFFC107;
    private static final int EMPTY_COLOR = 0xFFBDBDBD;

    private final int numberOfStars;
    private final float stepSize;
    private final boolean isIndicator;
    /**
     * The preferred star size is a fixed 24dp here, while the library lets srb_starSize set it.
     */
    private final float defaultStarSize;
    private final float starGap;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRatingBar);
        try {
            numberOfStars = Math.max(1, a.getInt(R.styleable.SimpleRatingBar_srb_numberOfStars, 5));
            float step = a.getFloat(R.styleable.SimpleRatingBar_srb_stepSize, 1f);
            stepSize = step > 0 ? step : 1f;
            isIndicator = a.getBoolean(R.styleable.SimpleRatingBar_srb_isIndicator, false);
        } finally {
            a.recycle();
        }
        float density = context.getResources().getDisplayMetrics().density;
        defaultStarSize = 24 * density;
        starGap = 4 * density;
        emptyPaint.setColor(EMPTY_COLOR);
        filledPaint.setColor(FILLED_COLOR);
    }

    public float getRating() {
        return rating;
    }

    /**
     * The stub only clamps and redraws here, with no change listener, unlike the library, which
     * can notify an OnRatingBarChangeListener when the rating changes.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(numberOfStars, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(numberOfStars * defaultStarSize + (numberOfStars - 1) * starGap)
                + getPaddingLeft() + getPaddingRight();
        int height = Math.round(defaultStarSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float starSize() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - (numberOfStars - 1) * starGap;
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(width / numberOfStars, height));
    }

    private boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) {
            return;
        }
        canvas.save();
        // Right-to-left layouts fill the stars from the right.
        if (isRtl()) {
            canvas.scale(-1f, 1f, getWidth() / 2f, 0f);
        }
        float top = getPaddingTop();
        for (int i = 0; i < numberOfStars; i++) {
            float left = getPaddingLeft() + i * (size + starGap);
            makeStar(left, top, size);
            canvas.drawPath(star, emptyPaint);
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + fill * size, top + size);
                canvas.drawPath(star, filledPaint);
                canvas.restore();
            }
        }
        canvas.restore();
    }

    private void makeStar(float left, float top, float size) {
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        star.reset();
        for (int p = 0; p < 10; p++) {
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (p == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()));
                performClick();
                return true;
            default:
                return true;
        }
    }

    /** The rating a touch at x gives: the stars up to x, rounded up to the step size. */
    private float ratingAt(float x) {
        float size = starSize();
        if (size <= 0) {
            return rating;
        }
        if (isRtl()) {
            x = getWidth() - x;
        }
        float pitch = size + starGap;
        float offset = x - getPaddingLeft();
        int index = (int) Math.floor(offset / pitch);
        float within = Math.max(0f, Math.min(1f, (offset - index * pitch) / size));
        float raw = Math.max(0f, Math.min(numberOfStars, index + within));
        float stepped = (float) (Math.ceil(raw / stepSize - 1e-4) * stepSize);
        return Math.max(stepSize, Math.min(numberOfStars, stepped));
    }
}
