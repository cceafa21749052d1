/*
 * Shows the entry screen with a risk-warning link, a login link and live and demo account buttons,
 * and routes each tap to another activity. onCreate first asks for storage, camera and fine
 * location together when any of them is missing. It then builds a location client and, if fine
 * location is granted, starts a location call and queues a callback on its result. Last it stores
 * a RegionResolver in the static regionHelper and registers this activity as click listener for
 * all four views. Login, live and demo taps read the country from regionHelper and pass a matching
 * URL to TabBar in the "url" extra.
 */
package com.zalsatra.mobileapp;

import compat.ListenerKey;
import compat.PermissionUtils;

import callbacks.Holder;

import region.RegionResolver;

import api.ApiClient;
import api.ApiOptions;
import api.ApiSettings;
import api.DefaultOptions;

import theme.ThemeHelper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ui.BaseActivity;
import ui.DecorActionBar;

import config.LocationConfig;

import calls.ApiCallBuilder;

import executor.CallbackExecutor;

import features.LocationFeatures;

import location.LocationClient;

import tasks.AsyncResult;
import tasks.ListenerEntry;
import tasks.TaskRunners;

public class Home extends BaseActivity implements View.OnClickListener {
    public TextView riskWarningText, loginText;
    public Button liveButton, demoButton;
    /**
     * Shared by every Home instance and replaced on each onCreate; onClick reads it, so it must be
     * assigned before the click listeners are registered, as onCreate does.
     */
    public static RegionResolver regionHelper;

    @Override
    public void onClick(View view) {
        // Ids other than the four registered views fall through without action. The login, live
        // and demo cases follow one pattern: build a TabBar intent, pick a URL from the country,
        // put it under "url" and start the activity.
        switch (view.getId()) {
            case R.id.riskWarning:
                startActivity(new Intent(Home.this, RiskWarning.class));
                break;
            case R.id.loginText:
                Intent loginIntent = new Intent(Home.this, TabBar.class);
                String region = regionHelper.getCountry();

                String url;
                // The China check ignores case and runs before the European test: "CHINA" takes
                // the first branch, a country that isEuropeanRegion accepts takes the second, and
                // anything else gets the global URL.
                if (region.equalsIgnoreCase("china")) {
                    url = "https://secure.cn-client-portal.example/Account/LogOn?ReturnUrl=%2F";
                } else if (regionHelper.isEuropeanRegion(region)) {
                    url = "https://secure.eu-broker.example/Account/LogOn?ReturnUrl=%2F";
                } else {
                    url = "https://secure.broker.example/Account/LogOn?ReturnUrl=%2F";
                }
                loginIntent.putExtra("url", url);
                startActivity(loginIntent);
                break;
            case R.id.liveButton:
                Intent intent1 = new Intent(Home.this, TabBar.class);
                String region1 = regionHelper.getCountry();

                String liveUrl;
                // Same three-way choice as the login case, here for the live account page.
                if (region1.equalsIgnoreCase("china")) {
                    liveUrl = "https://cn-asia-broker.example/cn/open-trading-account/live";
                } else if (regionHelper.isEuropeanRegion(region1)) {
                    liveUrl = "https://www.eu-broker.example/en/open-trading-account/live";
                } else {
                    liveUrl = "https://www.broker.example/global/en/open-trading-account/live";
                }
                intent1.putExtra("url", liveUrl);
                startActivity(intent1);
                break;
            case R.id.demoButton:
                Intent intent2 = new Intent(Home.this, TabBar.class);
                String region2 = regionHelper.getCountry();

                String demoUrl;
                // Same choice again for the demo account page; TabBar receives only the chosen
                // string.
                if (region2.equalsIgnoreCase("china")) {
                    demoUrl = "https://cn-asia-broker.example/cn/open-trading-account/demo";
                } else if (regionHelper.isEuropeanRegion(region2)) {
                    demoUrl = "https://www.eu-broker.example/en/open-trading-account/demo";
                } else {
                    demoUrl = "https://www.broker.example/global/en/open-trading-account/demo";
                }
                intent2.putExtra("url", demoUrl);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ThemeHelper.apply(this);

        //permissions
        //storage
        int hasWriteExternalStoragePermission = PermissionUtils.checkPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // The checks are nested so the first missing permission triggers a request; every branch
        // asks for all three under request code 1, so one request covers any mix of missing ones.
        if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
            PermissionUtils.requestPermissions(this, permissions, 1);
        } else {
            //camera
            int hasCameraPermission = PermissionUtils.checkPermission(getApplicationContext(), Manifest.permission.CAMERA);
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionUtils.requestPermissions(this, permissions, 1);

            } else {
                //location
                int hasLocationPermission = PermissionUtils.checkPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
                if (hasLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};
                    PermissionUtils.requestPermissions(this, permissions, 1);

                }
            }
        }
        // The location client is built on every create whether or not permission is held; only the
        // call below depends on the grant.
        int locationConfig = LocationConfig.value;
        ApiOptions apiOptions = DefaultOptions.instance;
        ApiSettings apiSettings = ApiSettings.defaults;
        ListenerKey locationApi = LocationClient.api;
        ApiClient mFusedLocationClient = new LocationClient(this, this, locationApi, apiOptions, apiSettings);
        // Read again rather than reusing the earlier check; without the grant a separate request
        // under code 44 asks only for fine location and no location call is made.
        int hasLocationPermission = PermissionUtils.checkPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        locationRequest:
        {
            if (hasLocationPermission == PackageManager.PERMISSION_GRANTED) {
                ApiCallBuilder callBuilder = new ApiCallBuilder();
                callBuilder.autoResolve = true;
                callBuilder.features = LocationFeatures.required;
                callBuilder.methodKey = 2414;
                AsyncResult locationResult = mFusedLocationClient.doCall(0, callBuilder.build());
                // The entry pairs the shared task executor with a callback holder that keeps this
                // activity, and is queued on the result before its completion is checked.
                Holder onLocation = new Holder(9, this);
                CallbackExecutor executor = TaskRunners.executor;
                ListenerEntry entry = new ListenerEntry(executor, onLocation);
                locationResult.listeners.enqueue(entry);
                // notify the listeners right away only when the result is already complete
                synchronized (locationResult.lock) {
                    if (!locationResult.complete) {
                        // Leaving the labeled block skips the flush while the result is pending,
                        // so the entry stays queued and control moves on to the region setup.
                        break locationRequest;
                    }
                }
                // Runs outside the lock, after completion was confirmed under it.
                locationResult.listeners.flush(locationResult);
            } else {
                String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionUtils.requestPermissions(this, permissions, 44);

            }
        }

        // Written through this but stored in the static field, so the newest Home's resolver is
        // the one onClick uses.
        this.regionHelper = new RegionResolver(getBaseContext(), 1);
        riskWarningText = findViewById(R.id.riskWarning);
        loginText = findViewById(R.id.loginText);
        liveButton = findViewById(R.id.liveButton);
        demoButton = findViewById(R.id.demoButton);
        liveButton.setOnClickListener(this);
        demoButton.setOnClickListener(this);
        riskWarningText.setOnClickListener(this);
        loginText.setOnClickListener(this);
        // hide the action bar
        DecorActionBar actionBar = getSupportActionBar();
        // The flag guard makes the hide run once; a later call finds hiddenByApp true and does
        // nothing.
        if (!actionBar.hiddenByApp) {
            actionBar.hiddenByApp = true;
            actionBar.updateVisibility(false);
        }

    }


}
