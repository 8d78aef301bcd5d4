package com.lanvatra.tiantianzhuan.home;

import static com.lanvatra.tiantianzhuan.Screens.row;
import static com.lanvatra.tiantianzhuan.Screens.rows;
import static com.lanvatra.tiantianzhuan.Screens.text;
import static com.lanvatra.tiantianzhuan.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.R;
import com.lanvatra.tiantianzhuan.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SearchActivity mSearch;
    private RecyclerView mRv;

    @Before
    public void setUp() {
        AppSandbox.start();
        mSearch = Robolectric.buildActivity(SearchActivity.class).setup().get();
        mRv = mSearch.findViewById(R.id.rv_search);
    }

    /**
     * Types the keyword and taps the search button, as a user does.
     */
    private void search(String keyword) {
        ((EditText) mSearch.findViewById(R.id.et_search_keyword)).setText(keyword);
        mSearch.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void aKeywordFindsTheArticlesWhoseTitleHoldsItAndARowOpensOne() {
        search("冬季");
        // Two seeded titles hold 冬季, and the second of them is article 22.
        rows(mRv, 2);
        assertEquals("冬季进补，这几样食材最实惠", text(mRv, 0, R.id.tv_home_page_title));
        assertEquals("冬季被子晒多久最好", text(mRv, 1, R.id.tv_home_page_title));

        row(mRv, 1, R.id.tv_home_page_title).performClick();
        assertEquals(22, shadowOf(mSearch).getNextStartedActivity().getIntExtra("article_id", 0));
    }

    @Test
    public void anEmptyKeywordGetsTheHintAndAMissShowsNoData() {
        search("  ");
        // Checked with no wait: the blank keyword is refused before any reply could arrive.
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        // The list was never filled, so it holds no rows.
        assertEquals(0, mRv.getAdapter().getItemCount());

        search("不存在的标题");
        // texts joins visible TextViews with a trailing "|", so this means the list shows exactly
        // one text: the no-data line.
        Await.until(() -> "暂无数据|".equals(texts(mRv)));
    }
}
