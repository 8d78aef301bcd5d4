package com.lanvatra.tiantianzhuan.ui.contributionpreview;

/**
 * Declares nothing of its own; it behaves as BasePresenter.
 */
public class ContributionPreviewPresenter extends ContributionPreviewContract.AbstractPresenter {

}
