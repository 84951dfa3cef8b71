/*
 * Stand-in for the device's LogCore service (action oplus.intent.action.LOG_CORE, package
 * com.oplus.olc): it records each dump request and answers 0, accepted.
 */
package hosts;

import com.oplus.olc.IOplusLogCore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogCoreService extends IOplusLogCore.Stub {
    /** One line a request: time, exception id, log-option mask and file path. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    @Override
    public int I(long time, int type, long endTime, String data) {
        requests.add("time=" + time + " exceptionId=0x" + Integer.toHexString(type) + " logOption=" + endTime + " path=" + data);
        return 0;
    }
}
