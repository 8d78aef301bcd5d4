package com.lanvatra.tiantianzhuan;

import android.app.Application;

import com.lanvatra.tiantianzhuan.util.ContextUtil;

/**
 * The application: makes its context available to the helpers that have none.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtil.init(this);
    }
}
