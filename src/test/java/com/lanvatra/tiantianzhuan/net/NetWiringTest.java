/*
 * Checks the path from MainPresenter through MainModel to FakeServer and back to the view
 * callbacks. setUp attaches a presenter to a model and to an anonymous view that stores the dialog
 * bean or notes a prompt report. Each test then fires one request and polls for the outcome. No
 * one logs in, so the prompt request is refused.
 */
package com.lanvatra.tiantianzhuan.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanvatra.tiantianzhuan.AppSandbox;
import com.lanvatra.tiantianzhuan.Await;
import com.lanvatra.tiantianzhuan.bean.MainDialogBean;
import com.lanvatra.tiantianzhuan.bean.MineMessagePromptBean;
import com.lanvatra.tiantianzhuan.ui.main.MainContract;
import com.lanvatra.tiantianzhuan.ui.main.MainModel;
import com.lanvatra.tiantianzhuan.ui.main.MainPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A model's request goes through RetrofitManager to the server and back into its presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWiringTest {
    /**
     * JUnit builds a new test object for each test, so each test gets its own presenter and fresh
     * fields.
     */
    private final MainPresenter mPresenter = new MainPresenter();
    private MainDialogBean mDialogBean;
    private boolean mPromptReported;

    @Before
    public void setUp() {
        AppSandbox.start();
        mPresenter.attach(new MainModel(), new MainContract.IView() {
            @Override
            public void onGetDialogData(MainDialogBean bean) {
                // Stays null until the answer arrives, which the test's poll relies on.
                mDialogBean = bean;
            }

            @Override
            public void getMyMsgPrompt(boolean isSuccess, MineMessagePromptBean bean) {
                mPromptReported = true;
            }
        });
    }

    @Test
    public void successReachesOnSuccess() {
        mPresenter.getDialogData();
        Await.until(() -> mDialogBean != null);
        assertEquals("1002", mDialogBean.getHome_url());
    }

    @Test
    public void refusalReachesOnErrorWithTheServersMessage() {
        // With no login the server refuses: its message appears as a toast and getMyMsgPrompt is
        // never called.
        mPresenter.requestMyMsgPrompt();
        Await.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(mPromptReported);
    }
}
