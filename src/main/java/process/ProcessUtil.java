/*
 * Returns the current process name through the static Application.getProcessName, which exists
 * from Android API level 28.
 */
package process;

import android.app.Application;
import android.content.Context;

public final class ProcessUtil {
    /**
     * The name of this process.
     */
    public static String getProcessName(Context context) {
        return Application.getProcessName();
    }
}
