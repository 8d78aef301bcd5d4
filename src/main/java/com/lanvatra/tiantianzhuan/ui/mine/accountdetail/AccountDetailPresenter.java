/*
 * Empty presenter that fills the activity's MVP type slot and adds nothing beyond its base.
 */
package com.lanvatra.tiantianzhuan.ui.mine.accountdetail;

public class AccountDetailPresenter extends AccountDetailContract.AbstractPresenter {
}
