/*
 * Shows a paged list of bonus records with two summary numbers, filtered by an optional month
 * chosen in a year-month picker. Every load goes through the presenter's loadBonusPage with the
 * current page and time. The replies arrive through showBonusList or showBonusError, which read
 * the page field to decide whether to replace the list or append to it. Pull-to-refresh and
 * picking a month reset page to 1, while the adapter's load-more listener increments it. initView
 * must run before any load, because these callbacks use the views and adapter it creates.
 */
package com.minevo.mobile.feature.bonus;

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
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.BonusInfo;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.contract.presenter.BonusPresenter;
import app.ui.view.BonusView;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

import util.CollectionUtils;

/**
 * 奖励记录界面
 */
@CreatePresenter(BonusPresenter.class)
public class BonusActivity extends BaseMvpActivity<BonusView, BonusPresenter>
        implements BonusView, View.OnClickListener, OnDateSetListener {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private BonusAdapter adapter;
    private TextView bonusNumView, bonusNumTotalView;
    /**
     * Holds the same items the adapter shows; this is the list getBonusList returns.
     */
    private List<BonusInfo> bonusList = new ArrayList<>();
    /**
     * 1-based number of the last requested page; showBonusError rolls it back when a later page
     * fails.
     */
    private int page = 1;
    /**
     * Month filter sent with every request; it stays empty until a month is picked in onDateSet.
     */
    private String time = "";
    private String timeFormat = "yyyy-MM";
    protected TimePickerDialog.Builder timePicker;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BonusActivity.class);
        activity.startActivity(intent);
    }

    private void initView() {
        findViewById(R.id.iv_time).setOnClickListener(this);
        AppToolBar appToolBar = findViewById(R.id.title_bar);
        appToolBar.setOnLeftImgBtnClickListener(this::finish);
        bonusNumView = findViewById(R.id.bonus_num);
        bonusNumTotalView = findViewById(R.id.bonus_num_total);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new BonusAdapter(bonusList);
        // Requests the next page and keeps the current month filter.
        adapter.setOnLoadMoreListener(() -> {
            page = page + 1;
            getMvpPresenter().loadBonusPage(page, time);
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // Reloads from page 1 with the same month filter, so showBonusList replaces the list
        // instead of appending to it.
        swipeRefresh.setOnRefreshListener(() -> {
            page = 1;
            getMvpPresenter().loadBonusPage(page, time);
        });
        timePicker = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH).setTitleStringId(getString(R.string.date_choice))
                .setCancelStringId(getString(R.string.s_cancel)).setSureStringId(getString(R.string.s_confirm))
                .setYearText("").setMonthText("").setDayText("").setThemeColor(getResources().getColor(R.color.white))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black)).setCallBack(this);
    }

    @Override
    public List<BonusInfo> getBonusList() {
        return bonusList;
    }

    @Override
    public void showBonusList(List<BonusInfo> list, String bonusNun, String bonusNumTotal) {
        swipeRefresh.setRefreshing(false);
        // An empty first page shows the no-data state. An empty later page means there is nothing
        // more, so load-more stops and its footer is hidden.
        if (CollectionUtils.isEmpty(list)) {
            if (page == 1)
                showNoDataMessage(getString(R.string.invitation_no_data));
            else
                adapter.loadMoreEnd(true);
        } else {
            removeStatusFragment();
            if (page == 1) {
                bonusList.clear();
                bonusNumView.setText(bonusNun);
                bonusNumTotalView.setText(bonusNumTotal);
                bonusList.addAll(list);
                adapter.setNewData(list);
                // A first page with fewer than 10 rows is taken as the whole result, so load-more
                // is switched off.
                if (list.size() < 10) adapter.setEnableLoadMore(false);
            } else {
                bonusList.addAll(list);
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
        }
    }

    public void loadData() {
        swipeRefresh.setRefreshing(true);
        getMvpPresenter().loadBonusPage(page, time);
    }

    @Override
    public void showBonusError(String error) {
        if (page == 1) {
            swipeRefresh.setRefreshing(false);
            showNetworkError();
        } else {
            // Undoes the increment from the load-more listener so a retry asks for the same page:
            // a failed page 3 sets page back to 2, and the next load-more requests 3 again.
            page = page - 1;
            adapter.loadMoreFail();
            toast(error);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_time) {
            // The tag check keeps a second picker from opening while one is already attached.
            if (getSupportFragmentManager().findFragmentByTag("year_month_day") == null) {
                timePicker.build().show(getSupportFragmentManager(), "year_month_day");
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus);
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timePicker != null) {
            // Drops the builder's reference back to this activity.
            timePicker.setCallBack(null);
            timePicker = null;
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        time = TimeUtils.getDateTimeString(millseconds, timeFormat);
        // The formatted month gets a "-00" day part, giving the yyyy-MM-00 shape that is sent as
        // time.
        time = time + "-00";
        // A new month starts again from page 1 and uses showLoading rather than the refresh
        // spinner.
        page = 1;
        showLoading();
        getMvpPresenter().loadBonusPage(page, time);
    }
}
