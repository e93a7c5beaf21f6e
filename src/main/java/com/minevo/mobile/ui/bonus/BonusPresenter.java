/*
 * Requests one page of bonus records (page size 10) for the current user and month. The server
 * returns a list of maps from date to records, which groupByDate flattens into one list: a type 1
 * header row per date followed by that date's records as type 2 rows. The outcome goes to the view
 * only while it is attached. On later pages the view's current rows are consulted so a date that
 * continues from an earlier page gets no second header.
 */
package com.minevo.mobile.ui.bonus;

import com.pelridor.xchat_core.UriProvider;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.invitation.BonusInfo;
import com.pelridor.xchat_core.invitation.BonusResult;
import com.pelridor.xchat_core.net.OkHttpManager;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.minevo.mobile.contract.presenter.BasePresenter;

import params.CommonParams;
import util.CollectionUtils;
import views.BonusView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BonusPresenter extends BasePresenter<BonusView> {

    /**
     * Scans every row without stopping early and returns true if any type 1 row has exactly this
     * time string.
     */
    private boolean hasDateHeader(List<BonusInfo> data, String time) {
        boolean isHasDate = false;
        if (!CollectionUtils.isEmpty(data)) {
            for (BonusInfo item : data) {
                if (1 == item.getItemType() && item.getTime().equals(time)) {
                    isHasDate = true;
                }
            }
        }
        return isHasDate;
    }

    /**
     * Output follows dataList order, then each map's keySet order. Page 1 always adds a header per
     * date. On page 2, a date already headed on page 1 only appends its records, so they continue
     * the earlier group. A date whose record list is null or empty still gets its header when one
     * is added.
     */
    private List<BonusInfo> groupByDate(List<Map<String, List<BonusInfo>>> dataList, int currentPageIndex) {
        List<BonusInfo> finalDataList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Map<String, List<BonusInfo>> dateDataMap = dataList.get(i);
            Set<String> dates = dateDataMap.keySet();
            for (String date : dates) {
                List<BonusInfo> currentDateBillList = dateDataMap.get(date);
                if (1 == currentPageIndex
                        || !hasDateHeader(getMvpView().getBonusList(), date)) {
                    BonusInfo dateItem = new BonusInfo(1, date);
                    finalDataList.add(dateItem);
                }
                if (CollectionUtils.isEmpty(currentDateBillList)) {
                    continue;
                }
                for (BonusInfo billItem : currentDateBillList) {
                    // Retypes the server objects in place as record rows.
                    billItem.setItemType(2);
                    finalDataList.add(billItem);
                }
            }
        }
        return finalDataList;
    }

    /**
     * pageNum is final because the callback reads it to decide between page 1 and later-page
     * grouping.
     */
    public void requestBonusList(final int pageNum, String time) {
        Map<String, String> params = CommonParams.getBaseParams();
        params.put("uid", String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
        params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
        params.put("pageSize", "10");
        params.put("pageNum", String.valueOf(pageNum));
        params.put("time", time);

        OkHttpManager.getInstance().getRequest(UriProvider.getBonusLists(),
                params, new OkHttpManager.MyCallBack<ServiceResult<BonusResult>>() {

                    @Override
                    public void onError(Exception e) {
                        // A detached view drops the error silently.
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<BonusResult> noticeServiceResult) {
                        // A null result, or a success without data, reports nothing to the view; a
                        // non-null failure passes its error message to showError.
                        if (noticeServiceResult != null && noticeServiceResult.isSuccess()) {
                            if (getMvpView() != null && noticeServiceResult.getData() != null) {
                                getMvpView().showBonusList(groupByDate(noticeServiceResult.getData().getBonusList(), pageNum), noticeServiceResult.getData().getBonusNew(), noticeServiceResult.getData().getBonusTotal());
                            }
                        } else {
                            if (getMvpView() != null && noticeServiceResult != null) {
                                getMvpView().showError(noticeServiceResult.getErrorMessage());
                            }
                        }
                    }
                });
    }


}
