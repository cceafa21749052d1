/*
 * Full-screen launch screen that reads the "Welcome Status" flag from the app's shared preferences
 * and, when it is true, opens Home and finishes itself; in either case it posts a ScrollRunnable
 * to run after 3000 ms.
 */
package com.zalsatra.mobileapp;

import callbacks.Holder;

import listeners.ScrollRunnable;

import theme.ThemeHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import ui.BaseActivity;

public class LaunchActivity extends BaseActivity {
    /**
     * Holds the SharedPreferences object in its value field; readers must cast value back, as
     * onCreate does.
     */
    public Holder preferenceStore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ThemeHelper.apply(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Holder holder = new Holder(11);
        SharedPreferences sharedPreferences = getSharedPreferences("com.zalsatra.mobileapp", 0);
        holder.value = sharedPreferences;
        sharedPreferences.edit();
        preferenceStore = holder;
        // Defaults to false, so on a first run with no stored flag this screen stays up.
        if (((SharedPreferences) holder.value).getBoolean("Welcome Status", false)) {
            startActivity(new Intent(LaunchActivity.this, Home.class));
            finish();
        }

        final Handler handler = new Handler();
        handler.postDelayed(new ScrollRunnable(1, this), 3000);
    }

    public void riskWarningOnClick(final View view) {
        final Intent intent = new Intent(this, RiskWarning.class);
        startActivity(intent);
    }

}
