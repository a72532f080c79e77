/*
 * Runs the splash screen, First_Screen_Class, against SettingsServer serving files from a chosen
 * folder. The server runs on a free local port, and the system property settings.server.url points
 * the app at it. The helper then waits until the splash finishes and has started Home_Class. The
 * tests check the stored PreferenceStore values: a full settings file is stored under the app's
 * own keys, while an unknown app or a file missing one key stores nothing. Home opens in every
 * case.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.First_Screen_Class;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.Home_Class;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.PreferenceStore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settingsserver.SettingsServer;

/** Start-up against the settings server stub. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Set by startWithSettingsFrom in each test and stopped after it.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once instead of waiting for open exchanges.
        server.stop(0);
        // Cleared so the property cannot point a later test at a stopped server.
        System.clearProperty("settings.server.url");
    }

    private First_Screen_Class startWithSettingsFrom(Path dataDir) throws Exception {
        // Port 0 lets the system choose a free port. getAddress then reports the actual one.
        server = SettingsServer.start(0, dataDir);
        System.setProperty("settings.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        First_Screen_Class splash = Robolectric.buildActivity(First_Screen_Class.class).setup().get();
        // Fires the main-looper work due within 2.6 s of fake time, which includes the splash's
        // timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        // Waits up to 500 × 10 ms = 5 s of real time for the HTTP reply on another thread. Idling
        // after each sleep runs the results it posts.
        for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.isFinishing());
        assertEquals(Home_Class.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return splash;
    }

    @Test
    public void storesTheServedSettingsUnderTheCodesKeysAndOpensHome() throws Exception {
        // The stub server's bundled data folder, as a path relative to the working directory.
        First_Screen_Class splash = startWithSettingsFrom(Paths.get("stubs/settings-server/data"));
        // Each served value is stored under the app's own key, for example under NATIVE_ADS.
        assertEquals("admob-native-placeholder", PreferenceStore.getString(splash, "NATIVE_ADS", ""));
        assertEquals("startapp-placeholder", PreferenceStore.getString(splash, "STARTAPPADSID", ""));
        assertEquals("fb-banner1-placeholder", PreferenceStore.getString(splash, "FBADSBANNER1", ""));
        assertEquals("1", PreferenceStore.getString(splash, "APP_IS_ACTIVE", ""));
    }

    @Test
    public void unknownAppStoresNothingAndStillOpensHome() throws Exception {
        // An empty folder means the server has no settings file for this app.
        First_Screen_Class splash = startWithSettingsFrom(folder.getRoot().toPath());
        assertNull(PreferenceStore.getString(splash, "APP_IS_ACTIVE", null));
    }

    @Test
    public void oneMissingKeyStoresNoneOfTheSettings() throws Exception {
        // A settings file under the name the server looks up, holding only two keys.
        Files.write(folder.getRoot().toPath().resolve("mobilenumbertracker_api_rightappshub.json"),
                "{\"Admob_Ads_Banner_ID\": \"banner\", \"is_Active\": \"0\"}".getBytes());
        First_Screen_Class splash = startWithSettingsFrom(folder.getRoot().toPath());
        // Admob_Ads_Banner_ID is present, yet BANNER stays unset, so the settings are stored all
        // together or not at all.
        assertNull(PreferenceStore.getString(splash, "BANNER", null));
    }
}
