/*
 * Builds a three-page screen where a tab strip and a ViewPager stay in step: two UserApplyFragment
 * pages and a FriendBlackFragment page, titled by the three string resources in createTabs. The
 * tab list and the fragment list are parallel, so tab i labels fragment i, and the two builders
 * must be kept in the same order. ViewPagerHelper.bind moves the indicator when the pager is
 * swiped, and onItemSelect moves the pager when a tab is tapped.
 */
package com.minevo.mobile.feature.message.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelridor.erban.databinding.ActivityNotifyMsgBinding;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.TabInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.contract.presenter.UserMsgPresenter;
import com.minevo.mobile.feature.message.fragment.FriendBlackFragment;
import com.minevo.mobile.feature.message.fragment.UserApplyFragment;
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.tabs.LineTabAdapter;
import app.ui.view.FriendView;

import pager.FragmentTabAdapter;

@CreatePresenter(UserMsgPresenter.class)
public class NotifyMsgActivity extends BaseMvpActivity<FriendView, UserMsgPresenter>
        implements TabTitleAdapter.OnItemSelectListener, FriendView {

    /**
     * Assigned in onCreate before initViews runs; initViews and onItemSelect both dereference it,
     * so neither may run earlier.
     */
    private ActivityNotifyMsgBinding binding;

    /**
     * Order must match createTabs; the flag passed to UserApplyFragment is the only thing that
     * separates the first page (false) from the second (true).
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UserApplyFragment.newInstance(false));
        fragments.add(UserApplyFragment.newInstance(true));
        fragments.add(FriendBlackFragment.newInstance());
        return fragments;
    }

    private List<TabInfo> createTabs() {
        List<TabInfo> tabInfos = new ArrayList<>();
        // The ids -1, -2 and -3 are only distinct values here; nothing in this file reads them
        // back.
        tabInfos.add(new TabInfo(-1, getString(R.string.s_friend_request)));
        tabInfos.add(new TabInfo(-2, getString(R.string.s_my_request)));
        tabInfos.add(new TabInfo(-3, getString(R.string.s_blacklist)));
        return tabInfos;
    }

    private void initViews() {
        TabTitleAdapter navigatorAdapter = new LineTabAdapter(createTabs());
        navigatorAdapter.setOnItemSelectListener(this);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(navigatorAdapter);

        binding.indicator.setNavigator(navigator);
        // With three pages, an offscreen limit of 2 keeps every fragment attached whichever page
        // is shown, so switching tabs does not rebuild them.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), createFragments()));
        ViewPagerHelper.bind(binding.indicator, binding.viewpager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before back(binding.toolbar) and initViews, which both read
        // views from the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notify_msg);
        back(binding.toolbar);
        initViews();
    }

    @Override public void onItemSelect(int index) {
        // The tab index can be used directly as a pager position only because both lists share the
        // same order.
        binding.viewpager.setCurrentItem(index);
    }
}
