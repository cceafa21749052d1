package resource;

/**
 * Simple helper class to assert that an object hasn't been released yet.
 */

public final class ReleaseGuard
{
    /**
     * Volatile, so a release marked on one thread is seen by ensureNotReleased on another.
     */
    public volatile boolean released = false;

    /**
     * Ensures the object represented by this class is not tagged as released.
     *
     * @throws IllegalStateException if the object has been released before.
     */
    public final void ensureNotReleased()
    {
        if (this.released) throw new IllegalStateException("Already released");
    }
}
