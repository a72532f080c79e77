/*
 * Follows the app from its launcher intent through every screen it opens by explicit component.
 * Each screen is set up and then given up to 150 steps of 100 ms fake time, with a short real
 * sleep per step, until it starts another activity. Afterwards it prints the stored settings, the
 * texts on the last screen and any dialogs still showing. It then draws the last screen to a PNG
 * under target. The qualifiers and native graphics mode give the screen a real size and real
 * pixels to draw.
 */
package com.valvovik.livemobilenumber.phonecall.findnumber.locationtracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as the launcher would (README: mvn test -Dtest=RunApp), follows each activity it
 * starts, and prints the screen it lands on; target/run-app.png is a picture of it. Not a test:
 * the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the package's launcher activity, just as the home screen would.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Follows the app's own screens; an intent for another app is only printed.
        while (next != null && next.getComponent() != null) {
            System.out.println("started " + next.getComponent().getClassName());
            // setup runs the activity through create, start, resume and visible with the intent
            // that started it. asSubclass throws ClassCastException if the named class is not an
            // Activity.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            // Cleared so the inner loop waits for a start made by this screen.
            next = null;
            // Lets timers, the settings request and posted callbacks run, 15 s of app time at most.
            for (int i = 0; i < 150 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // idleFor advances only fake main-looper time. The real sleep lets work on other
                // threads, such as the settings request, make progress. That adds at most 150 × 20
                // ms = 3 s of wall time per screen.
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        // A non-null intent here has no component, so it is meant for another app and is not
        // followed.
        if (next != null) {
            System.out.println("asked another app for: " + next);
        }
        // Mode 0 is Context.MODE_PRIVATE.
        System.out.println("stored settings: " + app.getSharedPreferences("app_settings", 0).getAll());
        System.out.println("screen: " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        System.out.print(Screens.texts(screen));
        // getShownDialogs also keeps dialogs that were dismissed, so only those still showing are
        // printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog showing:");
                System.out.print(Screens.texts(dialog.getWindow().getDecorView()));
            }
        }
        // The qualifiers give 360 × 640 dp at xhdpi's density of 2, which is 720 × 1280 px.
        // createBitmap throws if the view has zero width or height.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory the tests run from.
        try (FileOutputStream out = new FileOutputStream("target/run-app.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
