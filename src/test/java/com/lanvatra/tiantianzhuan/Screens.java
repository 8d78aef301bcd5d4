package com.lanvatra.tiantianzhuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * What a screen shows and starts, as a user reads, scrolls and taps it.
 */
public final class Screens {

    private Screens() {
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The texts of the shown TextViews under the view, in order, joined by "|". */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The list's row at the position, once it holds the view with the id. */
    public static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && holder.itemView.findViewById(id) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with the id in the list's row at the position, once it shows. */
    public static String text(RecyclerView list, int position, int id) {
        return text(row(list, position, id), id);
    }

    /** Waits until the list holds at least this many rows (a load-more footer counts as one). */
    public static void rows(RecyclerView list, int count) {
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getAdapter().getItemCount() >= count;
        });
    }

    /**
     * Scrolls to the list's end, which asks for the next page, until it holds this many rows; the
     * adapter must have told the list of each row it gained as inserted.
     */
    public static void loadMore(RecyclerView list, int count) {
        int before = list.getAdapter().getItemCount();
        int[] inserted = {0};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                inserted[0] -= itemCount;
            }
        };
        list.getAdapter().registerAdapterDataObserver(observer);
        Await.until(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getAdapter().getItemCount() >= count;
        });
        list.getAdapter().unregisterAdapterDataObserver(observer);
        assertEquals("rows told as inserted", list.getAdapter().getItemCount() - before, inserted[0]);
    }

    /** The view of the pager's fragment at the position. */
    public static View page(ViewPager pager, int position) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The view of the screen's fragment of the class. */
    public static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " missing");
    }

    /** The screen that the activity has just started, which must be of the class. */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts, as the system does, the screen that the activity has just started. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** The latest dialog, once one shows. */
    public static Dialog dialog() {
        Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
