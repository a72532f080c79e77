/*
 * Robolectric tests for the nearby-places screen, All_Item_Location_Ara_Class. Typed text narrows
 * a RecyclerView of place types, and a tap sends a Google Maps search intent centred on the last
 * fix. When no app can take that intent, the screen shows a toast instead. The tests also cover
 * the back button to Second_Screen_Class and a banner container whose visibility follows the
 * stored BANNER unit id.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker;

import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.click;
import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.nextStarted;
import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.All_Item_Location_Ara_Class;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.PreferenceStore;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.Second_Screen_Class;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The nearby places screen and its banner. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void typingFiltersAndATapSearchesThatTypeAroundThePosition() {
        // Only fine location is granted here. That is enough for the screen to read the fix below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        // The fix is given before the screen starts, so it is already the GPS provider's last
        // location when the screen reads its position.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        All_Item_Location_Ara_Class places = start(All_Item_Location_Ara_Class.class);
        RecyclerView list = places.findViewById(R.id.revPlacesList);

        ((EditText) places.findViewById(R.id.enter_name_itemtype)).setText("BAN");
        // Runs the filtering the text change posted before the adapter is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bank", ((TextView) list.getChildAt(0)).getText().toString());
        click(list.getChildAt(0));
        Intent map = nextStarted(places);
        // Here the coordinates use plain double formatting, 12.5 and 77.25, and the tapped type is
        // the q= query.
        assertEquals("geo:12.5,77.25?q=Bank", map.getDataString());
        // The intent names the Maps package explicitly, so only that app can receive it.
        assertEquals("com.google.android.apps.maps", map.getPackage());

        // With checking on, Robolectric's startActivity throws ActivityNotFoundException for an
        // intent nothing resolves. Maps is not installed, so the same tap now takes the screen's
        // toast path.
        shadowOf(app).checkActivities(true);
        click(list.getChildAt(0));
        assertEquals(app.getString(R.string.please_install_google_map), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeadsToTheHub() {
        All_Item_Location_Ara_Class places = start(All_Item_Location_Ara_Class.class);
        click(places.findViewById(R.id.before_img_btn));
        assertEquals(Second_Screen_Class.class.getName(), nextStarted(places).getComponent().getClassName());
    }

    @Test
    public void bannerContainerShowsOnLoadAndHidesOnFailure() {
        // No BANNER value is stored yet, so the container stays GONE.
        assertEquals(View.GONE, start(All_Item_Location_Ara_Class.class).findViewById(R.id.adViewRel).getVisibility());
        // Stored in the same application, the unit id reaches the next start. With a non-empty id
        // the ad stubs fill, and the container turns VISIBLE.
        PreferenceStore.setString(app, "BANNER", "banner-unit");
        assertEquals(View.VISIBLE, start(All_Item_Location_Ara_Class.class).findViewById(R.id.adViewRel).getVisibility());
    }
}
