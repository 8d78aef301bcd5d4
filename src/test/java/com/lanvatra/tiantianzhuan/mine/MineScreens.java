package com.lanvatra.tiantianzhuan.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.FakeServer;

/**
 * What the mine tests share: a fresh server stand-in, and the screens as a user reads them.
 */
abstract class MineScreens {
    protected FakeServer mServer;
    private final List<ActivityController<?>> mStarted = new ArrayList<>();

    @Before
    public void startServer() {
        mServer = AppSandbox.start();
    }

    /** Runs what is due, such as the click debouncer's enabling. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends the screens, and with them their event subscriptions, before the next test. */
    @After
    public void destroy() {
        idle();
        for (ActivityController<?> screen : mStarted) {
            screen.destroy();
        }
    }

    /** Starts the screen as the system does. */
    <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        mStarted.add(controller);
        return controller.get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the view with the id in the list's row at the position, once it shows. */
    static String text(RecyclerView list, int position, int id) {
        return text(row(list, position, id), id);
    }

    /** The list's row at the position, once it holds the view with the id. */
    static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && holder.itemView.findViewById(id) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
