/*
 * Draws a walking route between two points that the starting intent hands in, and sums up its
 * length and time. onCreate reads the start, end, name and flag extras, marks both ends on the map
 * and asks RouteSearch for a walking route. The answer comes later in onWalkRouteSearched, which
 * draws the path's line and fills tvRouteInfo, or shows the error code through ToastUtil. The
 * lifecycle callbacks pass each step on to the MapView.
 */
package elbevia.toilet.guide.route;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;

import elbevia.toilet.guide.R;

/**
 * 步行导航：从当前位置到所选公厕的步行路线
 */
public class RouteActivity extends AppCompatActivity implements RouteSearch.OnRouteSearchListener {
    private MapView mMapView;
    private AMap aMap;
    private TextView tvRouteInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        Intent intent = getIntent();
        // A missing coordinate extra reads as 0, so the point falls at latitude 0, longitude 0
        // instead of failing.
        LatLng start = new LatLng(intent.getDoubleExtra("latStart", 0), intent.getDoubleExtra("lngStart", 0));
        LatLng end = new LatLng(intent.getDoubleExtra("latEnd", 0), intent.getDoubleExtra("lngEnd", 0));
        ((TextView) findViewById(R.id.tvRouteName)).setText(
                intent.getStringExtra("name") + "（" + intent.getStringExtra("flag") + "）");
        tvRouteInfo = (TextView) findViewById(R.id.tvRouteInfo);

        mMapView = (MapView) findViewById(R.id.map);
        // The map view gets the saved state as the activity is created, before getMap and the
        // markers use it.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.addMarker(new MarkerOptions().position(start));
        aMap.addMarker(new MarkerOptions().position(end));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(start, 15f));

        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // The search answers asynchronously through onWalkRouteSearched, so tvRouteInfo stays
        // empty until that call arrives.
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(
                new LatLonPoint(start.latitude, start.longitude), new LatLonPoint(end.latitude, end.longitude))));
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // 1000 is the success code; any other code only shows a toast, and nothing is drawn or
        // written.
        if (errorCode != 1000) {
            ToastUtil.showError(this, errorCode);
            return;
        }
        // Only the first path of the result is drawn and measured.
        WalkPath path = result.getPaths().get(0);
        PolylineOptions polylineOptions = new PolylineOptions();
        for (LatLonPoint point : path.getPolyline()) {
            polylineOptions.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        aMap.addPolyline(polylineOptions);
        // The distance is cut to whole metres before it is formatted.
        int meters = (int) path.getDistance();
        // Under 1000 m the integer is shown, as in 295 giving "295米"; from 1000 m it becomes a
        // float in kilometres printed as Java formats it, so 1500 gives "1.5千米", 7234 gives
        // "7.234千米" and 2000 gives "2.0千米".
        String s = meters < 1000 ? meters + "米" : meters * 1.0f / 1000 + "千米";
        // The duration in seconds is rounded up to whole minutes: 246 s gives (246 + 59) / 60 = 5,
        // and 240 s gives 4.
        tvRouteInfo.setText("步行" + s + "，约" + (path.getDuration() + 59) / 60 + "分钟");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view stores its own state in the same bundle that the activity saves.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
