/*
 * Builds the parameter map for the contribution preview and returns the ApiService call as an
 * Observable, which the presenter subscribes to.
 */
package com.lanvatra.tiantianzhuan.ui.contributionpreview;

import com.lanvatra.tiantianzhuan.bean.ContributionPreviewPageBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Without a top member the preview covers the whole agency.
 */
public class ContributionPreviewModel implements ContributionPreviewContract.IModel {

    @Override
    public Observable<BaseResponse<ContributionPreviewPageBean>> getContributionPreview(String topMemberId) {
        Map<String, Object> params = new HashMap<>();
        // A null topMemberId leaves the key out, so the map is empty. An empty string is still
        // sent as a value.
        if (topMemberId != null) {
            params.put("top_member_id", topMemberId);
        }
        return RetrofitManager.getInstance().createService(ApiService.class).teamAgencyContributionPreview(params);
    }
}
