/*
 * Stand-in for a Google Play services API client: runs calls on this device.
 */
package api;

import android.app.Activity;
import android.content.Context;

import calls.ApiCallBuilder;

import compat.ListenerKey;

import tasks.AsyncResult;

public abstract class ApiClient {
    public final Context context;
    public final Activity activity;
    public final ListenerKey api;
    public final ApiOptions options;
    public final ApiSettings settings;

    public ApiClient(Context context, Activity activity, ListenerKey api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    /** Runs a call; type 0 reads. */
    public abstract AsyncResult doCall(int type, ApiCallBuilder.Call call);
}
