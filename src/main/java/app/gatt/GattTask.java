/*
 * Runnable base for GATT work: run calls execute and prints any Exception instead of letting it
 * escape.
 */
package app.gatt;

/**
 * 执行任务，并打印任务中抛出的异常
 */
public  abstract class GattTask implements Runnable {
    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public abstract void execute();
}
