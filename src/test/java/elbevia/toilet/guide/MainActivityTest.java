/*
 * Robolectric tests of the map screen, the activity the launcher opens. Most tests start from
 * mapWithToilets at a fix near LAT, LNG, pick a marker by calling onMarkerClick and then check the
 * detail panel, the marker icons, or the intent and page that a button opens. Two tests look at
 * the fix itself: a failed first toilet request must be sent again on a later fix, and a fix far
 * away must route from Content's city centre instead.
 */
package elbevia.toilet.guide;

import static elbevia.toilet.guide.AppHarness.fix;
import static elbevia.toilet.guide.AppHarness.follow;
import static elbevia.toilet.guide.AppHarness.launch;
import static elbevia.toilet.guide.AppHarness.map;
import static elbevia.toilet.guide.AppHarness.mapWithToilets;
import static elbevia.toilet.guide.AppHarness.marker;
import static elbevia.toilet.guide.AppHarness.text;
import static elbevia.toilet.guide.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.amap.api.maps.model.Marker;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import elbevia.toilet.guide.route.RouteActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final double LAT = 28.6830, LNG = 115.8580;

    private static int icon(Marker marker) {
        // Gives the drawable resource from which the marker's bitmap was decoded, as Robolectric's
        // bitmap shadow records it.
        return shadowOf(marker.getOptions().getIcon().getBitmap()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensTheMapWithLoginEntry() throws Exception {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        // Before a login the add-toilet entry is hidden, and before any pick the detail panel is
        // hidden too.
        assertEquals(View.GONE, main.findViewById(R.id.tvAddToilet).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.detail_panel).getVisibility());
        main.findViewById(R.id.imgRightGuide).performClick();
        follow(main, LoginActivity.class);
    }

    @Test
    public void firstFixMarksEachToiletWithItsKindsIcon() throws Exception {
        Activity main = mapWithToilets(LAT, LNG);
        // Toilets 1 and 2 are of different kinds, so each gets its own kind's icon.
        assertEquals(R.drawable.icon_huanwei, icon(marker(main, "1")));
        assertEquals(R.drawable.icon_shehui, icon(marker(main, "2")));
    }

    @Test
    public void pickingMarkersMovesTheFocusAndFillsThePanel() throws Exception {
        // Picks are made by calling onMarkerClick directly, because the map in these tests never
        // delivers marker taps.
        Activity main = mapWithToilets(LAT, LNG);
        ((MainActivity) main).onMarkerClick(marker(main, "1"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.detail_panel).getVisibility());
        assertEquals("八一广场公厕", text(main, R.id.title));
        // The sub-title is the address, spaces and the distance from the fix; toilet 1 lies 290 to
        // 299 m away, so the last digit may vary.
        assertTrue(text(main, R.id.sub_title).matches("东湖区八一广场东侧 +离我29\\d米"));
        assertEquals(R.drawable.icon_huanwei_focused, icon(marker(main, "1")));

        ((MainActivity) main).onMarkerClick(marker(main, "3"));
        // Toilet 3 is over 1000 m away, so its distance is shown in 千米 with decimals.
        assertTrue(text(main, R.id.sub_title).matches("青山湖区青山湖公园南门 +离我7\\.\\d+千米"));
        // Picking another marker gives the earlier one back its plain icon, and the count must
        // stay at four, so focusing swaps icons without adding markers.
        assertEquals(R.drawable.icon_huanwei, icon(marker(main, "1")));
        assertEquals(R.drawable.icon_huanwei_focused, icon(marker(main, "3")));
        assertEquals(4, map(main).getMapScreenMarkers().size());
    }

    @Test
    public void detailShowsThePickedToilet() throws Exception {
        Activity main = mapWithToilets(LAT, LNG);
        ((MainActivity) main).onMarkerClick(marker(main, "2"));
        main.findViewById(R.id.btn_detail).performClick();
        Activity detail = follow(main, DetailActivity.class);
        assertEquals("胜利路步行街公厕", text(detail, R.id.name));
        assertEquals("东湖区胜利路中段", text(detail, R.id.address));
        assertEquals("无母婴室", text(detail, R.id.baby));
        assertEquals("8:00-22:00", text(detail, R.id.time));
        assertEquals("无无障碍设施", text(detail, R.id.facility));
        assertEquals("3", text(detail, R.id.maleToiletNum));
        assertEquals("4", text(detail, R.id.femaleToiletNum));
        // The picture arrives after the screen opens, so the test polls until the ImageView has a
        // drawable.
        waitFor(() -> ((ImageView) detail.findViewById(R.id.picture)).getDrawable() != null);
        detail.findViewById(R.id.back).performClick();
        // The back button must finish the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rateOpensTheToiletsQuestionnaire() throws Exception {
        Activity main = mapWithToilets(LAT, LNG);
        ((MainActivity) main).onMarkerClick(marker(main, "4"));
        main.findViewById(R.id.btn_rate).performClick();
        Activity web = follow(main, WebViewActivity.class);
        assertEquals("请您评价", text(web, R.id.title));
        // The questionnaire URL is Content.questionnaireList followed by the toilet's ID.
        assertEquals(Content.questionnaireList + "4", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void failedFirstRequestIsSentAgainOnTheNextFix() throws Exception {
        Activity main = launch();
        // The app's shared request queue is swapped for one whose network throws NoConnectionError
        // on every request; the old queue is restored once the failure toast shows.
        RequestQueue queue = MyApplication.sQueue;
        MyApplication.sQueue = new RequestQueue(new NoCache(), request -> {
            throw new NoConnectionError();
        });
        // A new RequestQueue sends nothing until it is started.
        MyApplication.sQueue.start();
        fix(main, LAT, LNG);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        MyApplication.sQueue.stop();
        // The queue is put back before the next fix so that the request sent again can reach the
        // server.
        MyApplication.sQueue = queue;
        // the map hands on a fix every 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // This second fix must send the toilet request again, because the first one failed.
        fix(main, LAT, LNG);
        waitFor(() -> map(main).getMapScreenMarkers().size() == 4);
    }

    @Test
    public void fixOutsideNanchangFallsBackToTheCentre() throws Exception {
        // A fix in Beijing, far from the city centre; the four toilets must still load.
        Activity main = mapWithToilets(39.9042, 116.4074);
        ((MainActivity) main).onMarkerClick(marker(main, "1"));
        main.findViewById(R.id.btn_navigation).performClick();
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        // A delta of 0 demands the exact centre coordinates.
        assertEquals(Content.CITY_CENTER_LAT, route.getDoubleExtra("latStart", 0), 0);
        assertEquals(Content.CITY_CENTER_LNG, route.getDoubleExtra("lngStart", 0), 0);
    }
}
