/*
 * Resolves the user's province name from the device's last known location. getUserLocation picks a
 * provider, getAdminArea reverse-geocodes that fix with Geocoder, and getProvince tidies the name
 * for display. When there is no fix, the value saved in MmkvStore under "province" is used
 * instead. No new location request is made, so the result depends on a fix that is already cached.
 */
package com.minevo.mobile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.qualerix.library_utils.log.LogUtil;

import java.io.IOException;
import java.util.List;

import util.CollectionUtils;

import app.storage.MmkvStore;
import app.storage.StringUtils;

public class LocationUtils {

    private static final String TAG = "LocationUtils";

    /**
     * Removes every "省" from the name. When StringUtils.isNotEmpty rejects the name, including
     * after a failed lookup, the fixed text "不限" is returned instead.
     */
    public static String getProvince(Context context) {
        String name = getAdminArea(context);
        if (StringUtils.isNotEmpty(name)) {
            if (name.contains("省")) {
                name = name.replace("省", "");
            }
        } else {
            name = "不限";
        }
        return name;
    }

    /**
     * 获取用户的省市地区
     */
    public static String getAdminArea(Context context) {
        Context appContext = context.getApplicationContext();
        Geocoder geocoder = new Geocoder(appContext);
        String result = "";
        List<Address> addressList;
        LogUtil.d(TAG, "getAdminArea --> present --> " + Geocoder.isPresent());
        Location location = getUserLocation(appContext);
        if (location != null) {
            LogUtil.d(TAG, "getAdminArea --> location --> " + location.getLatitude() + " --- " + location.getLongitude());
            try {
                // Asks for at most one address. An IOException, for example when the lookup
                // service can't be reached, leaves the result as the empty string.
                addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (CollectionUtils.isNotEmpty(addressList)) {
                    // An address can lack an admin area, in which case null is returned to the
                    // caller.
                    result = addressList.get(0).getAdminArea();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // This fallback applies only when there is no cached location, not when geocoding
            // fails.
            result = (String) MmkvStore.getValue("province", "");
        }
        return result;
    }


    /**
     * 获取用户最后已知的位置，按网络、gps、passive的顺序选用可用的定位方式
     */
    @SuppressLint("MissingPermission")
    public static Location getUserLocation(Context context) {
        // The preference order only checks whether a provider exists in getAllProviders, not
        // whether it is enabled. getLastKnownLocation returns null when that provider has no
        // cached fix. The suppressed lint check means the caller must already hold location
        // permission.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providerList = locationManager.getAllProviders();
        String provider = "";
        if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providerList.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providerList.contains(LocationManager.PASSIVE_PROVIDER)) {
            provider = LocationManager.PASSIVE_PROVIDER;
        }
        return locationManager.getLastKnownLocation(provider);
    }
}
