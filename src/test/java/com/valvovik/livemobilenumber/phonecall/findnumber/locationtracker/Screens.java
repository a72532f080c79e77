/*
 * Helpers shared by the screen tests and RunApp. start and click each drain the main looper after
 * acting, so posted work is done before the caller looks. nextStarted pops the intents an activity
 * has started, one per call. textView and texts walk a view tree depth first and look only at
 * TextViews that are shown.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Starting a screen and reading what it shows, for the tests and RunApp. */
final class Screens {

    /**
     * setup takes the activity through create, start, resume and visible. The idle then runs what
     * those callbacks posted, so views are filled before they are read.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen) {
        // A null intent lets Robolectric build the plain explicit intent for the class.
        return start(screen, null);
    }

    /** Clicks the view and runs what the click posts. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted(Activity activity) {
        // Removes the returned intent from the shadow's queue. A second call gives the next
        // started intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The shown TextView in a view tree whose text starts with the given text, or null. */
    static TextView textView(View view, String start) {
        // isShown is false when the view or any ancestor is hidden. Buttons and EditTexts are
        // TextViews too, so they can match. The walk is pre-order, so the first match in layout
        // order wins.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(start)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((ViewGroup) view).getChildAt(i), start);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown in a view tree, one a line. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // A TextView with empty text adds nothing. Hidden ViewGroups are still walked, but their
        // children fail isShown. For example, two shown TextViews "12.5" and "77.25" give
        // "12.5\n77.25\n".
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
