/*
 * Checks PermissionUtil. checkPermission returns true only when every permission is granted, and
 * otherwise requests them with the given code. checkGrant accepts a result array only when every
 * result in it is granted.
 */
package com.qk.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.gartatec.f1.f1plugintool.F1PluginTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {
    @Test
    public void checkPermissionRequestsWhatIsNotGranted() {
        Activity activity = Robolectric.buildActivity(F1PluginTool.class).setup().get();
        String[] permissions = {Manifest.permission.VIBRATE, Manifest.permission.CAMERA};
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.VIBRATE);
        assertFalse(PermissionUtil.checkPermission(activity, permissions, 7));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        // The whole array is requested, VIBRATE included, although it was already granted.
        assertArrayEquals(permissions, request.requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtil.checkPermission(activity, permissions, 8));
        // With everything granted, no new request is made: the last one still carries code 7, not
        // 8.
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void checkGrantNeedsEveryResultGranted() {
        int granted = PackageManager.PERMISSION_GRANTED;
        assertTrue(PermissionUtil.checkGrant(new int[] {granted, granted}));
        assertFalse(PermissionUtil.checkGrant(new int[] {granted, PackageManager.PERMISSION_DENIED}));
        // null and an empty array both count as not granted.
        assertFalse(PermissionUtil.checkGrant(null));
        assertFalse(PermissionUtil.checkGrant(new int[0]));
    }
}
