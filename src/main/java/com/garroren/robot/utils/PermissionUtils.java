/*
 * Runtime-permission helpers plus phone dialing. The request methods check each permission with
 * ContextCompat and ask the activity or fragment for the denied ones, always with
 * Constants.MY_PERMISSIONS_REQUEST_CODE, so result handlers must match that code. Each returns
 * true only when a request was sent. dialPhoneNumber asks for CALL_PHONE first and dials at once
 * only when no request was needed. Otherwise dialSellerPhone, given the permissions from the
 * result, opens the dialer with the number stored in PreferenceHelper.
 */
package com.garroren.robot.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.garroren.robot.MyApplicationLike;
import com.garroren.robot.bean.Constants;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    private static PermissionUtils instance;
    /**
     * Created lazily on the first call and shared afterwards; the class keeps no other state.
     */
    public static PermissionUtils getInstance() {
        if (null == instance) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    /**
     * Request all missing permissions
     *
     * @return true if a request was made
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean requestMissingPermissions(Activity activity, String... existedPermissions) {
        // Collects every denied permission and asks for all of them in one request. An empty or
        // fully granted list returns false without any request.
        List<String> permissions = new ArrayList<>();
        for (String permission : existedPermissions) {
            if (ContextCompat.checkSelfPermission(
                    activity, permission) == PackageManager.PERMISSION_DENIED) {
                permissions.add(permission);
            }
        }
        if (permissions.size() > 0) {
            // Activity.requestPermissions exists from API 23, so callers must be on that level or
            // higher.
            activity.requestPermissions(permissions.toArray(new String[permissions.size()])
                    , Constants.MY_PERMISSIONS_REQUEST_CODE);
            return true;
        }
        return false;
    }

    /**
     * Request first missing permission
     *
     * @return true if a request was made
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean requestFirstMissingPermission(Activity activity, String... existedPermissions) {
        // Stops at the first denied permission and asks for it alone. Once that one is granted, a
        // further call moves on to the next.
        for (String permission : existedPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager
                    .PERMISSION_DENIED) {
                activity.requestPermissions(new String[]{permission}, Constants.MY_PERMISSIONS_REQUEST_CODE);
                return true;
            }
        }
        return false;
    }

    /**
     * Request first missing permission from a fragment.
     *
     * @return true if a request was made
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean requestMissingPermissionsFromFragment(Fragment fragment, String...
            existedPermissions) {
        // Same one-at-a-time rule as requestFirstMissingPermission, but the fragment receives the
        // result callback.
        for (String permission : existedPermissions) {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) ==
                    PackageManager.PERMISSION_DENIED) {
                fragment.requestPermissions(new String[]{permission}, Constants.MY_PERMISSIONS_REQUEST_CODE);
                return true;
            }
        }
        return false;
    }

    /**
     * Check missing permissions
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean hasMissingPermissions(Context context, String... permissions) {
        // Returns true as soon as one permission is denied; an empty list gives false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the permission is denied.
     */
    public static boolean hasPermission(String permission) {
        // Uses the application instance held by MyApplicationLike, so no caller context is needed.
        return ActivityCompat.checkSelfPermission(MyApplicationLike.instance, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Dial the stored seller phone number when CALL_PHONE is in the list
     */
    public void dialSellerPhone(Context context, String[] permissions) {
        // Dials once for each CALL_PHONE entry, the number saved before the permission was asked for.
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.CALL_PHONE:
                    startDialActivity(context, PreferenceHelper.getInstance()
                            .getString("SELLER_INFO_PHONE_NO"));
                    break;
            }
        }
    }

    public void dialPhoneNumber(Fragment fragment, String PhoneNumber) {
        // measureFailed is true when a CALL_PHONE request was just sent. In that case dialing is
        // skipped and left to the permission result.
        boolean measureFailed = PermissionUtils.getInstance().requestMissingPermissionsFromFragment(fragment, Manifest.permission.CALL_PHONE);
        if (!measureFailed) {
            startDialActivity(fragment.getContext(), PhoneNumber);
        }
    }

    private void startDialActivity(Context context, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call; for
        // example, "123" becomes the URI tel:123.
        Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(in);
    }
}
