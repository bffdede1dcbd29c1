// Stand-in for com.github.hotchemi:permissionsdispatcher (PermissionUtils), which no Maven
// registry serves.
package permissions.dispatcher;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Runtime permission checks.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** True only if every given permission is granted to the app. */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // Every permission is checked as given. The library's PermissionUtils skips a permission
        // that the running SDK version does not have.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
