/*
 * Draws a single shape across the view: a rectangle with square or rounded corners, an oval, a
 * horizontal center line, or a rectangle with some corners rounded. The three-argument constructor
 * reads colors, stroke width, radius, fill style, shape index, gradient colors and gradient
 * direction. onSizeChanged derives the bounds, corner path and shader from the size. onDraw then
 * paints a fill pass and a stroke pass from that state.
 */
package com.landalix.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.landalix.app.R;

public class ShapeView extends View {
    /**
     * Maps the svShape attribute index to a shape, so the attribute values must follow this order;
     * an index of 6 or more throws.
     */
    public static final Shape[] SHAPES = {Shape.Round, Shape.Circle, Shape.Line, Shape.TopRound,
            Shape.BotRound, Shape.TLBLRRound};

    public Paint paint = new Paint();
    public Paint fillPaint;
    public float strokeWidth;
    public float radius;
    public Shape shape;
    public RectF bounds = new RectF();
    public Paint currentPaint;
    public int[] gradientColors;
    /**
     * Read only by onSizeChanged.
     */
    public int gradientOrientation = 0;//0-horizontal,1-vertical
    public int strokeColor;
    public int solidColor;
    public Path path = new Path();

    public ShapeView(Context context) {
        this(context, null);
    }

    public ShapeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShapeView);
        radius = array.getDimension(R.styleable.ShapeView_svRaduis, 0);
        // Defaults are an opaque white stroke, the white color resource for the fill, and a stroke
        // width of 3 pixels.
        strokeColor = array.getColor(R.styleable.ShapeView_svColor, 0xffffffff);
        solidColor = array.getColor(R.styleable.ShapeView_svSolidColor, context.getResources().getColor(R.color.white));
        strokeWidth = array.getDimension(R.styleable.ShapeView_svStroke, 3);
        gradientOrientation = array.getInt(R.styleable.ShapeView_svGradientOrientation, 0);

        paint.setColor(strokeColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        // Same indexing as the text variant: 0 stroke, 1 fill, 2 fill and stroke, where the last
        // splits into an outline paint and a separate fill paint in solidColor.
        int fillTypeIndex = array.getInt(R.styleable.ShapeView_fillType, 0);
        Paint.Style[] fillTypes = new Paint.Style[]{
                Paint.Style.STROKE,
                Paint.Style.FILL,
                Paint.Style.FILL_AND_STROKE
        };
        Paint.Style fillType = fillTypes[fillTypeIndex];
        if (fillType == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(solidColor);
        } else {
            paint.setStyle(fillType);
        }

        int shapeIndex = array.getInt(R.styleable.ShapeView_svShape, 0);
        shape = SHAPES[shapeIndex];

        // Colors are separated by commas; a single color is ignored, and one unparseable entry
        // discards the whole gradient.
        String gradientColorStr = array.getString(R.styleable.ShapeView_svGradient);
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
    }

    /**
     * Reads no attributes: shape stays null so onDraw draws nothing, and strokeWidth and radius
     * stay 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShapeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The fill is drawn first and the stroke second, so the outline covers the fill's edge; a null
     * fillPaint skips the first pass.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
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
                    case Line:
                        canvas.drawLine(0, bounds.centerY(), bounds.right, bounds.centerY(), currentPaint);
                        break;
                    case TopRound:
                    case BotRound:
                    case TLBLRRound:
                        canvas.drawPath(path, currentPaint);
                        break;
                }
            }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bounds == null) bounds = new RectF();

        // Outlined styles are inset by half the stroke width so the centered stroke stays inside
        // the view: the default 3-pixel stroke on a 60×60 view gives (1.5, 1.5, 58.5, 58.5).
        if (paint.getStyle() == Paint.Style.FILL) {
            bounds.set(0, 0, w, h);
        } else {
            bounds.set(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, h - strokeWidth / 2);
        }

        if (path != null) {
            path.reset();
            if (shape == Shape.TopRound) {
                path.addRoundRect(bounds, new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, Path.Direction.CCW);
            } else if (shape == Shape.BotRound) {
                path.addRoundRect(bounds, new float[]{0, 0, 0, 0, radius, radius, radius, radius}, Path.Direction.CCW);
            } else if (shape == Shape.TLBLRRound) {
                path.addRoundRect(bounds, new float[]{radius, radius, 0, 0, radius, radius, radius, radius}, Path.Direction.CCW);
            }
        }

        // Stops are evenly spaced, so three colors get 0, 0.5 and 1; orientation 1 runs top to
        // bottom along the left edge, and any other value runs left to right through the center.
        if (gradientColors != null) {
            float[] colorPositions = new float[gradientColors.length];
            for (int i = 0; i < colorPositions.length; i++)
                colorPositions[i] = i / (float) (gradientColors.length - 1);

            Shader shader;
            if (gradientOrientation == 1) {
                shader = new LinearGradient(bounds.left, bounds.top, bounds.left,
                        bounds.bottom, gradientColors, colorPositions, Shader.TileMode.CLAMP);
            } else {
                shader = new LinearGradient(bounds.left, bounds.centerY(), bounds.right,
                        bounds.centerY(), gradientColors, colorPositions, Shader.TileMode.CLAMP);
            }
            // A fill-and-stroke view gets the gradient on its interior and keeps a solid outline,
            // while a single-paint view gets it on that paint.
            if (fillPaint != null) {
                fillPaint.setShader(shader);
            } else {
                paint.setShader(shader);
            }
        }
    }

    /**
     * Changes only the stroke paint; the fill paint keeps solidColor.
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Always builds a horizontal gradient on the stroke paint, whatever gradientOrientation or
     * fillPaint hold; an empty or single-color string keeps the previous colors. The next
     * onSizeChanged rebuilds the shader by orientation and fill paint.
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
        TLBLRRound
    }
}
