/*
 * Fetches one page of bonus records with OkHttp and turns the server's date-grouped result into a
 * flat list for BonusView. loadBonusPage builds the request from common params, the current user's
 * uid and credentials from IAuthCore, a page number and a time value. On success,
 * getBonusPageItems turns each group into a header item (type 1) followed by its record items
 * (type 2). Before adding a header, it checks with hasTimeHeader whether the view already holds a
 * header for that key. Transport errors and non-success results both end in showBonusError.
 */
package com.minevo.mobile.contract.presenter;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.bean.BonusInfo;
import com.pelridor.xchat_core.bean.BonusResult;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.pelridor.xchat_framework.http_image.util.CommonParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.view.BonusView;
import util.CollectionUtils;

/**
 * 功        能：奖励列表数据加载逻辑（OkHttp）
 */
public class BonusPresenter extends BasePresenter<BonusView> {

    /**
     * 加载奖励列表
     * @param pageNum 页码
     * @param time 时间参数
     */
    public void loadBonusPage(final int pageNum, final String time) {
        // Params are built fresh for each call; page size is fixed at 10 and time is forwarded
        // unchanged.
        Map<String, String> params = CommonParamUtil.buildCommonParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("pageSize", "10");
        params.put("pageNum", String.valueOf(pageNum));
        params.put("time", time);

        // The callbacks arrive asynchronously, so the view may have detached by then, hence the
        // getMvpView() checks.
        OkHttpManager.getInstance().getRequest(
                UriProvider.getBonusLists(),
                params,
                new OkHttpManager.MyCallBack<ServiceResult<BonusResult>>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            getMvpView().showBonusError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<BonusResult> response) {
                        // A null response is dropped with no view call, while a non-success
                        // response shows its server error message.
                        if (response == null || !response.isSuccess()) {
                            if (getMvpView() != null && response != null) {
                                getMvpView().showBonusError(response.getErrorMessage());
                            }
                            return;
                        }
                        // A successful response without data produces no view call at all.
                        if (getMvpView() == null || response.getData() == null) {
                            return;
                        }
                        getMvpView().showBonusList(
                                getBonusPageItems(response.getData().getBonusList(), pageNum),
                                response.getData().getBonusNew(),
                                response.getData().getBonusTotal());
                    }
                });
    }

    /**
     * 将按时间分组的数据展开为列表：类型 1 为时间标题，类型 2 为内容
     */
    private List<BonusInfo> getBonusPageItems(List<Map<String, List<BonusInfo>>> list, int pageNum) {
        // Order is kept: groups in list order, keys in each map's iteration order, and each key's
        // header before its records.
        List<BonusInfo> rsList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Map<String, List<BonusInfo>> map = list.get(i);
            for (String key : map.keySet()) {
                List<BonusInfo> allList = map.get(key);
                // Page 1 always gets headers, because the view's current list plays no part there.
                // On later pages a header is added only when the view's list has no type-1 item
                // with the same key. For example, if page 2 starts with key "X" and "X" is already
                // a header, its records are appended with no second header.
                if (1 == pageNum || !hasTimeHeader(getMvpView().getBonusList(), key)) {
                    rsList.add(new BonusInfo(1, key));
                }
                // A key with a null or empty record list still contributes its header.
                if (CollectionUtils.isEmpty(allList)) {
                    continue;
                }
                for (BonusInfo bonusInfo : allList) {
                    // The server's items are changed in place to mark them as content rows.
                    bonusInfo.setItemType(2);
                    rsList.add(bonusInfo);
                }
            }
        }
        return rsList;
    }

    private boolean hasTimeHeader(List<BonusInfo> bonusList, String time) {
        // Scans the whole list without stopping at the first match; a null or empty list gives
        // false.
        boolean result = false;
        if (!CollectionUtils.isEmpty(bonusList)) {
            for (BonusInfo bonusInfo : bonusList) {
                if (1 == bonusInfo.getItemType() && bonusInfo.getTime().equals(time)) {
                    result = true;
                }
            }
        }
        return result;
    }
}
