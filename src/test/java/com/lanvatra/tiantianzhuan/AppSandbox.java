package com.lanvatra.tiantianzhuan;

import com.lanvatra.tiantianzhuan.net.observer.BaseObserver;
import com.lanvatra.tiantianzhuan.util.AppManager;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Observer;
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
    /** The app's requests that are neither answered nor dropped yet. */
    private static final List<BaseObserver<?>> sRequests = new ArrayList<>();

    static {
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) ->
                observer instanceof BaseObserver ? new Tracked((BaseObserver<?>) observer) : observer);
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

    /** True once every request the app has sent has been answered on the main thread, or dropped. */
    public static boolean answered() {
        synchronized (sRequests) {
            sRequests.removeIf(Disposable::isDisposed);
            return sRequests.isEmpty();
        }
    }

    /** Hands a request's answer on, and forgets the request once it has been handled. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class Tracked implements Observer<Object> {
        private final BaseObserver mRequest;

        Tracked(BaseObserver<?> request) {
            mRequest = request;
            synchronized (sRequests) {
                sRequests.add(request);
            }
        }

        private void forget() {
            synchronized (sRequests) {
                sRequests.remove(mRequest);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            mRequest.onSubscribe(d);
        }

        @Override
        public void onNext(Object response) {
            mRequest.onNext(response);
        }

        @Override
        public void onError(Throwable e) {
            mRequest.onError(e);
            forget();
        }

        @Override
        public void onComplete() {
            mRequest.onComplete();
            forget();
        }
    }
}
