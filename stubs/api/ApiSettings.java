/*
 * Stand-in for a Google Play services client's settings.
 */
package api;

public final class ApiSettings {
    public static final ApiSettings defaults = new ApiSettings();
}
