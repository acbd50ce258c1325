package androidx.camera.video;

import androidx.camera.core.k_2;

import java.util.List;

/** Helper methods for the singleton list. */
public abstract class s0 {

    /** Returns a list consisting of one element. */
    public static List a(Object element) {
        // Hands k_2.a a single-element Object array holding the element.
        return k_2.a(new Object[]{element});
    }
}
