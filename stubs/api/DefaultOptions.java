/*
 * Stand-in for a Google Play services API without options.
 */
package api;

public final class DefaultOptions implements ApiOptions {
    public static final DefaultOptions instance = new DefaultOptions();
}
