/*
 * Keeps one process-wide instance that stores the application context plus the class names and
 * icon of an activity. init saves the context and passes it to EvvatraMessages.initActions.
 * setActivity records the activity data that getActivityIcon later returns.
 */
package com.evvatra;

import android.app.Activity;
import android.content.Context;

public class AppContextHolder {

    private static final String TAG = AppContextHolder.class.getSimpleName();

    private static AppContextHolder instance = new AppContextHolder();

    // 应用程序上下文引用
    private Context appContext;

    private int activityIcon;
    // activity 类名
    private String activityName;
    // activity 类规范名
    private String activityCanonicalName;
    

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whichever
        // activity or service called init.
        this.appContext = context.getApplicationContext();

        EvvatraMessages.initActions(this.appContext);
    }

    public void setActivity(Class<? extends Activity> clazz, int activityIcon) {
        activityName = clazz.getName();
        activityCanonicalName = clazz.getCanonicalName();

        this.activityIcon = activityIcon;
    }


    public int getActivityIcon() {
        return activityIcon;
    }

}
