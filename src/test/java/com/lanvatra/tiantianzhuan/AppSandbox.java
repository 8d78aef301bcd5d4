package com.lanvatra.tiantianzhuan;

import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;
import com.lanvatra.tiantianzhuan.util.AppManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import stub.server.FakeServer;

/**
 * Each test as a fresh start of the app. Robolectric makes a new Application for every test, but
 * the process-wide singletons outlive it; this drops what a device loses with its process (the
 * event bus with the subscriptions of screens earlier tests left open, their requests still on the
 * way, the activity stack, and ButterKnife's click debouncer, which the reset looper may leave
 * switched off), then starts the server stand-in with a fresh state.
 */
public final class AppSandbox {
    private static final List<Disposable> sRequests = new ArrayList<>();

    static {
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            if (observer instanceof BaseObserver) {
                synchronized (sRequests) {
                    sRequests.add((Disposable) observer);
                }
            }
            return observer;
        });
    }

    private AppSandbox() {
    }

    public static FakeServer start() {
        synchronized (sRequests) {
            for (Disposable request : sRequests) {
                request.dispose();
            }
            sRequests.clear();
        }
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
