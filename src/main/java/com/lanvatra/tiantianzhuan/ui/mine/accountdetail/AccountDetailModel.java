/*
 * Empty model that fills the activity's MVP type slot and adds no requests.
 */
package com.lanvatra.tiantianzhuan.ui.mine.accountdetail;

public class AccountDetailModel implements AccountDetailContract.IModel {
}
