/*
 * Robolectric tests of Home and RiskWarning. Helpers grant permissions on the shared application
 * and set the telephony network country before or after an activity starts. urlOf taps a Home
 * entry and reads the url extra of the TabBar it starts, which is how region-dependent links are
 * checked. The region comes from RegionResolver's fallbacks, and a last known location, once Home
 * stores it, outranks the telephony code.
 */
package com.zalsatra.mobileapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Locale;

import region.RegionResolver;
import ui.DecorActionBar;

/** Home, region, location, permissions and the risk-warning page. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * All three permissions that Home asks for, in the order of its full request.
     */
    static final String[] ALL = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};

    static void grant(String... permissions) {
        // Grants add to the application's granted set, so calls within one test accumulate.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static void networkCountry(String iso) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(iso);
    }

    /** Taps a Home entry and returns the "url" that the opened TabBar gets. */
    static String urlOf(Home home, int id) {
        home.findViewById(id).performClick();
        // Each tap must start exactly one activity; a tap that starts nothing makes
        // getNextStartedActivity return null and fails on getComponent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TabBar.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void homeShowsItsEntriesUnderAHiddenActionBar() {
        grant(ALL);
        Home home = Robolectric.setupActivity(Home.class);
        assertEquals("Risk Warning", ((TextView) home.findViewById(R.id.riskWarning)).getText().toString());
        assertEquals("Login", ((TextView) home.findViewById(R.id.loginText)).getText().toString());
        assertFalse(((Button) home.findViewById(R.id.liveButton)).getText().toString().isEmpty());
        assertFalse(((Button) home.findViewById(R.id.demoButton)).getText().toString().isEmpty());
        DecorActionBar bar = home.getSupportActionBar();
        // Home hides its action bar, and the bar's container is gone with it.
        assertTrue(bar.hiddenByApp);
        assertEquals(View.GONE, bar.container.getVisibility());
        home.findViewById(R.id.riskWarning).performClick();
        assertEquals(RiskWarning.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entriesFollowTheRegion() {
        grant(ALL);
        // China, an EU member and any other country each get their own link.
        networkCountry("cn");
        Home home = Robolectric.setupActivity(Home.class);
        assertEquals("https://secure.cn-client-portal.example/Account/LogOn?ReturnUrl=%2F", urlOf(home, R.id.loginText));
        // The country changes after Home has started, yet the next tap follows it, so links are
        // resolved at tap time.
        networkCountry("de");
        assertEquals("https://www.eu-broker.example/en/open-trading-account/live", urlOf(home, R.id.liveButton));
        networkCountry("br");
        assertEquals("https://www.broker.example/global/en/open-trading-account/demo", urlOf(home, R.id.demoButton));
    }

    @Test
    public void regionFallsBackFromNetworkToSimToLocale() {
        Context app = RuntimeEnvironment.getApplication();
        // No location is set, so getCountry goes straight to telephony and the locale.
        RegionResolver resolver = new RegionResolver(app, 1);
        Locale.setDefault(Locale.JAPAN);
        // With no network or SIM code, the default locale decides.
        assertEquals("Japan", resolver.getCountry());
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("fr");
        assertEquals("France", resolver.getCountry());
        networkCountry("NO");
        // The network code outranks the SIM's, and upper-case codes work.
        assertEquals("Norway", resolver.getCountry());
        assertTrue(resolver.isEuropeanRegion("NORWAY"));
        assertTrue(resolver.isEuropeanRegion("germany"));
        // Switzerland is outside the set even though it lies in Europe.
        assertFalse(resolver.isEuropeanRegion("Switzerland"));
        assertFalse(resolver.isEuropeanRegion("China"));
    }

    @Test
    public void missingPermissionsAreRequested() {
        Home home = Robolectric.setupActivity(Home.class);
        // Only the latest request is kept: with nothing granted, that request asks for location
        // alone.
        ShadowActivity.PermissionsRequest last = shadowOf(home).getLastRequestedPermission();
        assertEquals(44, last.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, last.requestedPermissions);

        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        home = Robolectric.setupActivity(Home.class);
        last = shadowOf(home).getLastRequestedPermission();
        // With storage and location granted, the whole list is requested again, camera included.
        assertEquals(1, last.requestCode);
        assertArrayEquals(ALL, last.requestedPermissions);

        grant(Manifest.permission.CAMERA);
        // Once all three are granted, Home requests nothing.
        assertNull(shadowOf(Robolectric.setupActivity(Home.class)).getLastRequestedPermission());
    }

    @Test
    public void theLastKnownLocationDecidesTheRegion() {
        grant(ALL);
        networkCountry("us");
        Context app = RuntimeEnvironment.getApplication();
        Location old = new Location(LocationManager.NETWORK_PROVIDER);
        old.setTime(1000);
        Location berlin = new Location(LocationManager.GPS_PROVIDER);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.40);
        berlin.setTime(2000);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Two providers with different fix times; the later one, Berlin by GPS, must be chosen.
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, old);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, berlin);
        Home home = Robolectric.setupActivity(Home.class);
        Address address = new Address(Locale.ENGLISH);
        address.setCountryName("Germany");
        // The fake geocoder answer is set after Home starts but before the main looper runs, which
        // is when the location is delivered and stored.
        shadowOf(Home.regionHelper.geocoder).setFromLocation(Collections.singletonList(address));
        ShadowLooper.idleMainLooper();
        assertEquals(52.52, Home.regionHelper.location.getLatitude(), 1e-9);
        // The geocoded Germany overrides the network code us and gives the EU login link.
        assertEquals("https://secure.eu-broker.example/Account/LogOn?ReturnUrl=%2F", urlOf(home, R.id.loginText));
    }

    @Test
    public void riskWarningHasADarkTitledBarWhoseUpButtonReturns() {
        RiskWarning risk = Robolectric.setupActivity(RiskWarning.class);
        DecorActionBar bar = risk.getSupportActionBar();
        assertEquals(0xFF292929, ((ColorDrawable) bar.container.getBackground()).getColor());
        assertEquals("Risk Warning", bar.decorToolbar.toolbar.getTitle().toString());
        // Display options are compared as the raw flag value.
        assertEquals(12, bar.decorToolbar.displayOptions);
        assertTrue(risk.getString(R.string.risk_text).startsWith("Trading"));
        assertFalse(risk.isFinishing());
        // Child 1 of the toolbar is taken as the up button; tapping it finishes the activity.
        bar.decorToolbar.toolbar.getChildAt(1).performClick();
        assertTrue(risk.isFinishing());
    }
}
