/*
 * Holds a numeric resource id for the view tree lifecycle owner.
 */
package androidx.lifecycle.runtime;

public final class R$id {

    public static int view_tree_lifecycle_owner = 0x7f0a0604;
}
