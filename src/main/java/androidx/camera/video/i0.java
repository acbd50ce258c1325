package androidx.camera.video;

import androidx.camera.core.k_2;

import java.util.List;

/** Helper methods for element lists of a single element. */
public abstract class i0 {
    /**
     * Returns a list consisting of the given element.
     */
    public static List a(Object element) {
        // Passes the element to k_2.a inside a one-element array.
        return k_2.a(new Object[]{element});
    }
}
