/*
 * Lets an object expose the ReleaseGuard that tracks whether it was released.
 */
package resource;

public interface GuardProvider { ReleaseGuard getGuard(); }
