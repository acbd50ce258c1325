package androidx.camera.video;

import androidx.camera.core.k_2;

import java.util.List;

/** Helper methods for creating value lists of a single element. */
public abstract class h0_2 {
    /** Returns a list consisting of this object. */
    public static List a(Object element) {
        // Wraps the one element in a single-slot array for k_2.a.
        return k_2.a(new Object[]{element});
    }
}
