package elbevia.toilet.guide;

import static elbevia.toilet.guide.AppHarness.fix;
import static elbevia.toilet.guide.AppHarness.launch;
import static elbevia.toilet.guide.AppHarness.map;
import static elbevia.toilet.guide.AppHarness.waitFor;

import android.app.Activity;

import com.amap.api.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import elbevia.toilet.guide.model.Toilet;

/**
 * The README's start (not a test): starts the server stand-in, launches the app under Robolectric, hands it the
 * location fix -Dlat, -Dlng (the city centre by default) and prints the toilet on each marker.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyToilets {
    @Test
    public void run() throws Exception {
        Activity main = launch();
        fix(main, Double.parseDouble(System.getProperty("lat", String.valueOf(Content.CITY_CENTER_LAT))),
                Double.parseDouble(System.getProperty("lng", String.valueOf(Content.CITY_CENTER_LNG))));
        waitFor(() -> !map(main).getMapScreenMarkers().isEmpty());
        for (Marker marker : map(main).getMapScreenMarkers()) {
            Toilet toilet = (Toilet) marker.getObject();
            System.out.println(toilet.getToiletName() + "  " + toilet.getAddress() + "  " + toilet.getToiletBelongTo());
        }
    }
}
