/*
 * Immutable bundle of a task, its sink, a buffer pool, a depth and an ordering flag; the
 * constructor stores them unchecked, so nulls pass through.
 */
package resource;

/**
 * A pipeline of one indexed task into a sink, drawing buffers from a pool.
 */
public final class Pipeline {
    public final IndexedTask task;
    public final ItemFactory sink;
    public final BufferPool pool;
    public final int depth;
    public final boolean ordered;

    public Pipeline(IndexedTask task, ItemFactory sink, BufferPool pool, int depth, boolean ordered) {
        this.task = task;
        this.sink = sink;
        this.pool = pool;
        this.depth = depth;
        this.ordered = ordered;
    }
}
