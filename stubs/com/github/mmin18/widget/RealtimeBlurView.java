// Stand-in for mmin18's RealtimeBlurView: draws a blurred, tinted copy of what lies behind it on screen.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Before each frame the window's content behind this view is drawn into a bitmap an eighth of its
 * size and box-blurred; the view draws it scaled back up under a light overlay colour.
 */
public class RealtimeBlurView extends View {

    /**
     * Downsampling and the overlay colour are fixed here. The library reads them, and a blur
     * radius, from its XML attributes, but this stub ignores attrs.
     */
    private static final int DOWNSAMPLE = 8;
    private static final int OVERLAY_COLOR = 0xAAFFFFFF;

    private Bitmap blurred;
    private Canvas blurCanvas;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private final int[] location = new int[2];
    private final int[] rootLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (isShown() && getWidth() > 0 && getHeight() > 0) {
            capture();
        }
        return true;
    };

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (blurred != null) {
            blurred.recycle();
            blurred = null;
        }
        super.onDetachedFromWindow();
    }

    private void capture() {
        View root = getRootView();
        int w = Math.max(1, getWidth() / DOWNSAMPLE);
        int h = Math.max(1, getHeight() / DOWNSAMPLE);
        if (blurred == null || blurred.getWidth() != w || blurred.getHeight() != h) {
            if (blurred != null) {
                blurred.recycle();
            }
            blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            blurCanvas = new Canvas(blurred);
        }
        getLocationInWindow(location);
        root.getLocationInWindow(rootLocation);
        blurred.eraseColor(0);
        int save = blurCanvas.save();
        blurCanvas.scale(w / (float) getWidth(), h / (float) getHeight());
        blurCanvas.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        capturing = true;
        try {
            root.draw(blurCanvas);
        } finally {
            capturing = false;
            blurCanvas.restoreToCount(save);
        }
        boxBlur(blurred);
    }

    /** Two passes of a 3x3 mean filter over the small bitmap. */
    private static void boxBlur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        // The blur strength is fixed at two 3x3 passes, unlike the library, whose blur radius can
        // be set.
        for (int pass = 0; pass < 2; pass++) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        int yy = y + dy;
                        if (yy < 0 || yy >= h) {
                            continue;
                        }
                        for (int dx = -1; dx <= 1; dx++) {
                            int xx = x + dx;
                            if (xx < 0 || xx >= w) {
                                continue;
                            }
                            int c = in[yy * w + xx];
                            a += c >>> 24;
                            r += (c >> 16) & 0xff;
                            g += (c >> 8) & 0xff;
                            b += c & 0xff;
                            n++;
                        }
                    }
                    out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
            int[] t = in;
            in = out;
            out = t;
        }
        bitmap.setPixels(in, 0, w, 0, 0, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            // This view is being drawn into its own backdrop: leave it out.
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurred != null) {
            src.set(0, 0, blurred.getWidth(), blurred.getHeight());
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, src, dst, paint);
        }
        canvas.drawColor(OVERLAY_COLOR);
    }
}
