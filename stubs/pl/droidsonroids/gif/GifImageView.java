// Stand-in for gif-drawable's GifImageView (its decoder is native): animates GIF resources through the platform's ImageDecoder.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A GIF given as android:src in the layout plays too.
        int src = attrs == null ? 0
                : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (src != 0) {
            setImageResource(src);
        }
    }

    /** A GIF resource plays as an animation; other images, and id 0, behave as in ImageView. */
    @Override
    public void setImageResource(int resId) {
        if (resId != 0) {
            try {
                Drawable drawable = ImageDecoder.decodeDrawable(
                        ImageDecoder.createSource(getResources(), resId));
                setImageDrawable(drawable);
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
                return;
            } catch (java.io.IOException | RuntimeException | LinkageError e) {
                // Not a bitmap image (a vector or a shape), or no decoder on this host: ImageView loads it below.
            }
        }
        super.setImageResource(resId);
    }
}
