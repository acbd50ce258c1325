/*
 * Gives GattTask subclasses a shared, public atomic counter starting at zero.
 */
package app.task;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CountingCommandTask extends app.gatt.GattTask {
    public final AtomicInteger counter = new AtomicInteger();
}
