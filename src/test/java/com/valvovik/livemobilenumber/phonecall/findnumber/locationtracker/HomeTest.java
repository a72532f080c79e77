/*
 * Robolectric tests that drive the home screen and related helpers through real activity starts,
 * dialog buttons and menu actions. Each test checks what the action leaves behind: a dialog still
 * on screen, the next started intent, or whether the activity is finishing. Settings the home
 * screen reads are written to PreferenceStore before the screen starts, so each start sees the
 * intended configuration. Each test gets a fresh application, so values written in one test do not
 * reach another. The start, click, nextStarted and textView helpers are imported from Screens.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker;

import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.click;
import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.nextStarted;
import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.start;
import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.Home_Class;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.PreferenceStore;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.Second_Screen_Class;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.unity3d.ads.UnityAds;

import softpro.naseemali.ShapedNavigationView;
import unnamed.AppConstants;
import unnamed.PrivacyPolicyDialog;

/** The home screen: terms and update dialogs, drawer, buttons, back, location chain and its native ad. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The test application, also the context under which PreferenceStore writes the values the
     * screens read at start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans every dialog shown so far for one that is still showing and holds a view with the
     * given text; returns null when none matches, which lets tests assert that a dialog is absent.
     */
    private static Dialog dialogShowing(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && textView(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    // Runs the drawer's slide, which a device runs while it draws.
    private static void settle(DrawerLayout drawer) {
        // Forty steps of 50 ms advance the main looper by two seconds, and computeScroll after
        // each step moves the drawer's scroller forward.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void termsDialogLinksThePolicyAndCancelClosesHome() {
        Home_Class home = start(Home_Class.class);
        AlertDialog terms = (AlertDialog) dialogShowing("Terms of Service");
        TextView agreement = textView(terms.getWindow().getDecorView(), "If you click on");
        // The expected text shows {accept} replaced by the button label and the link markers
        // reduced to their inner words.
        assertEquals("If you click on Accept, you acknowledge that it makes the content present and all the content"
                + " of our Terms of Service and implies that you have read our Privacy Policy.", agreement.getText().toString());
        Spanned text = (Spanned) agreement.getText();
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            // Every link is expected to target the one privacy address, so the home screen passes
            // that address for both the terms link and the privacy link.
            assertEquals(AppConstants.appsecure, link.getURL());
        }
        assertEquals(2, text.getSpans(0, text.length(), URLSpan.class).length);
        click(terms.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlyTheFirstAcceptanceOnThisDeviceIsTheFirstTime() {
        Second_Screen_Class screen = start(Second_Screen_Class.class);
        final List<Boolean> firstTimes = new ArrayList<>();
        // Two dialogs in a row on the same context share one preferences file, so only the first
        // accept finds nothing stored yet.
        for (int i = 0; i < 2; i++) {
            PrivacyPolicyDialog policy = new PrivacyPolicyDialog(screen, "https://terms.test/", "https://privacy.test/");
            policy.setPolicyListener(new PrivacyPolicyDialog.PolicyListener() {
                @Override
                public void onAccept(boolean isFirstTime) {
                    firstTimes.add(isFirstTime);
                }

                @Override
                public void onCancel() {
                }
            });
            policy.show();
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        }
        assertEquals(List.of(true, false), firstTimes);
    }

    @Test
    public void updateDialogShowsOnlyWhenTheAppIsInactive() {
        start(Home_Class.class);
        // With default settings the app counts as active, and no update dialog appears.
        assertNull(dialogShowing("Please update"));

        // An "APP_IS_ACTIVE" value of "0", together with a new package name and a message, makes
        // the next start show the update dialog.
        PreferenceStore.setString(app, "APP_IS_ACTIVE", "0");
        PreferenceStore.setString(app, "APP_NEW_PACKAGE", "com.example.newapp");
        PreferenceStore.setString(app, "APP_UPDATE_MASSAGE", "Please update");
        Home_Class home = start(Home_Class.class);
        click(((AlertDialog) dialogShowing("Please update")).getButton(AlertDialog.BUTTON_POSITIVE));
        // Pressing the positive button opens the market listing of the new package and finishes
        // the home screen.
        assertEquals("market://details?id=com.example.newapp", nextStarted(home).getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void drawerItemOpensItsPageAndTheDrawerCloses() {
        Home_Class home = start(Home_Class.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opening without animation puts the drawer fully open at once, so no settling is needed
        // before the menu action.
        drawer.openDrawer(Gravity.START, false);
        ShapedNavigationView navigation = home.findViewById(R.id.nav_view);
        // Choosing the more-apps item starts a view intent for the developer page, and the drawer
        // then closes with an animation, hence the settle before the check.
        navigation.getMenu().performIdentifierAction(R.id.nav_more, 0);
        assertEquals(AppConstants.appmoreid, nextStarted(home).getDataString());
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void startButtonOpensTheHubAtOnceOrAfterTheVideo() {
        Home_Class home = start(Home_Class.class);
        click(home.findViewById(R.id.mon_app_img_btn));
        assertEquals(Second_Screen_Class.class.getName(), nextStarted(home).getComponent().getClassName());

        // Setting a game id makes the video placement ready, and the start button still has to
        // reach the hub screen.
        PreferenceStore.setString(app, "UNITY_GAME_ID", "game");
        home = start(Home_Class.class);
        assertTrue(UnityAds.isReady("video"));
        click(home.findViewById(R.id.mon_app_img_btn));
        assertEquals(Second_Screen_Class.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void backClosesAnOpenDrawerElseExitDialogWhoseExitFinishes() {
        Home_Class home = start(Home_Class.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);
        // The first back press only closes the open drawer, so no exit dialog may appear yet.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(dialogShowing("Exit"));

        // With the drawer closed, back shows the exit dialog, and tapping its exit view finishes
        // the activity.
        home.onBackPressed();
        click(dialogShowing("Exit").findViewById(R.id.txtExit));
        assertTrue(home.isFinishing());
    }

    @Test
    public void locationChainReadsTheLastPositionOrAsksToTurnOnGps() {
        // Granting permission and simulating a GPS fix give the home screen a last known position,
        // whose latitude it exposes through currentLocation.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        shadowOf(locations).simulateLocation(fix);
        Home_Class home = start(Home_Class.class);
        assertEquals(12.5, home.currentLocation.getLatitude(), 0);

        // With GPS turned off, the home screen starts the system location settings instead.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        home = start(Home_Class.class);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted(home).getAction());
    }

    @Test
    public void nativeAdIsBoundIntoItsContainer() {
        // A native unit id makes the home screen load a native ad and inflate it into the
        // container; the test ad's headline reads "Ad".
        PreferenceStore.setString(app, "NATIVE_ADS", "native-unit");
        Home_Class home = start(Home_Class.class);
        FrameLayout container = home.findViewById(R.id.native_ad_layout);
        assertEquals("Ad", ((TextView) container.getChildAt(0).findViewById(R.id.ad_headline)).getText().toString());
    }
}
