/*
 * Implements every activity lifecycle callback as a no-op, so registering it watches activities
 * without side effects; its only state is the registered flag on the shared instance.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The tracker registered once for the application's activities; registered tells whether it is.
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final class Holder {
        /**
         * The JVM builds this instance the first time Holder is touched, and class-initialisation
         * locking makes that creation thread-safe.
         */
        public static final ActivityLifecycleTracker instance = new ActivityLifecycleTracker();
    }

    public boolean registered;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
