package androidx.camera.video;

import androidx.camera.core.k_2;

import java.util.List;

/** Helper methods to produce a list containing only a single item. */
public abstract class r0 {
    public static List a(Object element) {
        // Builds a one-element Object array around the given element.
        return k_2.a(new Object[]{element});
    }
}
