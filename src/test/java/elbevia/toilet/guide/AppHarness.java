/*
 * Test helpers that run the app under Robolectric against a local ToiletServer. launch starts the
 * server once per run, clears the session and builds the launcher activity. fix feeds a GPS
 * location through the shadow LocationManager, and waitFor polls a condition while it runs work
 * queued on the main looper. follow, map, text and marker read what an activity started or shows.
 * A typical test launches, gives a fix, then waits for the markers before it taps.
 */
package elbevia.toilet.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import elbevia.toilet.guide.model.Toilet;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.ToiletServer;

/** Starts the server stand-in and drives the app as Android would: launcher, location fix, taps. */
public class AppHarness {
    /** Launches the app as a fresh start would (no session), with the server stand-in running. */
    public static Activity launch() throws Exception {
        // A later start in the same run finds the port taken and throws BindException, which is
        // read as the server already being up.
        try {
            ToiletServer.start();
        } catch (BindException alreadyRunning) {
            // an earlier test of this run started it
        }
        // Clearing the static session makes each launch begin logged out, whatever an earlier test
        // left behind.
        Content.SessionID = null;
        Context app = RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest rather than named, so this follows
        // whatever activity the app declares as its entry.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes it visible, as a
        // real launch would.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so each start can be followed once; if
        // nothing was started, the null intent fails at getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static AMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.map)).getMap();
    }

    public static void fix(Activity activity, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow LocationManager passes the location to the listeners registered for GPS, and
        // the map's listener is one of them.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition gets 10 s; past that deadline the test fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // The sleep lets background threads such as network responses finish, and idling the
            // main looper then runs what they posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Launches the app, hands it a fix and waits for the four toilets of the server stand-in. */
    public static Activity mapWithToilets(double lat, double lng) throws Exception {
        Activity main = launch();
        fix(main, lat, lng);
        // The wait is for exactly four markers; any other count ends in the 10 s timeout.
        waitFor(() -> map(main).getMapScreenMarkers().size() == 4);
        return main;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static Marker marker(Activity activity, String toiletId) {
        for (Marker marker : map(activity).getMapScreenMarkers()) {
            // Each marker's object must be its Toilet, and markers are matched by the toilet's ID
            // string.
            if (((Toilet) marker.getObject()).getID().equals(toiletId)) {
                return marker;
            }
        }
        // An ID that is on no marker fails the test.
        throw new AssertionError("no marker for toilet " + toiletId);
    }
}
