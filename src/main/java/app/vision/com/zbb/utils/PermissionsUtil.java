package app.vision.com.zbb.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions the app needs (location, storage, phone, camera). When all are granted the
 * callback hears so at once; otherwise the missing ones are requested with request code 1, whose
 * answer comes to the activity's onRequestPermissionsResult.
 */
public class PermissionsUtil {
    public static final int REQUEST_CODE = 1;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA};

    public interface PermissionCallbacks {
        void onPermissionsGranted();

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static void checkAndRequestPermissions(Activity activity, PermissionCallbacks callbacks) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callbacks.onPermissionsGranted();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            callbacks.onPermissionsDenied(REQUEST_CODE, missing);
        }
    }
}
