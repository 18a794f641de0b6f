/*
 * Robolectric tests of the walking route screen. One test reaches it from a picked toilet on the
 * map and checks its heading and route summary; the other starts it directly with points far apart
 * and checks the error toast.
 */
package elbevia.toilet.guide.route;

import static elbevia.toilet.guide.AppHarness.follow;
import static elbevia.toilet.guide.AppHarness.mapWithToilets;
import static elbevia.toilet.guide.AppHarness.marker;
import static elbevia.toilet.guide.AppHarness.text;
import static elbevia.toilet.guide.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elbevia.toilet.guide.MainActivity;
import elbevia.toilet.guide.R;

@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {
    @Test
    public void navigationWalksFromHereToThePickedToilet() throws Exception {
        Activity main = mapWithToilets(28.6830, 115.8580);
        ((MainActivity) main).onMarkerClick(marker(main, "1"));
        main.findViewById(R.id.btn_navigation).performClick();
        Activity route = follow(main, RouteActivity.class);
        // The heading joins the toilet's name with its flag in full-width brackets.
        assertEquals("八一广场公厕（DH-001）", text(route, R.id.tvRouteName));
        TextView info = (TextView) route.findViewById(R.id.tvRouteInfo);
        // The route answer is posted to the main looper, so the summary stays empty until waitFor
        // idles it.
        waitFor(() -> info.length() > 0);
        // A straight walk of 290 to 299 m at 1.2 m/s takes 241 to 249 s, which rounds up to 5
        // minutes.
        assertTrue(info.getText().toString(), info.getText().toString().matches("步行29\\d米，约5分钟"));
    }

    @Test
    public void tooFarADestinationToastsTheReadableError() throws Exception {
        // These points lie well over 100 km apart, so the route search answers with code 3003
        // instead of a route.
        Intent intent = new Intent().putExtra("latStart", 28.6830).putExtra("lngStart", 115.8580)
                .putExtra("latEnd", 39.9042).putExtra("lngEnd", 116.4074).putExtra("name", "北京").putExtra("flag", "BJ");
        // The screen is built directly from a hand-made intent, with no map before it.
        Robolectric.buildActivity(RouteActivity.class, intent).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // ToastUtil turns code 3003 into this readable message.
        assertEquals("起点终点距离过长", ShadowToast.getTextOfLatestToast());
    }
}
