/*
 * Stand-in for a Google Play services API's options.
 */
package api;

public interface ApiOptions {
}
