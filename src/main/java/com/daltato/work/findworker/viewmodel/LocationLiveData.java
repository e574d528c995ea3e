/*
 * Wraps an AMap client in a LiveData that delivers one high-accuracy location fix. The last good
 * fix is kept in a static field shared by every instance in the process. While that cache is set,
 * new instances and reactivations just replay it and do not start the client. Without a cache, the
 * client is created lazily, started when the first observer becomes active, and destroyed when the
 * last one leaves. A failed fix is published with errorCode -1 and is not cached, so the next
 * activation tries again.
 */
package com.daltato.work.findworker.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.base.http.ApiResponse2;
import com.base.util.ResUtils;

public class LocationLiveData extends MutableLiveData<ApiResponse2<AMapLocation>> {

  private AMapLocationClient locationClient;

  private static ApiResponse2<AMapLocation> cachedLocation;

  /**
   * Instances come only from create(). With a cache present no client is built; onActive builds
   * one if it is ever needed.
   */
  private LocationLiveData() {
    if (cachedLocation == null) {
      createClient();
    } else {
      this.setValue(cachedLocation);
    }
  }

  private void createClient() {
    locationClient = new AMapLocationClient(ResUtils.getContext());
    AMapLocationClientOption option = new AMapLocationClientOption();
    locationClient.setLocationListener(data -> onLocation(data));
    option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
    option.setOnceLocation(true);//设置为单次定位
    option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
    option.setOnceLocationLatest(true);
    option.setHttpTimeOut(3000);//超时时间
    locationClient.setLocationOption(option);
  }

  public static LocationLiveData create() {
    return new LocationLiveData();
  }

  /**
   * A null callback value is ignored, so observers get nothing for that attempt.
   */
  private void onLocation(AMapLocation aMapLocation) {
    if (aMapLocation != null) {
      ApiResponse2<AMapLocation> location = new ApiResponse2<>();
      if (aMapLocation.getErrorCode() == 0) {
        location.data = aMapLocation;
        location.errorCode = 0;
        setValue(location);
        // Only a successful fix (error code 0) is cached, so all later instances skip locating
        // entirely.
        cachedLocation = location;
      } else {
        //定位失败
        location.errorCode = -1;
        setValue(location);
      }
    }
  }

  @Override
  public void onActive() {
    if (cachedLocation == null) {
      if (locationClient == null) {
        createClient();
      }
      // Stopping first makes a request that is already running restart rather than overlap.
      locationClient.stopLocation();
      locationClient.startLocation();
    } else {
      this.setValue(cachedLocation);
    }
  }

  @Override
  protected void onInactive() {
    super.onInactive();

    if (locationClient != null) {
      locationClient.stopLocation();
      // The client is destroyed and cleared, so the next onActive without a cache builds a new
      // one.
      locationClient.onDestroy();
      locationClient = null;
    }
  }
}
