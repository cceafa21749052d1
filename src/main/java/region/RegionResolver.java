/*
 * Resolves a country name through three fallbacks and checks it against a fixed lower-case set.
 * getCountry first reverse-geocodes the stored location, then tries the telephony network or SIM
 * code, then the default locale. Codes become English names through countryName, so every path
 * yields names in the set's language.
 */
package region;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Tells the device's country as an English name, and whether a country is in the EU or EEA.
 */
public final class RegionResolver {
    /** EU and EEA members, in lower case. */
    public static final Set<String> EUROPE = new HashSet<>(Arrays.asList(
            "austria", "belgium", "bulgaria", "croatia", "cyprus", "czechia", "czech republic",
            "denmark", "estonia", "finland", "france", "germany", "greece", "hungary", "ireland",
            "italy", "latvia", "lithuania", "luxembourg", "malta", "netherlands", "poland",
            "portugal", "romania", "slovakia", "slovenia", "spain", "sweden", "iceland",
            "liechtenstein", "norway"));

    public final Context context;
    public final Geocoder geocoder;
    /**
     * How many addresses the geocoder may return; only the first is read.
     */
    public final int maxResults;
    /** The last known location; set by Home when its location request answers. */
    public Location location;

    public RegionResolver(Context context, int maxResults) {
        this.context = context;
        this.maxResults = maxResults;
        // English, so geocoded names match EUROPE and the names that countryName produces.
        this.geocoder = new Geocoder(context, Locale.ENGLISH);
    }

    /** Never null: the location's country, else the network or SIM country, else the locale's. */
    public final String getCountry() {
        if (location != null && Geocoder.isPresent()) {
            try {
                // Only IOException is caught; any other exception from the geocoder reaches the
                // caller.
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), maxResults);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getCountryName() != null) {
                    return addresses.get(0).getCountryName();
                }
            } catch (IOException e) {
                // no geocoder service: fall back to the codes below
            }
        }
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            String code = telephony.getNetworkCountryIso();
            // A null or empty network code falls back to the SIM; with an empty network code and
            // SIM "fr", the result is "France".
            if (code == null || code.isEmpty()) code = telephony.getSimCountryIso();
            if (code != null && !code.isEmpty()) return countryName(code);
        }
        return countryName(Locale.getDefault().getCountry());
    }

    public final boolean isEuropeanRegion(String country) {
        // country must not be null. Locale.ROOT keeps the lower-casing independent of the device
        // language, so "NORWAY" matches "norway".
        return EUROPE.contains(country.toLowerCase(Locale.ROOT));
    }

    public static String countryName(String code) {
        // Upper-cases the code so "no" and "NO" both give Norway, named in English whatever the
        // default locale is.
        return new Locale("", code.toUpperCase(Locale.ROOT)).getDisplayCountry(Locale.ENGLISH);
    }
}
