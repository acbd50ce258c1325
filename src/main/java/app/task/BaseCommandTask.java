/*
 * Abstract subtype of CountingCommandTask that adds no members of its own.
 */
package app.task;

public abstract class BaseCommandTask extends CountingCommandTask {
}
