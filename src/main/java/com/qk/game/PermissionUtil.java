/*
 * Wraps Android runtime permissions for an activity. checkPermission is called before an action
 * and, if any permission is missing, starts the system request with the given code. checkGrant
 * then reads the grantResults delivered back for that code.
 */
package com.qk.game;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionUtil {
    // 检测一组权限，缺少时发起申请
    public static boolean checkPermission(Activity act, String[] permissionArray, int request_code){
        // Below API 23, permissions are granted at install time, so true is returned without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = PackageManager.PERMISSION_GRANTED;
            // The loop stops at the first denied permission, and an empty array keeps the initial
            // GRANTED value and yields true.
            for(String permission: permissionArray) {
                permissionCheck = ContextCompat.checkSelfPermission(act, permission);
                if(permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                // 没有权限，申请权限。
                ActivityCompat.requestPermissions(act, permissionArray, request_code);
                return false;
            } else {
                // 有权限
                return true;
            }
        } else {
            // 系统低于6.0直接执行
            return true;
        }
    }

    public static boolean checkGrant(int[] grantResults) {
        // A null or empty result, as delivered when the request is interrupted, counts as not
        // granted.
        if (grantResults != null && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
