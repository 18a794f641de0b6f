/*
 * Drives the map screen. It centers on a fixed point, waits for the first location fix, clamps
 * that fix to a bounding box and then requests nearby toilets, which it draws as markers. Tapping
 * a marker redraws it in a focused style and fills a detail panel. The panel's buttons open the
 * details, rating or route screens for that toilet. currentLocation, the focused marker and the
 * hasInitRequest flag are state shared between the location callback, the request callbacks and
 * the marker click handler.
 */
package elbevia.toilet.guide;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elbevia.toilet.guide.model.Toilet;
import elbevia.toilet.guide.route.RouteActivity;
import elbevia.toilet.guide.route.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements AMap.OnMyLocationChangeListener,
        AMap.OnMarkerClickListener {
    private static final String TAG = "NC-MainActivity";
    private MapView mMapView;
    private AMap aMap;
    /**
     * Holds the first location fix, or the fallback center. It is the request origin, the distance
     * origin and the route start, and later fixes do not update it.
     */
    private Location currentLocation;
    private View mDetailView;
    private TextView title, subTitle;
    private View btnDetail, btnRate, btnNavigation;
    private List<Toilet> toiletList;
    /**
     * The one marker currently drawn with a focused icon, so it can be swapped back when another
     * marker is tapped.
     */
    private Marker mFocusedMarker;
    /**
     * Makes only the first fix trigger the toilet request. The error listener clears it so the
     * next fix retries.
     */
    private boolean hasInitRequest = false;
    private TextView tvAddToilet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.imgRightGuide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }
        });

        // Visible only for a logged-in user; onResume sets its visibility.
        tvAddToilet = (TextView) findViewById(R.id.tvAddToilet);
        tvAddToilet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("title", "添加公厕");
                intent.putExtra("contentUrl", Content.insertToilet);
                startActivity(intent);
            }
        });

        // initMap needs the saved state so MapView.onCreate can restore the map before getMap is
        // used.
        initMap(savedInstanceState);

        mDetailView = findViewById(R.id.detail_panel);
        title = (TextView) findViewById(R.id.title);
        subTitle = (TextView) findViewById(R.id.sub_title);
        btnDetail = findViewById(R.id.btn_detail);
        btnRate = findViewById(R.id.btn_rate);
        btnNavigation = findViewById(R.id.btn_navigation);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from a successful login shows the add-toilet
        // entry without recreating the activity.
        tvAddToilet.setVisibility(TextUtils.isEmpty(Content.SessionID) ? View.GONE : View.VISIBLE);
        // MapView needs each activity lifecycle call forwarded to it, as here and in onPause,
        // onDestroy and onSaveInstanceState.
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

    private void initMap(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.map);
        // MapView.onCreate must run before getMap returns a usable map.
        mMapView.onCreate(savedInstanceState);


        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Starts at the city center at zoom 15 until a location fix arrives.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(
                Content.CITY_CENTER_LAT, Content.CITY_CENTER_LNG), 15f);
        aMap.animateCamera(cameraUpdate);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Shows the location dot without recentering on each update. Fixes repeat every 5000 ms.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        myLocationStyle.interval(5000);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setCompassEnabled(true);
        aMap.setMyLocationEnabled(true);
        // Registering this listener after enabling location makes onMyLocationChange receive each
        // fix.
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt(MyLocationStyle.ERROR_CODE);
                String errorInfo = bundle.getString(MyLocationStyle.ERROR_INFO);
                // 定位类型，可能为GPS WIFI等
                int locationType = bundle.getInt(MyLocationStyle.LOCATION_TYPE);

                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: "
                        + errorInfo + " locationType: " + locationType);
            } else {
                Log.e("amap", "定位信息， bundle is null ");

            }
            // Only the first fix is handled. currentLocation is the same object as location, so
            // the clamp below changes the fix itself.
            if (!hasInitRequest) {
                currentLocation = location;
                // A fix outside this latitude and longitude box is replaced by the city center.
                // For example, latitude 39.9 is above 28.939543, so both coordinates become the
                // center values.
                if (location.getLatitude() < 28.127588 || location.getLatitude() > 28.939543
                        || location.getLongitude() < 115.619258 || location.getLongitude() > 116.418867) {
                    currentLocation.setLatitude(Content.CITY_CENTER_LAT);
                    currentLocation.setLongitude(Content.CITY_CENTER_LNG);
                }
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(
                        currentLocation.getLatitude(), currentLocation.getLongitude()), 15f);
                aMap.animateCamera(cameraUpdate);
                startToiletRequest();
                // The flag is set after the request is queued; the error callback runs later and
                // can still clear it.
                hasInitRequest = true;
            }

        } else {
            Log.e("amap", "定位失败");
        }
    }

    private void startToiletRequest() {
        StringRequest request = new StringRequest(StringRequest.Method.POST, Content.getRangeToilet,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseStr) {
                        Log.i(TAG, responseStr);
                        try {
                            JSONObject response = new JSONObject(responseStr);
                            int result = response.optInt("Result");
                            if (result == 1) {
                                // The TableJson array is serialized back to text so Gson can map
                                // it into a list of Toilet objects through the TypeToken.
                                String dataArrStr = response.optJSONArray("TableJson").toString();
                                Type type = new TypeToken<ArrayList<Toilet>>() {
                                }.getType();
                                Gson gson = new Gson();
                                toiletList = gson.fromJson(dataArrStr, type);
                                showMarkers();
                            } else {
                                ToastUtil.show(MainActivity.this, response.optString("ErrorInfo"));
                            }
                        } catch (JSONException e) {
                            Toast.makeText(MainActivity.this, "接口返回Json格式错误", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clearing the flag lets the next location fix send the request again.
                hasInitRequest = false;
                ToastUtil.show(MainActivity.this, "网络错误" + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                JSONObject obj = new JSONObject();
                try {
                    // The search is centered on currentLocation, which by now holds the fix or the
                    // fallback center.
                    obj.put("LAT", currentLocation.getLatitude());
                    obj.put("LNG", currentLocation.getLongitude());
                    obj.put("Distance", 2000000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Map<String, String> map = new HashMap<>();
                map.put("JsonPara", obj.toString());
                return map;
            }
        };
        MyApplication.sQueue.add(request);
    }

    private void showMarkers() {
        // Adds every toilet as an unfocused marker.
        for (int i = 0; i < toiletList.size(); i++) {
            showMarker(toiletList.get(i), false);
        }
    }

    private Marker showMarker(Toilet toilet, boolean focused) {
        // Coordinates arrive as strings; a non-numeric value makes parseDouble throw
        // NumberFormatException.
        LatLng latLng = new LatLng(Double.parseDouble(toilet.getLatitude()),
                Double.parseDouble(toilet.getLongitude()));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);
        // A belongs-to value containing the literal checked here picks the shehui icons; any other
        // value picks huanwei. The focused flag then chooses the highlighted variant.
        markerOption.icon(BitmapDescriptorFactory.
                fromBitmap(BitmapFactory.decodeResource(getResources(),
                        toilet.getToiletBelongTo().contains("社会") ?
                                (focused ? R.drawable.icon_shehui_focused : R.drawable.icon_shehui) :
                                (focused ? R.drawable.icon_huanwei_focused : R.drawable.icon_huanwei))));
        Marker marker = aMap.addMarker(markerOption);
        // Attaching the toilet lets the click handler get it back from the marker.
        marker.setObject(toilet);
        return marker;
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // A different previously focused marker is replaced by an unfocused copy. Tapping the
        // focused marker again skips this step.
        if (mFocusedMarker != null && !mFocusedMarker.equals(marker)) {
            Toilet focusedToilet = (Toilet) mFocusedMarker.getObject();
            mFocusedMarker.destroy();
            if (focusedToilet != null) {
                showMarker(focusedToilet, false);
            }
        }

        final Toilet toilet = (Toilet) marker.getObject();
        // The icon is changed by destroying the tapped marker and drawing a focused copy that
        // becomes the new mFocusedMarker.
        marker.destroy();


        mFocusedMarker = showMarker(toilet, true);
        mDetailView.setVisibility(View.VISIBLE);
        title.setText(toilet.getToiletName());
        LatLng currentPos = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        LatLng newPos = new LatLng(Double.parseDouble(toilet.getLatitude()),
                Double.parseDouble(toilet.getLongitude()));
        int meters = (int) AMapUtils.calculateLineDistance(currentPos, newPos);
        // Under 1000 m the distance shows in meters, for example 850 gives "850米". Otherwise it is
        // divided as a float, so 2350 gives "2.35千米".
        String s = meters < 1000 ? meters + "米" : meters * 1.0f / 1000 + "千米";
        subTitle.setText(toilet.getAddress() + "     离我" + s);
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static handoff that DetailActivity reads in onCreate.
                DetailActivity.sToilet = toilet;
                Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                startActivity(intent);
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("title", "请您评价");
                // The toilet's ID is appended to the questionnaire URL, which ends in the ToiletID
                // query key.
                intent.putExtra("contentUrl", Content.questionnaireList + toilet.getID());
                startActivity(intent);
            }
        });
        btnNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, RouteActivity.class);
                // The route starts at currentLocation, so it uses the clamped first fix and not
                // the latest position.
                intent.putExtra("latStart", currentLocation.getLatitude());
                intent.putExtra("lngStart", currentLocation.getLongitude());
                intent.putExtra("latEnd", Double.parseDouble(toilet.getLatitude()));
                intent.putExtra("lngEnd", Double.parseDouble(toilet.getLongitude()));
                intent.putExtra("name", toilet.getToiletName());
                intent.putExtra("flag", toilet.getToiletNo());
                startActivity(intent);
            }
        });
        // Returning false leaves the map's default marker-click handling in place.
        return false;
    }
}
