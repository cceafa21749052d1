/*
 * Carries a task's concurrency level, fixed at construction, for pipelines to read.
 */
package resource;

/**
 * A task run with the given concurrency.
 */
public final class IndexedTask {
    public final int concurrency;

    public IndexedTask(int concurrency) {
        this.concurrency = concurrency;
    }
}
