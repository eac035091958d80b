/*
 * Tests how PermissionHelper requests runtime permissions and routes their results. A Robolectric
 * activity carries annotated handler methods. PermissionHelper decides whether to request a
 * permission. It then calls the method whose annotation matches the request code and the grant
 * result. The handlers append to a list, so both the order and the number of calls can be
 * asserted.
 */
package com.example.mtw.util.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * A bare activity whose handlers are found only through their annotations and request codes.
     * Code 1 has both outcomes; code 4 has only a granted one.
     */
    public static class Screen extends Activity {
        final List<String> calls = new ArrayList<>();

        /**
         * A RequestCallback method runs when the permission for its code is granted.
         */
        @RequestCallback(requestCode = 1)
        public void PermissionSuccess_1() { calls.add("granted 1"); }

        /**
         * A RequestPermission method runs when the permission for its code is denied.
         */
        @RequestPermission(requestCode = 1)
        public void PermissionFail_1() { calls.add("denied 1"); }

        @RequestCallback(requestCode = 4)
        public void PermissionSuccess_4() { calls.add("granted 4"); }
    }

    @Test
    public void asksOnlyWhenNotGranted() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // The permission is not yet granted, so the answer is true. The request goes out under the
        // given code 1.
        assertTrue(PermissionHelper.needPermission(screen, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once the permission is granted, no request is needed and the answer is false.
        assertFalse(PermissionHelper.needPermission(screen, 257, Manifest.permission.CAMERA));
    }

    @Test
    public void resultGoesToTheMethodAnnotatedWithItsRequestCode() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The first grant result picks the handler: GRANTED with code 1 runs PermissionSuccess_1,
        // and DENIED runs PermissionFail_1.
        PermissionHelper.onRequestPermissionsResult(screen, 1, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        PermissionHelper.onRequestPermissionsResult(screen, 1, perms, new int[]{PackageManager.PERMISSION_DENIED});
        PermissionHelper.onRequestPermissionsResult(screen, 4, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        // a code with no denied handler does nothing
        PermissionHelper.onRequestPermissionsResult(screen, 4, perms, new int[]{PackageManager.PERMISSION_DENIED});
        // Four results produce three calls: the denied result for code 4 finds no handler and is
        // skipped.
        assertEquals(List.of("granted 1", "denied 1", "granted 4"), screen.calls);
    }
}
