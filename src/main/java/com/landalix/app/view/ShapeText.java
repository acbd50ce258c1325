/*
 * Draws a text view over a background shape set from XML attributes: a rectangle with square or
 * rounded corners, an oval, a horizontal center line, or a rectangle with only some corners
 * rounded. The constructor reads stroke and fill colors, stroke width, radius, fill style, shape
 * index and an optional comma-separated gradient. onSizeChanged turns the view size into bounds,
 * the corner path and the gradient shader. onDraw paints the shape from that state and then lets
 * the text draw over it, while the setters change the paints and request a redraw.
 */
package com.landalix.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.landalix.app.R;

public class ShapeText extends AppCompatTextView {
    /**
     * Maps the svShape attribute index to a shape, so the attribute's integer values must follow
     * this order; an index of 7 or more throws.
     */
    public static final Shape[] SHAPES = {Shape.Round, Shape.Circle, Shape.Line, Shape.TopRound,
            Shape.BotRound, Shape.TL_BR_Round, Shape.TR_BL_Round};
    /**
     * Stroke paint, or the only paint when the fill type is STROKE or FILL; any gradient shader is
     * set on it.
     */
    public Paint paint = new Paint();
    /**
     * Created only for FILL_AND_STROKE and null otherwise, in which case onDraw skips the fill
     * pass.
     */
    public Paint fillPaint;
    public ColorStateList strokeColors;
    public ColorStateList solidColors;
    public float strokeWidth;
    public float radius;
    public Shape shape;
    public RectF bounds = new RectF();
    /**
     * Corner path for the partially rounded shapes, rebuilt in onSizeChanged from the radius
     * current at that moment.
     */
    public Path path = new Path();
    public Paint currentPaint;
    /**
     * Parsed gradient colors, with at least two entries when set; null when there is no gradient
     * or parsing failed.
     */
    public int[] gradientColors;

    public ShapeText(Context context) {
        this(context, null);
    }

    public ShapeText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShapeText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShapeText);
        radius = array.getDimension(R.styleable.ShapeText_svRaduis, 0);
        strokeColors = array.getColorStateList(R.styleable.ShapeText_svColor);
        solidColors = array.getColorStateList(R.styleable.ShapeText_svSolidColor);
        // Read in pixels; without the attribute it falls back to the s0_5 dimension resource.
        strokeWidth = array.getDimensionPixelSize(R.styleable.ShapeText_svStroke,
                getResources().getDimensionPixelSize(R.dimen.s0_5));

        if (strokeColors == null) strokeColors = ColorStateList.valueOf(Color.BLACK);
        if (solidColors == null) solidColors = ColorStateList.valueOf(Color.BLACK);

        paint.setColor(strokeColors.getDefaultColor());
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        // Index 0 is stroke, 1 fill, 2 fill and stroke; a larger value throws.
        int fillTypeIndex = array.getInt(R.styleable.ShapeText_fillType, 0);
        Paint.Style[] fillTypes = new Paint.Style[]{
                Paint.Style.STROKE,
                Paint.Style.FILL,
                Paint.Style.FILL_AND_STROKE
        };
        Paint.Style fillType = fillTypes[fillTypeIndex];
        // Fill-and-stroke uses two paints so the interior and the outline can differ in color:
        // paint draws the outline and fillPaint the interior in the solid color.
        if (fillType == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(solidColors.getDefaultColor());
        } else {
            paint.setStyle(fillType);
        }

        int shapeIndex = array.getInt(R.styleable.ShapeText_svShape, 0);
        shape = SHAPES[shapeIndex];

        // Colors are separated by commas in any form Color.parseColor accepts; a single color is
        // ignored, and one bad entry drops the whole gradient.
        String gradientColorStr = array.getString(R.styleable.ShapeText_svGradient);
        if (!TextUtils.isEmpty(gradientColorStr)) {
            String[] gradientColorStrs = gradientColorStr.split(",");
            if (gradientColorStrs.length > 1) {
                gradientColors = new int[gradientColorStrs.length];
                try {
                    for (int i = 0; i < gradientColorStrs.length; i++) {
                        int color = Color.parseColor(gradientColorStrs[i]);
                        gradientColors[i] = color;
                    }
                } catch (Exception e) {
                    gradientColors = null;
                    e.printStackTrace();
                }
            }
        }
        array.recycle();
        setIncludeFontPadding(false);
    }

    /**
     * Only stateful color lists are reapplied, so a color set by setColor survives state changes
     * only when the stroke list is not stateful; a state with no matching color resolves to 0,
     * which is transparent.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        int[] states = getDrawableState();
        boolean invalidate = false;
        if (strokeColors.isStateful()) {
            int strokeColor = strokeColors.getColorForState(states, 0);
            paint.setColor(strokeColor);
            invalidate = true;
        }

        if (solidColors.isStateful() && fillPaint != null) {
            int solidColor = solidColors.getColorForState(states, 0);
            fillPaint.setColor(solidColor);
            invalidate = true;
        }

        if (invalidate) invalidate();
    }

    /**
     * The fill pass runs before the stroke pass so the outline lies on top, and super runs last so
     * the text draws over the shape.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (shape != null)
            // first pass draws the fill, second pass the stroke
            for (int i = 0; i < 2; i++) {
                currentPaint = (i == 0) ? fillPaint : paint;
                if (currentPaint == null) continue;
                switch (shape) {
                    case Round:
                        if (radius == 0)
                            canvas.drawRect(bounds, currentPaint);
                        else
                            canvas.drawRoundRect(bounds, radius, radius, currentPaint);
                        break;
                    case Circle:
                        canvas.drawOval(bounds, currentPaint);
                        break;
                    // The line spans from x 0 to bounds.right at the vertical center and ignores
                    // the top and bottom of bounds.
                    case Line:
                        canvas.drawLine(0, bounds.centerY(), bounds.right, bounds.centerY(), currentPaint);
                        break;
                    case TopRound:
                    case BotRound:
                    case TL_BR_Round:
                    case TR_BL_Round:
                        canvas.drawPath(path, currentPaint);
                        break;
                }
            }
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (bounds == null) bounds = new RectF();
        float sw = strokeWidth / 2;

        // A stroke is centered on its geometry, so outlined styles inset the bounds by half the
        // stroke width to keep it inside the view: width 4 on a 100×40 view gives (2, 2, 98, 38).
        if (paint.getStyle() == Paint.Style.FILL) {
            bounds.set(0, 0, w, h);
        } else {
            bounds.set(sw, sw, w - sw, h - sw);
        }

        if (path != null) {
            path.reset();
            // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left;
            // TopRound rounds the first two corners, BotRound the last two, and the diagonal
            // shapes alternate.
            if (shape == Shape.TopRound) {
                path.addRoundRect(bounds, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CCW);
            } else if (shape == Shape.BotRound) {
                path.addRoundRect(bounds, new float[]{0, 0, 0, 0, radius, radius, radius, radius}, Path.Direction.CCW);
            } else if (shape == Shape.TL_BR_Round) {
                path.addRoundRect(bounds, new float[]{radius, radius, 0, 0, radius, radius, 0, 0}, Path.Direction.CCW);
            } else if (shape == Shape.TR_BL_Round) {
                path.addRoundRect(bounds, new float[]{0, 0, radius, radius, 0, 0, radius, radius}, Path.Direction.CCW);
            }
        }

        // Stops are spread evenly, so three colors get 0, 0.5 and 1; the gradient goes only on the
        // stroke paint, so any fillPaint stays solid.
        if (gradientColors != null) {
            float[] colorPositions = new float[gradientColors.length];
            for (int i = 0; i < colorPositions.length; i++)
                colorPositions[i] = i / (float) (gradientColors.length - 1);
            LinearGradient gradient = new LinearGradient(bounds.left, bounds.centerY(), bounds.right,
                    bounds.centerY(), gradientColors, colorPositions, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }
    }

    /**
     * Round reads radius on every draw, but the path shapes keep the old radius until the next
     * onSizeChanged.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Uses the same 0 to 2 indexing as the attribute; color always goes to the stroke paint, and a
     * new fill paint takes the solid list's default color. Bounds keep their old inset until the
     * next size change.
     */
    public void setFillType(int fillType, int color) {
        Paint.Style[] fillTypes = new Paint.Style[]{
                Paint.Style.STROKE,
                Paint.Style.FILL,
                Paint.Style.FILL_AND_STROKE
        };
        Paint.Style f = fillTypes[fillType];
        if (f == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(solidColors.getDefaultColor());
        } else {
            fillPaint = null;
            paint.setStyle(f);
        }
        paint.setColor(color);
        invalidate();
    }

    public void setStrokeAndSolidColor(int strokeColor, int fillColor) {
        if (fillPaint != null) fillPaint.setColor(fillColor);
        paint.setColor(strokeColor);
        invalidate();
    }

    /**
     * Applies the gradient to the stroke paint; an empty or single-color string keeps the previous
     * gradientColors and reapplies them. Before layout the bounds are empty, and onSizeChanged
     * later rebuilds the shader from gradientColors.
     */
    public void setGradientColor(String gradientColorStr, boolean update) {
        if (!TextUtils.isEmpty(gradientColorStr)) {
            String[] gradientColorStrs = gradientColorStr.split(",");
            if (gradientColorStrs.length > 1) {
                gradientColors = new int[gradientColorStrs.length];
                try {
                    for (int i = 0; i < gradientColorStrs.length; i++) {
                        int color = Color.parseColor(gradientColorStrs[i]);
                        gradientColors[i] = color;
                    }
                } catch (Exception e) {
                    gradientColors = null;
                    e.printStackTrace();
                }
            }
        }
        if (gradientColors != null && bounds != null) {
            float[] colorPositions = new float[gradientColors.length];
            for (int i = 0; i < colorPositions.length; i++)
                colorPositions[i] = i / (float) (gradientColors.length - 1);
            LinearGradient gradient = new LinearGradient(bounds.left, bounds.centerY(), bounds.right,
                    bounds.centerY(), gradientColors, colorPositions, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
            if (update) invalidate();
        }
    }

    public enum Shape {
        Round,
        Circle,
        Line,
        TopRound,
        BotRound,
        TL_BR_Round,
        TR_BL_Round
    }
}
