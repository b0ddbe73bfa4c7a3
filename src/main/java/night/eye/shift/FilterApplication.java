/*
 * Sets up the shared AppContextHolder once per process.
 */
package night.eye.shift;

import android.app.Application;

import com.evvatra.AppContextHolder;

/**
 * Prefixes the action names and records the launcher activity with the app icon before any
 * screen, service or notification uses them.
 */
public class FilterApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // init runs before setActivity on the same singleton, so the holder has the application
        // before it records the activity.
        AppContextHolder.getInstance().init(this);
        AppContextHolder.getInstance().setActivity(MainActivity.class, R.drawable.app_icon);
    }
}
