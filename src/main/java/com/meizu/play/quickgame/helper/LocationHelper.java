/*
 * Caches the device's last known coordinates and reverse-geocoded area names in static fields.
 * requestLastKnownLocation checks location permission, picks the most accurate last-known fix
 * across all providers, and passes it to describeLocation. describeLocation stores the coordinates
 * and resolves addresses with Geocoder. Everything runs synchronously on the caller's thread, and
 * Geocoder lookups block, so callers should avoid the main thread.
 */
package com.meizu.play.quickgame.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.meizu.play.quickgame.utils.Utils;

import java.io.IOException;
import java.util.List;

public class LocationHelper {
    /**
     * Boxed so that null means unknown. Both stay null until a fix is stored and are reset to null
     * when permission is denied.
     */
    private static Double longitude;
    private static Double latitude;
    /**
     * Filled only from the first geocoded address and left unchanged when geocoding yields
     * nothing.
     */
    private static String adminArea = "";
    private static String subAdminArea = "";

    public static Double getLatitude() {
        return latitude;
    }

    public static Double getLongitude() {
        return longitude;
    }

    private static String describeLocation(Context context, Location location) {
        Geocoder geocoder = new Geocoder(context);
        StringBuilder stringBuilder = new StringBuilder();
        // With a null location the lookup still runs at 0.0, 0.0, while the stored coordinates
        // keep their previous values.
        double latitude = 0.00;
        double longitude = 0.00;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            LocationHelper.latitude = latitude;
            LocationHelper.longitude = longitude;
        } else {
            Utils.log("LocationHelper", "无法获取地理信息");
        }
        List<Address> addresses = null;
        try {
            // At most one address is requested. An IOException leaves addresses null, so an empty
            // string is returned.
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addresses != null && addresses.size()>0) {
            for (int i = 0; i < addresses.size(); i++) {
                Address address = addresses.get(i);
                Utils.log("LocationHelper", "updateWithNewLocation add  =" + address);
                try {
                    // StringBuilder writes "null" for a missing part, so a result can read like
                    // "A-null-C-D".
                    stringBuilder.append(address.getAdminArea()).append("-").append(address.getSubAdminArea()).
                            append("-").append(address.getLocality()).append("-").append(address.getFeatureName());
                    if (i == 0) {
                        adminArea = address.getAdminArea();
                        subAdminArea = address.getSubAdminArea();
                    }
                }catch (Exception e){
                    Utils.log("LocationHelper", "无法获取地理信息 e ="+e);
                }
            }
        }
        return stringBuilder.toString();
    }

    public static void requestLastKnownLocation(Context context){
        Utils.log("LocationHelper", "getLastKnownLocation");
        Location bestLocation = null;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        PackageManager pkManager = context.getPackageManager();
        // Returns early only when both fine and coarse permission are denied; either one granted
        // lets the lookup continue.
        if ((pkManager.checkPermission( "android.permission.ACCESS_FINE_LOCATION", context.getPackageName())
                != android.content.pm.PackageManager.PERMISSION_GRANTED) &&
                (pkManager.checkPermission( "android.permission.ACCESS_COARSE_LOCATION", context.getPackageName())
                        != android.content.pm.PackageManager.PERMISSION_GRANTED)  ) {
            Utils.log("LocationHelper", "getLastKnownLocation permission is not allow");
            longitude = latitude = null;
            return;
        }
        List<String> locationProviders = locationManager.getAllProviders();
        for (String locProvider : locationProviders) {
            Utils.log("LocationHelper", "getLastKnownLocation is not provider =" + locProvider);
            //根据不同provider获取到location
            Location location = locationManager.getLastKnownLocation(locProvider);
            //选取精度最高的location
            if (bestLocation == null || (location != null  && location.getAccuracy() < bestLocation.getAccuracy()) ) {
                bestLocation = location;
            }
        }
        describeLocation(context, bestLocation);
    }
}
