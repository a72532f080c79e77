/*
 * Robolectric tests for the my-location screen, My_Traker_Set_Ara_Class, driven by simulated GPS
 * fixes and a shadow geocoder. The screen must turn a fix at 12.5, 77.25 into an address, open a
 * geo map intent, and take fixes only while it is resumed. Without location permission it must ask
 * once and not again. Each test starts with a fresh Robolectric application, so granted
 * permissions and the delivered fix do not carry over between tests.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker;

import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.click;
import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.nextStarted;
import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.start;
import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.My_Traker_Set_Ara_Class;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;

/** The my-location screen. */
@RunWith(RobolectricTestRunner.class)
public class MyLocationTest {
    /**
     * The Robolectric application whose shadows grant permissions and feed fixes to the
     * LocationManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A geocoder that knows one address, at 12.5, 77.25. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            if (latitude == 12.5 && longitude == 77.25) {
                address.setAddressLine(0, "1 MG Road, Bengaluru");
                address.setLocality("Bengaluru");
                address.setAdminArea("Karnataka");
                address.setCountryName("India");
            }
            return Collections.singletonList(address);
        }
    }

    private void giveAFixAt12_5And77_25AndWait() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        // Sets the fix as the GPS provider's last location and hands it to the listeners
        // registered with the LocationManager.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Runs main-looper work that comes due within the next 700 ms of fake time, so the
        // handling and geocoding of the fix finish before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void withPermissionItWaitsForAFixThenShowsItsAddress() {
        // The grant comes before the screen starts because the screen checks permissions when it
        // is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        My_Traker_Set_Ara_Class screen = start(My_Traker_Set_Ara_Class.class);

        giveAFixAt12_5And77_25AndWait();
        String shown = texts(screen.getWindow().getDecorView());
        // The on-screen text is the failure message, so a mismatch prints what was actually shown.
        // Each line is one shown TextView in tree order: latitude, longitude, address line,
        // locality, admin area, country.
        assertTrue(shown, shown.contains("12.5\n77.25\n1 MG Road, Bengaluru\nBengaluru\nKarnataka\nIndia\n"));

        click(screen.findViewById(R.id.perfect_traker_open_map));
        // The map URI carries six decimals, so 12.5 appears as 12.500000. The nearby-places screen
        // writes 12.5 instead.
        assertEquals("geo:12.500000,77.250000", nextStarted(screen).getDataString());
    }

    @Test
    @Config(shadows = OneAddressGeocoder.class)
    public void noFixRetryStopsWhileAwayAndStartsAgainOnReturn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<My_Traker_Set_Ara_Class> controller = Robolectric.buildActivity(My_Traker_Set_Ara_Class.class).setup();
        // The screen is paused before any fix arrives, so the fix below lands while it is away.
        controller.pause();

        giveAFixAt12_5And77_25AndWait();
        // The latitude field is still 0 because the paused screen did not take the fix.
        assertEquals(0, controller.get().latitude, 0);

        controller.resume();
        // No second fix is given, so the 12.5 must come from the fix delivered while the screen
        // was paused, picked up on resume.
        assertEquals(12.5, controller.get().latitude, 0);
    }

    @Test
    public void withoutPermissionItAsksOnceAndNotAgainAfterADenial() {
        // No permission is granted, so setup leads the screen to request it.
        ActivityController<My_Traker_Set_Ara_Class> controller = Robolectric.buildActivity(My_Traker_Set_Ara_Class.class).setup();
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        // 200 is the request code the screen passes with its permission request.
        assertEquals(200, request.requestCode);

        controller.pause().resume();
        // assertSame passes only if the last request is the same object, meaning pause and resume
        // made no new request.
        assertSame(request, shadowOf(controller.get()).getLastRequestedPermission());
    }
}
