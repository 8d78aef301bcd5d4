package com.lanvatra.tiantianzhuan.ui.contributionpreview;

/**
 * Declares no requests of its own beyond IBaseModel.
 */
public class ContributionPreviewModel implements ContributionPreviewContract.IModel {

}
