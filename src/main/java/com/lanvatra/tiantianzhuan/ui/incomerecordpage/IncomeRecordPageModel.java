/*
 * Supplies the income-record request for its page: each call builds an ApiService through the
 * shared RetrofitManager and returns the Observable for the given page, page size and type.
 */
package com.lanvatra.tiantianzhuan.ui.incomerecordpage;

import com.lanvatra.tiantianzhuan.bean.IncomeRecordBean;
import com.lanvatra.tiantianzhuan.net.BaseResponse;
import com.lanvatra.tiantianzhuan.net.RetrofitManager;
import com.lanvatra.tiantianzhuan.net.api.ApiService;

import io.reactivex.Observable;

public class IncomeRecordPageModel implements IncomeRecordPageContract.IModel {

    @Override
    public Observable<BaseResponse<IncomeRecordBean>> getIncomeRecord(int page, int pageSize, int type) {
        return RetrofitManager.getInstance().createService(ApiService.class)
                .teamMemberIncomeRecord(page, pageSize, type);
    }
}
