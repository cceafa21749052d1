/*
 * Stand-in for a Google Play services location setting.
 */
package config;

public final class LocationConfig {
    public static final int value = 0;
}
