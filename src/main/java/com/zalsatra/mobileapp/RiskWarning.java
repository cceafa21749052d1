/*
 * Shows the risk warning layout under a dark action bar with an up button and the title "Risk
 * Warning", and goes back when that button is pressed.
 */
package com.zalsatra.mobileapp;

import androidx.core.view.ViewCompat;

import theme.ThemeHelper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import ui.BaseActivity;
import ui.DecorActionBar;

import widget.ToolbarDecor;

public class RiskWarning extends BaseActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_risk);
		ThemeHelper.apply(this);
		DecorActionBar actionBar = getSupportActionBar();
		ColorDrawable cd =new ColorDrawable(Color.parseColor("#292929"));
		actionBar.container.setPrimaryBackground(cd);
		// show the home button as "up"
		ToolbarDecor decor = (ToolbarDecor) actionBar.decorToolbar;
		int displayOptions = decor.displayOptions;
		actionBar.homeAsUpSet = true;
		// Clearing then setting bit 4 leaves the other option bits as they were: options 8 become
		// 12, and 12 stay 12.
		decor.setDisplayOptions(displayOptions & ~4 | 4);
		// set the title
		ToolbarDecor titleDecor = (ToolbarDecor) actionBar.decorToolbar;
		titleDecor.titleSet = true;
		titleDecor.title = "Risk Warning";
		// The toolbar and accessibility pane titles change only when bit 8 of the display options
		// is set; otherwise only the decor's stored title changes.
		if ((titleDecor.displayOptions & 8) != 0) {
			Toolbar toolbar = titleDecor.toolbar;
			toolbar.setTitle("Risk Warning");
			if (titleDecor.titleSet) {
				ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), "Risk Warning");
			}
		}

	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		int itemId = item.getItemId();

		switch (itemId) {
		case android.R.id.home:

			// The home item acts like back; the super call below still runs for every item and its
			// result is returned.
			super.onBackPressed();
		break;


			default:
			break;
		}

		return super.onOptionsItemSelected(item);

	}

}
