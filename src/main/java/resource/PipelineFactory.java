/*
 * Builds Pipelines that all share one static BufferPool; each call wraps the given concurrency in
 * a new IndexedTask.
 */
package resource;

/**
 * Pipeline creator class.
 */
public abstract class PipelineFactory
{
    public static final BufferPool sharedPool;

    static {
        sharedPool = new BufferPool(11);
    }

    public static Pipeline create(final int concurrency,final ItemFactory sink)
    {
        return new Pipeline(new IndexedTask(concurrency),sink,sharedPool,7,false);
    }
}
