/*
 * Shows one work location on a map with a marker, title and address. Once the permission callback
 * runs and a device location arrives, it adds the straight-line distance plus driving and transit
 * route summaries. The target comes from the intent: a Parcelable LatLng, replaced by two separate
 * doubles when the latitude double is non-zero. The confirm view opens a chooser that sends the
 * destination to an external map app through a URI intent, with a message dialog when the app is
 * missing or cannot be resolved. start builds the intent this screen expects.
 */
package com.daltato.work.findworker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.base.util.DialogExtKt;
import com.base.util.IntentBuilder;
import com.base.util.ListUtils2;
import com.base.util.ResUtils;
import com.base.util.StatusBarUtils;
import com.base.util.helpers.NumberUtils;
import com.base.widget.BottomSheetAdapter;
import com.daltato.map.RouteHelper;
import com.daltato.router.core.UriRouter;
import com.daltato.router.router.usercenter.IRequestPermissionService;
import com.daltato.utils.LogUtils;
import com.daltato.utils.system.ScreenUtil;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.common.BaseMapActivity;
import com.daltato.work.findworker.viewmodel.LocationLiveData;
import com.daltato.work.utils.map.MarkerManager;

import java.util.ArrayList;

/**
 * Registered under this route path, so it can be opened through the router as well as through
 * start.
 */
@Route(path = "/work/ShowWorkAddressActivity")
public class ShowWorkAddressActivity extends BaseMapActivity {

    /**
     * Destination point, set from the intent in onCreate and read by route search, distance and
     * navigation.
     */
    private LatLng location;
    /**
     * Straight-line distance in metres from the device to the destination, set when a location fix
     * arrives. The route callbacks read it to decide whether a failure shows the no-plan text.
     */
    private float distance;

    @Override
    protected int getContentLayoutId() {
        return R.layout.work_activity_show_work_address;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvDis = findViewById(R.id.tvDis);
        TextView tvDis2 = findViewById(R.id.tvDis2);
        TextView tvDetails = findViewById(R.id.tvDetails);
        ImageView imgLocation = findViewById(R.id.imgLocation);
        LinearLayout llDetails = findViewById(R.id.llDetails);
        TextView tvDrive = findViewById(R.id.tvDrive);
        TextView tvBus = findViewById(R.id.tvBus);
        TextView tvOk = findViewById(R.id.tvOk);
        MapView mapView = findViewById(R.id.mapView);
        UiSettings uiSettings = mapView.getMap().getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoBottomMargin(-50);

        ImageView ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pushes the back button below the status bar. Example: a 24 px status bar plus 10 dp (30
        // px at density 3) gives a 54 px top margin.
        int h = StatusBarUtils.getStatusBarHeight();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivBack.getLayoutParams();
        ScreenUtil screenUtil = ScreenUtil.INSTANCE;
        layoutParams.setMargins(screenUtil.dpToPx(this, 10), screenUtil.dpToPx(this, 10) + h, 0, 0);

        setTitleText("项目地址");
        Intent intent = getIntent();
        if (intent != null) {
            String workName = intent.getStringExtra("KEY_DATA");
            String address = intent.getStringExtra("KEY_DATA_TWO");
            String cityCode = intent.getStringExtra("cityCode");
            // The Parcelable is read first, then a non-zero latitude double replaces it with both
            // doubles; a latitude of exactly 0 counts as absent. One of the two paths must supply
            // the location.
            if (intent.getParcelableExtra("KEY_DATA_THREE") != null)
                location = intent.getParcelableExtra("KEY_DATA_THREE");
            if (intent.getDoubleExtra("KEY_DATA_FORE", 0) != 0)
                location = new LatLng(intent.getDoubleExtra("KEY_DATA_FORE", 0), intent.getDoubleExtra("KEY_DATA_5", 0));

            mapHelper.addMarker(MarkerManager.MarkerBuilder.create().position(location).
                    iconRes(R.mipmap.work_ic_select_area_center_point));

            // Zoom level 18 centres the camera closely on the destination.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18));


            // With both an address and a name, the name is the title and the address goes in the
            // details row. With only an address, the address becomes the title and the details row
            // is hidden; with no address, the row is also hidden. The line after then sets the
            // name as title whenever it is present.
            if (TextHelper.INSTANCE.isNonEmpty(address)) {
                if (TextHelper.INSTANCE.isNonEmpty(workName)) {
                    tvTitle.setText(workName);
                    tvDetails.setText(address);
                } else {
                    tvTitle.setText(address);
                    llDetails.setVisibility(View.GONE);
                }
            } else {
                llDetails.setVisibility(View.GONE);
            }
            if (TextHelper.INSTANCE.isNonEmpty(workName)) tvTitle.setText(workName);
            RouteHelper routeHelper  = new RouteHelper(this);
            // Location tracking starts inside the permission callback, whatever the grant result.
            UriRouter.INSTANCE.getService(IRequestPermissionService.class).requestPermission(this, "", "",
                    Manifest.permission.ACCESS_FINE_LOCATION, (permission, isGranted) -> {

                        LocationLiveData locationLiveData = LocationLiveData.create();
                        // Observes until the first success; removeObservers at its end stops
                        // further updates, while failures leave the observer attached for a retry.
                        locationLiveData.observe(this, locationResponse -> {
                            if (locationResponse.isSuccess()) {

                                LatLonPoint userPoint = new LatLonPoint(locationResponse.data.getLatitude(), locationResponse.data.getLongitude());

                                LatLonPoint targetPoint = new LatLonPoint(location.latitude, location.longitude);

                                // The searches with mode values 1 and 2 fill the drive and bus
                                // views; only the second also passes the city code.
                                routeHelper.searchRoute(userPoint, targetPoint, 1, 0, new RouteHelper.RouteListener() {
                                    @Override
                                    public void showResult(String data, boolean success) {
                                        // A failure shows the no-plan text only when the stored
                                        // distance exceeds 1000 m; otherwise the returned text is
                                        // shown.
                                        if (!success && distance > 1000) {
                                            tvDrive.setText("无适合方案");
                                        } else {
                                            tvDrive.setText(data);
                                        }
                                    }
                                });

                                routeHelper.searchRoute(userPoint, targetPoint, 2, 0, cityCode, new RouteHelper.RouteListener() {

                                    @Override
                                    public void showResult(String data, boolean success) {
                                        if (!success && distance > 1000) {
                                            tvBus.setText("无适合方案");
                                        } else {
                                            tvBus.setText(data);
                                        }
                                    }
                                });

                                LatLng latLng = new LatLng(locationResponse.data.getLatitude(), locationResponse.data.getLongitude());
                                // Below 1000 m the value is formatted with two places and shown in
                                // metres; otherwise it is divided by 1000 and shown in km, so 2345
                                // m becomes 2.345 before formatting.
                                distance = AMapUtils.calculateLineDistance(location, latLng);
                                String dis = "";
                                if (distance >= 0 && distance < 1000) {
                                   dis = NumberUtils.formatNumber(distance, 2) + "m";
                                } else {
                                    dis = NumberUtils.formatNumber(distance / (float) 1000, 2) + "km";
                                }
                                // The distance goes into the details row when that row is visible,
                                // otherwise into tvDis2, which is then shown.
                                if (llDetails.getVisibility() == View.VISIBLE) {
                                    tvDis.setText(dis);
                                } else {
                                    tvDis2.setText(dis);
                                    tvDis2.setVisibility(View.VISIBLE);
                                }
                                // A second marker shows the user's position, and the locate button
                                // then recentres on it.
                                mapHelper.addMarker(MarkerManager.MarkerBuilder.create().position(latLng).
                                        iconRes(R.mipmap.work_ic_select_area_tag_location));
                                imgLocation.setOnClickListener(v -> moveCameraTo(latLng, v));
                                locationLiveData.removeObservers(this);
                            } else {
                                // On failure a dialog offers a retry: its cancel callback calls
                                // onActive to request a location again, and its confirm callback
                                // does nothing.
                                DialogExtKt.showCommonDialog(getSelf(), builder -> {
                                    builder.setMessage("定位失败，是否重试");
                                    builder.setConfirmCallback(() -> null);
                                    builder.setPositiveText("确定");
                                    builder.setCancelCallback(() -> {
                                        locationLiveData.onActive();
                                        return null;
                                    });
                                    return null;
                                });
                            }
                        });

                        return null;
                    });


            // Name and address are captured now; the destination coordinates are read from
            // location when a map app is picked.
            tvOk.setOnClickListener(v -> showMapChooser(workName, address, v));
        }
    }

    /**
     * Recentres without changing the zoom level.
     */
    private void moveCameraTo(LatLng location, View v) {
        map.moveCamera(CameraUpdateFactory.newLatLng(location));
    }

    /**
     * The list order fixes the index: 0 opens the first app, and any other index opens the second.
     */
    private void showMapChooser(String name, String address, View view) {
        ArrayList<String> arrayList = ListUtils2.toArrayList(new String[]{"高德地图", "百度地图"});
        BottomSheetAdapter.showBottomSheet(getSelf(), arrayList, value -> navigateTo(name, address, value));
    }

    private void navigateTo(String name, String address, int position) {
        // The label falls back to the address when the name is empty.
        String label = TextHelper.INSTANCE.isNonEmpty(name) ? name : address;
        if (position == 0) {
            openAmap(label, location.latitude, location.longitude);
        } else {
            openBaiduMap(label, address, location.latitude, location.longitude);
        }
    }


    /**
     * Builds a route-plan URI from the destination coordinates and the encoded name, passing the
     * fixed sid, did, dev and t values as they stand.
     */
    private void openAmap(String name, double lat, double lon) {
        String URI_AMAP_PRE = "amapuri://route/plan/?sid=BGVIS1&sname=&did=BGVIS2";
        Uri uri = Uri.parse(URI_AMAP_PRE + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(name) + "&dev=0&t=0");
        Intent intent = new Intent();
        intent.setData(uri);
        // Launches only when the package is installed and the intent resolves; an unresolved
        // intent or an exception from startActivity shows a message dialog instead.
        if (ResUtils.isPackageInstalled("com.autonavi.minimap")) {
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    showMessageDialog("跳转高德失败");
                }
            } else {
                showMessageDialog("跳转高德失败");
            }
        } else {
            showMessageDialog("请先安装高德地图客户端");
        }
    }

    /**
     * Builds a navigation URI with the encoded label and content, a fixed coordinate type, the
     * destination as lat,lon and driving mode.
     */
    private void openBaiduMap(String destination, String content, double lat, double lon) {
        String URI_APP_BAIDUMAP_NAVIGATOR = "baidumap://map/navi";
        StringBuilder baiduIntentString = new StringBuilder(URI_APP_BAIDUMAP_NAVIGATOR);
        // 目的地
        baiduIntentString.append("?destination=" + Uri.encode(destination));
        baiduIntentString.append("&content=" + Uri.encode(content));
        baiduIntentString.append("&coord_type=bd09ll");
        baiduIntentString.append("&location=" + lat + "," + lon);
        baiduIntentString.append("&mode=" + "driving");
        Intent intent = new Intent();
        intent.setData(Uri.parse(baiduIntentString.toString()));
        LogUtils.logObject("dttt" + baiduIntentString.toString());
        // Uses the same install, resolve and launch checks as openAmap, with its own messages.
        if (ResUtils.isPackageInstalled("com.baidu.BaiduMap")) {
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    showMessageDialog("跳转百度失败");
                }
            } else {
                showMessageDialog("跳转百度失败");
            }
        } else {
            showMessageDialog("请先安装百度地图客户端");
        }

    }

    /**
     * Passes the LatLng only as a Parcelable and sets neither latitude nor longitude double, so
     * onCreate takes the location from the Parcelable path.
     */
    public static void start(Activity activity, String name, String address, LatLng latLng, String cityCode) {
        IntentBuilder.of(activity, ShowWorkAddressActivity.class).
                putString("KEY_DATA", name).
                putString("KEY_DATA_TWO", address).
                putParcelable("KEY_DATA_THREE", latLng).
                putString("cityCode", cityCode).start();
    }
}
