/*
 * Base for runnables that carry a mutable integer priority for ordering.
 */
package app.ui.sort;

public abstract class PrioritizedTask implements Runnable {
    public int priority;

    public PrioritizedTask(int priority) {
        this.priority = priority;
    }
}
