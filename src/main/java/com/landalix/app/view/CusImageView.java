/*
 * Image view that clips its content to an attribute-chosen shape: a rounded rect, circle,
 * top-rounded or left-rounded form. It can also place the image with a custom matrix. Clipping
 * happens two ways: onSizeChanged rebuilds clipPath for the current size and onDraw clips to it,
 * while a ClipDrawable background gives an outline that setClipToOutline applies. When a matrix
 * mode is set, setFrame recomputes the matrix from view and drawable sizes on every frame change.
 * The radius feeds both the path and the outline, and the background keeps the value it was built
 * with.
 */
package com.landalix.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import com.landalix.app.R;

public class CusImageView extends AppCompatImageView {
    /**
     * Cached values() arrays that attribute ints index into. An out-of-range attribute value
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final FitType[] fitTypes = FitType.values();
    public static final Shape[] shapes = Shape.values();
    public Path clipPath = new Path();
    /**
     * Clears no flags and turns on anti-aliasing and bitmap filtering for everything drawn,
     * smoothing the clipped edges.
     */
    public DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * -1 means no custom matrix; 0 and up index fitTypes.
     */
    public int matrixMode;
    public FitType fitType;
    public float radius;
    public Matrix imageMatrix;
    public Shape shape;

    public CusImageView(Context context) {
        this(context, null);
    }

    public CusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CusImageView);
        // The default radius is 3 dp converted to pixels through the display density.
        radius = a.getDimension(R.styleable.CusImageView_ivRaduis, 3 * context.getResources().getDisplayMetrics().density);
        final int shapeIndex = a.getInt(R.styleable.CusImageView_ivShape, 0);
        matrixMode = a.getInt(R.styleable.CusImageView_ivMatrix, -1);
        shape = shapes[shapeIndex];
        a.recycle();

        // setImageMatrix only takes effect with scale type MATRIX. Without a matrix mode,
        // CENTER_CROP is forced unless the XML asked for FIT_XY.
        if (matrixMode >= 0) {
            setScaleType(ScaleType.MATRIX);
            fitType = fitTypes[matrixMode];
        } else {
            if (getScaleType() != ScaleType.FIT_XY)
                setScaleType(ScaleType.CENTER_CROP);
        }

        if (shouldClip()) {
            setBackgroundDrawable(new ClipDrawable(shape == Shape.Circle, radius));
            setClipToOutline(true);
        } else {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    // Clipping is always applied; the software-layer path is kept as a fallback.
    public final boolean shouldClip() {
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // clipPath must already be built by onSizeChanged for the current size. save and
        // restoreToCount keep the clip to this image draw only.
        if (isInEditMode() || shouldClip()) {
            canvas.setDrawFilter(drawFilter);
            int saveCount = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(saveCount);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        final RectF bounds = new RectF(0, 0, w, h);
        clipPath.reset();

        // Radii arrays hold x,y pairs for top-left, top-right, bottom-right and bottom-left. So
        // TopRound rounds both top corners and LeftRound rounds top-left and bottom-left. Circle
        // inscribes an oval, which is a true circle only in a square view.
        if (shape == Shape.Round) {
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CCW);
        } else if (shape == Shape.TopRound) {
            clipPath.addRoundRect(bounds, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CCW);
        } else if (shape == Shape.LeftRound) {
            clipPath.addRoundRect(bounds, new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, Path.Direction.CCW);
        } else if (shape == Shape.Circle) {
            clipPath.addOval(bounds, Path.Direction.CCW);
        }
        clipPath.close();
    }

    /**
     * The default scale fits the drawable's width to the view. Normal fits height instead and
     * shifts right by the leftover: a 100x100 image in a 200x100 view gets scale 1 and dx 100.
     * Bottom keeps width fit and shifts down: a 50x100 image in a 100x300 view scales 2 to 200
     * tall, giving dy 100. Top keeps width fit with no shift.
     */
    public final void updateMatrix() {
        if (imageMatrix == null) {
            imageMatrix = new Matrix();
        }
        final Drawable drawable = getDrawable();
        // Without a drawable the matrix keeps its previous value, or identity on first use.
        if (drawable == null) {
            return;
        }

        final int width = getWidth();
        final int height = getHeight();
        final float dwidth = drawable.getIntrinsicWidth();
        final float dheight = drawable.getIntrinsicHeight();
        float scale = 1f * width / dwidth;
        float dx = 0;
        float dy = 0;
        if (fitType == FitType.Normal) {
            scale = height / dheight;
            dx = width - dwidth * scale;
        } else if (fitType == FitType.Bottom) {
            // 底部对齐
            dy = height - dheight * scale;
        } else if (fitType == FitType.Top) {
            scale = width / dwidth;
        }

        imageMatrix.setScale(scale, scale);

        imageMatrix.postTranslate(Math.round(dx), Math.round(dy));
    }

    public void setRadius(float radius) {
        // Takes dp and stores pixels. It only reaches clipPath the next time onSizeChanged runs,
        // and the background ClipDrawable keeps the radius it was built with.
        this.radius = radius * getContext().getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        // Layout calls this when it assigns a frame, so the matrix follows the new width and
        // height and uses the drawable present at that moment.
        final boolean changed = super.setFrame(l, t, r, b);
        if (matrixMode >= 0) {
            updateMatrix();
            setImageMatrix(imageMatrix);
        }

        return changed;
    }

    public enum FitType {
        Normal, Bottom, Top
    }

    public enum Shape {
        Round, Circle, TopRound, LeftRound
    }

    /**
     * Background that paints nothing and exists to supply the view's outline. Its bounds track the
     * view through onBoundsChange.
     */
    public static class ClipDrawable extends Drawable {
        public final Paint paint;
        public final RectF rect;
        public final Rect bounds;
        public final boolean circle;
        public float cornerRadius;

        public ClipDrawable(boolean circle, float cornerRadius) {
            this.circle = circle;
            this.cornerRadius = cornerRadius;

            paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            rect = new RectF();
            bounds = new Rect();
        }

        public final void updateBounds(Rect bounds) {
            // A null argument falls back to the drawable's current bounds.
            if (bounds == null) {
                bounds = getBounds();
            }
            rect.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
            this.bounds.set(bounds);
        }

        @Override
        public void draw(Canvas canvas) {

        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public void getOutline(Outline outline) {
            if (circle) {
                // The radius is half the shorter side, which gives a circle for square bounds and
                // a pill shape otherwise.
                final float radius = Math.min(bounds.width() / 2f, bounds.height() / 2f);
                outline.setRoundRect(bounds, radius);
            } else {
                outline.setRoundRect(bounds, cornerRadius);
            }
        }

        public float getRadius() {
            return cornerRadius;
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            updateBounds(bounds);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
