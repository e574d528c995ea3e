/*
 * Delivers a single device location fix from AMapLocationClient to LiveData observers, wrapped in
 * ApiResponse2. A successful fix goes into a static cache shared by all instances, and once it
 * exists, new instances and reactivations publish it again instead of locating. Until then, each
 * activation restarts a single high-accuracy request and each deactivation stops it.
 */
package com.base.util.map;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.base.http.ApiResponse2;
import com.base.util.ResUtils;

public class LocationLiveData extends MutableLiveData<ApiResponse2<AMapLocation>> {

    private AMapLocationClient locationClient;

    private static ApiResponse2<AMapLocation> cachedLocation;

    private LocationLiveData() {
        // With a cached fix, no client is created and the cache is emitted at once; nothing here
        // clears the cache, so onActive stays on its cached branch and never uses the null client.
        // setValue requires the main thread, so create() must be called there.
        if (cachedLocation == null) {
            locationClient = new AMapLocationClient(ResUtils.getContext());
            AMapLocationClientOption locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this::handleLocation);

            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(true);
            locationOption.setOnceLocationLatest(true);
            locationOption.setHttpTimeOut(20000);
            locationClient.setLocationOption(locationOption);
        } else {
            setValue(cachedLocation);
        }
    }

    public static LocationLiveData create() {
        return new LocationLiveData();
    }

    private void handleLocation(AMapLocation data) {
        if (data != null) {
            ApiResponse2<AMapLocation> result = new ApiResponse2<>();
            if (data.getErrorCode() == 0) {
                result.data = data;
                result.errorCode = 0;
                setValue(result);
                cachedLocation = result;
            } else {
                // A failure carries errorCode -1 and no data and is not cached, so the next
                // activation tries again.
                result.errorCode = -1;
                setValue(result);
            }
        }
    }

    @Override
    public void onActive() {
        if (cachedLocation == null) {
            locationClient.stopLocation();
            locationClient.startLocation();
        } else {
            setValue(cachedLocation);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }
}
