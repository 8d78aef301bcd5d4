package com.lanvatra.tiantianzhuan;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The events the app posts on its bus from the start of the recording, which follows
 * AppSandbox.start() (that replaces the bus).
 */
public final class Events {
    private final List<Object> mPosted = new ArrayList<>();

    private Events() {
    }

    public static Events record() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events;
    }

    @Subscribe
    public void onEvent(Object event) {
        mPosted.add(event);
    }

    public int count(Class<?> type) {
        return (int) mPosted.stream().filter(type::isInstance).count();
    }

    public Object last() {
        return mPosted.get(mPosted.size() - 1);
    }
}
