/*
 * Carries one buffer size, fixed at construction, for pipelines to read.
 */
package resource;

/**
 * A pool of buffers of the given size, shared by pipelines.
 */
public final class BufferPool {
    public final int size;

    public BufferPool(int size) {
        this.size = size;
    }
}
