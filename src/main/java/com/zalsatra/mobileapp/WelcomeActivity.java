package com.zalsatra.mobileapp;

import app.help.TabsAdapter;

import onboarding.WelcomeConfidenceFragment;
import onboarding.WelcomeExecutionFragment;
import onboarding.WelcomeGlobalMarketsFragment;
import onboarding.WelcomePrecisionFragment;

import theme.ThemeHelper;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import ui.BaseActivity;

import java.util.ArrayList;

/**
 * Onboarding pager with four full-screen pages.
 */
public class WelcomeActivity extends BaseActivity {
	/**
	 * Static, so the page buttons can reach it; cleared when this activity is destroyed.
	 */
	public static ViewPager pager;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		ThemeHelper.apply(this);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getSharedPreferences("com.zalsatra.mobileapp",
				MODE_PRIVATE).edit();

		pager = findViewById(R.id.viewpager);

		TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
		// add the onboarding pages to the adapter's list
		ArrayList fragments = adapter.fragments;
		fragments.add(new WelcomeGlobalMarketsFragment());
		fragments.add(new WelcomePrecisionFragment());
		fragments.add(new WelcomeConfidenceFragment());
		fragments.add(new WelcomeExecutionFragment());
		// binds the ViewPager adapter
		pager.setAdapter(adapter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the static reference so the destroyed activity's views can be freed.
		if (pager != null && pager.getContext() == this) pager = null;
	}
}
