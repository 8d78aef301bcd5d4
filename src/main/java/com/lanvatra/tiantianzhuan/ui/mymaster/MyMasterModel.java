package com.lanvatra.tiantianzhuan.ui.mymaster;

import com.lanvatra.tiantianzhuan.ui.mine.MineModel;

/**
 * The mine tab's request for the master's details.
 */
public class MyMasterModel extends MineModel implements MyMasterContract.IModel {
}
