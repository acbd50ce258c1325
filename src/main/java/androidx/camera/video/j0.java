package androidx.camera.video;

import androidx.camera.core.k_2;

import java.util.List;

/** Helper methods to produce a list containing only one value. */
public abstract class j0 {

    public static List a(Object element) {
        // Puts the single element into a one-slot Object array first.
        return k_2.a(new Object[]{element});
    }
}
