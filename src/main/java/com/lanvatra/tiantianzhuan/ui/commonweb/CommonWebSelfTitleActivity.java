package com.lanvatra.tiantianzhuan.ui.commonweb;

import com.lanvatra.tiantianzhuan.R;

/**
 * A web page ("url") under the title the page gives itself.
 */
public class CommonWebSelfTitleActivity extends CommonWebActivity {
    @Override
    protected void onReceivedPageTitle(String title) {
        setActionBarTitle(R.id.tv_action_bar_title, title);
    }
}
