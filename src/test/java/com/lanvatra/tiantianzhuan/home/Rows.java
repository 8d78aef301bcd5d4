package com.lanvatra.tiantianzhuan.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;

import java.time.Duration;

/**
 * The rows of a list screen as a user sees them: laid out, scrolled, read and tapped.
 */
final class Rows {

    private Rows() {
    }

    /** Lets the clock run, so that layouts and posted delays happen. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits until the list holds at least this many rows (a load-more footer counts as one). */
    static void awaitCount(RecyclerView rv, int count) {
        Await.until(() -> {
            idle();
            return rv.getAdapter().getItemCount() >= count;
        });
    }

    static String title(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_home_page_title)).getText().toString();
    }

    static android.view.View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the end, which asks for the next page, and waits for the rows to grow. */
    static void loadMore(RecyclerView rv, int count) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        awaitCount(rv, count);
    }
}
