/*
 * Stand-in for the Google Play services features a location call needs.
 */
package features;

public final class LocationFeatures {
    public static final String[] required = {"location"};
}
