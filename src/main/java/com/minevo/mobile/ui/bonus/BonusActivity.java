/*
 * Screen listing paged bonus records with a month filter. Pull-to-refresh and picking a month
 * reset pageNum to 1, and load-more raises it. Each of these calls BonusPresenter.requestBonusList
 * with pageNum and selectedTime, and the presenter answers through showBonusList or showError. On
 * page 1 the rows and totals are replaced; later pages are appended. bonusList mirrors every row
 * received and is exposed through getBonusList, so the presenter can tell which date headers are
 * already on screen.
 */
package com.minevo.mobile.ui.bonus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.androidx.widget.AppToolBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.pelridor.erban.libcommon.base.SwitchRoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.invitation.BonusInfo;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;

import loading.LoadingViewHelper;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import util.CollectionUtils;
import views.BonusView;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(BonusPresenter.class)
public class BonusActivity extends BaseMvpActivity<BonusView, BonusPresenter> implements BonusView, View.OnClickListener, OnDateSetListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private BonusAdapter adapter;
    /**
     * Holds every row received across pages; the presenter reads it to skip repeating a date
     * header.
     */
    private List<BonusInfo> bonusList = new ArrayList<>();
    /**
     * 1-based page index; the callbacks treat 1 as replace mode and anything higher as append
     * mode.
     */
    private int pageNum = 1;
    private TextView bonusNum;
    private TextView bonusNumTotal;
    /**
     * Stays empty until a month is picked, then holds the "yyyy-MM-00" form built in onDateSet;
     * refresh and load-more keep it.
     */
    private String selectedTime = "";
    private String timeFormat = "yyyy-MM";
    protected TimePickerDialog.Builder timePickerDialog;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BonusActivity.class);
        activity.startActivity(intent);
    }

    private void initView() {
        findViewById(R.id.iv_time).setOnClickListener(this);
        ((AppToolBar) findViewById(R.id.title_bar)).setOnLeftImgBtnClickListener(this::finish);
        bonusNum = (TextView) findViewById(R.id.bonus_num);
        bonusNumTotal = (TextView) findViewById(R.id.bonus_num_total);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BonusAdapter(bonusList);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; showError lowers it again if this page fails, so a
                // retry asks for the same page.
                pageNum++;
                getMvpPresenter().requestBonusList(pageNum, selectedTime);
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                getMvpPresenter().requestBonusList(pageNum, selectedTime);
            }
        });

        // Only the builder is kept; each click on the time icon builds and shows a new dialog from
        // it.
        timePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)
                .setTitleStringId(getString(R.string.date_choice))
                .setCancelStringId(getString(R.string.s_cancel))
                .setSureStringId(getString(R.string.s_confirm))
                .setYearText("").setMonthText("").setDayText("").setThemeColor(getResources().getColor(R.color.white))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black)).setCallBack(this);
    }

    @Override
    public void showBonusList(List<BonusInfo> dataList, String bonusNew, String bonusTotal) {
        swipeRefreshLayout.setRefreshing(false);
        hideWaitDialog();

        // An empty first page shows the empty view, while an empty later page tells the adapter
        // that no more pages exist.
        if (CollectionUtils.isEmpty(dataList)) {
            if (pageNum == 1) {
                showEmptyView(getString(R.string.invitation_no_data));
            } else {
                adapter.loadMoreEnd(true);
            }
        } else {
            if (pageNum == 1) {
                bonusList.clear();
                bonusNum.setText(bonusNew);
                bonusNumTotal.setText(bonusTotal);
                bonusList.addAll(dataList);
                adapter.setNewData(dataList);
                // Ten is the page size the presenter sends, but the count includes the date header
                // rows groupByDate adds, so headers count toward it.
                if (dataList.size() < 10) {
                    adapter.setEnableLoadMore(false);
                }
            } else {
                // Only bonusList gets the earlier pages kept, because setNewData above handed the
                // adapter dataList itself.
                bonusList.addAll(dataList); // 用于data的去重
                adapter.loadMoreComplete();

                adapter.addData(dataList);
            }
        }
    }

    public void loadData() {
        swipeRefreshLayout.setRefreshing(true);
        getMvpPresenter().requestBonusList(pageNum, selectedTime);
    }

    @Override
    public void showError(String errorStr) {
        hideWaitDialog();
        // A first-page failure shows the error view; a later-page failure rolls pageNum back and
        // marks load-more as failed.
        if (pageNum == 1) {
            swipeRefreshLayout.setRefreshing(false);
            showErrorView();
        } else {
            pageNum--;
            adapter.loadMoreFail();
            toast(errorStr);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_time) {
            if (getSupportFragmentManager().findFragmentByTag("year_month_day") == null) {
                //重复添加同一FragmentManager报错
                timePickerDialog.build().show(getSupportFragmentManager(), "year_month_day");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);

        initView();
        // Must follow initView, which creates the refresh layout and presenter wiring this uses.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the callback and builder means the builder no longer refers to this finished
        // activity.
        if (timePickerDialog != null) {
            timePickerDialog.setCallBack(null);
            timePickerDialog = null;
        }
    }

    @Override
    public void showLoading(View view) {
        LoadingViewHelper.showLoading(this, view);
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int roomType) {
        SwitchRoomDialogHelper.showSwitchRoomDialog(this, roomUid, roomType);
    }

    @Override
    public List<BonusInfo> getBonusList() {
        return bonusList;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked time is formatted as year and month, and "-00" is appended to form the month
        // filter sent as the time parameter.
        selectedTime = TimeUtils.getDateTimeString(millseconds, timeFormat);
        selectedTime = selectedTime + "-00";
        pageNum = 1;
        // The wait dialog shown here is hidden by showBonusList or showError when the reply
        // arrives.
        showWaitDialog();
        getMvpPresenter().requestBonusList(pageNum, selectedTime);
    }
}
