/*
 * Holds a static method that takes no arguments, returns nothing and has no effect.
 */
package unnamed;

public abstract class Stubs {
    public static void doNothing() {}
}
