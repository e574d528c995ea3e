/*
 * Reports whether the device has a connected active network, read through the system
 * ConnectivityManager; callers need the ACCESS_NETWORK_STATE permission.
 */
package com.base.util.net;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

import com.base.util.ResUtils;

public final class NetworkUtils  {

    @RequiresPermission(ACCESS_NETWORK_STATE)
    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) ResUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;
        return cm.getActiveNetworkInfo();
    }

    @RequiresPermission(ACCESS_NETWORK_STATE)
    public static boolean isNetworkConnected() {
        NetworkInfo ni = getActiveNetworkInfo();
        // No active network (null) counts as disconnected, and so does a network that exists but
        // is not connected.
        return ni != null && ni.isConnected();
    }

}
