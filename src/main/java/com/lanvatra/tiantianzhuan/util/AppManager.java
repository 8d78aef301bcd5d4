/*
 * A single shared list of the activities currently tracked, filled and emptied by the base
 * activity, which lets finishAllActivity close them all at once.
 */
package com.lanvatra.tiantianzhuan.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open activities; the base activity adds and removes itself.
 */
public class AppManager {

    /**
     * Created eagerly when the class loads, so getAppManager never returns null.
     */
    private static final AppManager INSTANCE = new AppManager();

    /**
     * Holds strong references until removeActivity is called. Duplicates are possible if an
     * activity is added twice, and remove drops one entry per call.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * Finishes every tracked activity.
     */
    public void finishAllActivity() {
        // Iterates over a copy, because finishing may call removeActivity and change mActivities
        // during the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        // Cleared afterwards as well, so that the list is empty even if some removals have not
        // happened yet.
        mActivities.clear();
    }
}
