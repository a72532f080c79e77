/*
 * Robolectric tests for looking up a phone number. The hub screen, Second_Screen_Class, refuses an
 * empty field. Otherwise it saves the number through SearchDbHelper and starts
 * Set_Location_Information_Class with a "mobile_number" extra. The location screen turns the
 * number into a country and area, or shows the invalid-number text. The history screen lists saved
 * numbers newest first, and a tap looks a number up again unless there is no network connection.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker;

import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.click;
import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.nextStarted;
import static com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.All_Number_Reserch_Screen_Class;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.app_class.Second_Screen_Class;
import com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker.map_screen.Set_Location_Information_Class;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.SearchDbHelper;

/** Searching a number, its location screen and the search history. */
@RunWith(RobolectricTestRunner.class)
public class NumberLookupTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds the same explicit intent the hub sends, with the number under the "mobile_number"
     * key, then starts the screen through Screens.start.
     */
    private static Set_Location_Information_Class locationOf(String number) {
        return start(Set_Location_Information_Class.class,
                new Intent(RuntimeEnvironment.getApplication(), Set_Location_Information_Class.class).putExtra("mobile_number", number));
    }

    /**
     * Reads the text of one view by id inside the given view tree.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void searchRefusesAnEmptyFieldAndSavesAndLooksUpANumber() {
        Second_Screen_Class hub = start(Second_Screen_Class.class);
        click(hub.findViewById(R.id.search_number_btn));
        assertEquals(hub.getString(R.string.enter_mobile_number), ShadowToast.getTextOfLatestToast());
        // Null means no activity was started, because nextStarted returns null when none is
        // queued.
        assertNull(nextStarted(hub));

        ((EditText) hub.findViewById(R.id.mobile_number_field)).setText("+14155552671");
        click(hub.findViewById(R.id.search_number_btn));
        Intent lookup = nextStarted(hub);
        assertEquals(Set_Location_Information_Class.class.getName(), lookup.getComponent().getClassName());
        assertEquals("+14155552671", lookup.getStringExtra("mobile_number"));
        // A fresh helper on the same application context reads the database the hub just wrote to.
        // Row 0 holds the only saved number.
        SearchDbHelper searches = new SearchDbHelper(app);
        assertEquals("+14155552671", searches.getAllSearchValues().get(0).getMobilenumber());
        searches.close();
    }

    @Test
    public void locationScreenShowsCountryAndAreaOrSaysTheNumberIsInvalid() {
        View us = locationOf("+14155552671").getWindow().getDecorView();
        assertEquals("United States", text(us, R.id.country_text));
        // A +1 415 number gives country "United States" and area "San Francisco, CA".
        assertEquals("San Francisco, CA", text(us, R.id.area_text));

        Set_Location_Information_Class uk = locationOf("+442079460000");
        assertEquals("United Kingdom", text(uk.getWindow().getDecorView(), R.id.country_text));
        assertEquals("London", text(uk.getWindow().getDecorView(), R.id.area_text));
        click(uk.findViewById(R.id.open_area_map));
        // The map intent does not use coordinates. It queries the area text at geo:0,0, here
        // "London".
        assertEquals("geo:0,0?q=London", nextStarted(uk).getDataString());

        // A number too short to be valid, "12", and text with no digits both put the
        // invalid-number string in the country field.
        assertEquals(app.getString(R.string.invalid_mobile_number), text(locationOf("12").getWindow().getDecorView(), R.id.country_text));
        assertEquals(app.getString(R.string.invalid_mobile_number), text(locationOf("not a number").getWindow().getDecorView(), R.id.country_text));
    }

    @Test
    public void historyListsNewestFirstAndATapLooksTheNumberUpAgain() {
        All_Number_Reserch_Screen_Class empty = start(All_Number_Reserch_Screen_Class.class);
        // With nothing saved, the placeholder view is shown instead of a list.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.not_reserch_record_number).getVisibility());

        SearchDbHelper searches = new SearchDbHelper(app);
        searches.insertSearchValue("+14155552671");
        // Inserted second, so the list shows this number first at position 0.
        searches.insertSearchValue("+442079460000");
        searches.close();
        All_Number_Reserch_Screen_Class history = start(All_Number_Reserch_Screen_Class.class);
        RecyclerView list = history.findViewById(R.id.reserch_record_number);
        assertEquals("+442079460000", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("+14155552671", ((TextView) list.getChildAt(1)).getText().toString());
        click(list.getChildAt(1));
        // Each nextStarted call removes the intent it returns, so the null check after the next
        // tap only sees that tap.
        assertEquals("+14155552671", nextStarted(history).getStringExtra("mobile_number"));

        // A null active network makes the screen treat itself as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(list.getChildAt(0));
        // The offline tap starts nothing and instead shows a dialog whose message is the
        // no_connection string.
        assertNull(nextStarted(history));
        assertEquals(app.getString(R.string.no_connection),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
