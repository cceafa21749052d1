/*
 * Stand-in for the Google Play services fused location client, over the platform's
 * LocationManager: method 2414 answers the newest last known location, or null.
 */
package location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;

import calls.ApiCallBuilder;

import compat.ListenerKey;

import tasks.AsyncResult;

public final class LocationClient extends ApiClient {
    public static final ListenerKey api = new ListenerKey(0, false);

    public LocationClient(Context context, Activity activity, ListenerKey api, ApiOptions options, ApiSettings settings) {
        super(context, activity, api, options, settings);
    }

    @Override
    public AsyncResult doCall(int type, ApiCallBuilder.Call call) {
        AsyncResult result = new AsyncResult();
        if (call.methodKey == 2414) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            // Takes the newest last fix over every platform provider, enabled or not, instead of
            // the fused location.
            for (String provider : manager.getProviders(false)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
            }
            result.setResult(newest);
        }
        return result;
    }
}
