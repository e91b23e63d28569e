/*
 * Starts MenuActivity from the package's launcher intent and clicks its cards, checking which
 * activity each click starts. One test walks the five cards that go through the interstitial, in
 * order. The other checks that the name card asks for storage permissions before opening the name
 * flow.
 */
package com.garbelix.mynamering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: the launcher opens the menu, and each card opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Resolving the launcher intent first makes the test fail if the manifest launches a different
     * activity. The menu is then built with that same intent.
     */
    private MenuActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MenuActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MenuActivity.class, launcher).setup().get();
    }

    @Test
    public void cardsOpenTheirScreensWhenTheLoadedInterstitialCloses() {
        MenuActivity menu = launch();
        ShadowActivity shadow = shadowOf(menu);
        int[] cards = {R.id.your, R.id.samp, R.id.insta, R.id.priv, R.id.copy};
        Class<?>[] screens = {MyListActivity.class, SetLangActivity.class, RateActivity.class,
                PrivacyActivity.class, ShareActivity.class};
        for (int i = 0; i < cards.length; i++) {
            // Idling the main looper runs any ad load posted to it, including one queued after the
            // previous card, before isAdLoaded is checked.
            shadowOf(menu.getMainLooper()).idle();
            assertEquals(true, menu.ggInterstitialAd.isAdLoaded());
            menu.findViewById(cards[i]).performClick();
            // cards and screens are paired by index.
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void nameCardOpensPreOnlyWithStoragePermission() {
        MenuActivity menu = launch();
        ShadowActivity shadow = shadowOf(menu);
        menu.findViewById(R.id.name).performClick();
        // Denied: Android is asked for the permissions, and the menu stays.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // Null here proves the permission request was the only thing started, so PreActivity did
        // not open.
        assertNull(shadow.getNextStartedActivity());

        // With both storage permissions granted, the check succeeds at once and the second click
        // reaches PreActivity.
        shadowOf(menu.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        menu.findViewById(R.id.name).performClick();
        assertEquals(PreActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
