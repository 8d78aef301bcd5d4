package com.lanvatra.tiantianzhuan;

import com.lanvatra.tiantianzhuan.util.AppManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import stub.server.FakeServer;

/**
 * Each test as a fresh start of the app. Robolectric makes a new Application for every test, but
 * the process-wide singletons outlive it; this drops what a device loses with its process (the
 * event bus with the subscriptions of screens earlier tests left open, the activity stack, and
 * ButterKnife's click debouncer, which the reset looper may leave switched off), then starts the
 * server stand-in with a fresh state.
 */
public final class AppSandbox {

    private AppSandbox() {
    }

    public static FakeServer start() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppManager.getAppManager().finishAllActivity();
        return FakeServer.start();
    }
}
