/*
 * Shows two tabbed pages of ThumbListFragment, created with types 1 and 2, in a ViewPager under a
 * MagicIndicator tab strip. Tab taps reach the pager through onItemSelect, and
 * ViewPagerHelper.bind moves the indicator when the user swipes, so both stay on the same page.
 * The ComeAcrossView callbacks are passed with this activity to ComeAcrossCallbacks and to the
 * shared dialog and loading helpers.
 */
package com.minevo.mobile.ui.thumblist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import tabs.TabInfoAdapter;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.TabInfo;
import com.pelridor.xchat_core.room.bean.RoomInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.presenter.across.ComeAcrossPresenter;
import com.minevo.mobile.ui.widget.magicindicator.TabIndicatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import loading.LoadingHelper;
import pager.TabPagerAdapter;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import across.ComeAcrossCallbacks;
import across.ComeAcrossView;

@CreatePresenter(ComeAcrossPresenter.class)
public class ThumbListActivity extends BaseMvpActivity<ComeAcrossView, ComeAcrossPresenter>
        implements TabIndicatorAdapter.OnItemSelectListener, ComeAcrossView {

    AppToolBar toolBar;
    ViewPager viewPager;
    MagicIndicator magicIndicator;


    /**
     * The order must match createTabs: page 0 is type 1 and page 1 is type 2, so tab positions and
     * pages line up.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ThumbListFragment.newInstance(1));
        fragments.add(ThumbListFragment.newInstance(2));
        return fragments;
    }

    private List<TabInfo> createTabs() {
        List<TabInfo> tabs = new ArrayList<>();
        tabs.add(new TabInfo(1, getString(R.string.praised)));
        tabs.add(new TabInfo(2, getString(R.string.praise_me)));
        return tabs;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ThumbListActivity.class));
    }

    @Override
    public void onPraisedList(List acrossList) {
        ComeAcrossCallbacks.showPraisedList(this, acrossList);
    }

    @Override
    public void onPraiseMeList(List acrossList) {
        ComeAcrossCallbacks.showPraiseMeList(this, acrossList);
    }

    @Override
    public void onLoadFailed(int type) {
        ComeAcrossCallbacks.showLoadFailed(this, type);
    }

    @Override
    public void onAcrossList(List acrossList) {
        ComeAcrossCallbacks.showAcrossList(this, acrossList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumb_list);
        toolBar = (AppToolBar) findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        magicIndicator = (MagicIndicator) findViewById(R.id.magicIndicator);

        TabIndicatorAdapter tabIndicatorAdapter = new TabInfoAdapter(createTabs());
        // The activity itself receives tab selections, which onItemSelect turns into page changes.
        tabIndicatorAdapter.setOnItemSelectListener(this);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(tabIndicatorAdapter);
        magicIndicator.setNavigator(navigator);

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // drop a loaded list.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), createFragments()));

        // Binding runs after both the navigator and the pager adapter are set, so swipes update
        // the selected tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        back(toolBar);
    }

    @Override
    public void onItemSelect(int position) {
        // The tab index equals the page index, because both lists are built in the same order.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onSetupRandomRoomInfo(RoomInfo roomInfo, String msg) {
        ComeAcrossCallbacks.setupRandomRoomInfo(this, roomInfo, msg);
    }

    @Override
    public void showLoading(View anchor) {
        LoadingHelper.show(this, anchor);
    }

    @Override
    public void showSwitchRoomDialog(long targetRoomId, int mode) {
        RoomDialogHelper.show(this, targetRoomId, mode);
    }

}
