/*
 * Builds a three-tab screen of friend requests, the user's own requests and a blacklist, each
 * shown by its own fragment inside a view pager. onCreate inflates the data-binding layout, wires
 * the toolbar back action and then calls initTabs, which gives the indicator its tab titles and
 * the pager its fragments. Tab taps reach onItemSelect and move the pager, while
 * ViewPagerHelper.bind keeps the indicator following pager swipes. The activity sends no request
 * of its own; its MessageView callbacks only forward to shared helpers with this activity as the
 * view.
 */
package com.minevo.mobile.ui.message.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import tabs.TabInfoAdapter;

import com.pelridor.erban.databinding.ActivityNotifyMsgBinding;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.TabInfo;
import com.pelridor.xchat_core.model.UserVisitorVisitorRecordResult;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.presenter.msg.UserMsgPresenter;
import com.minevo.mobile.ui.message.fragment.FriendBlackFragment;
import com.minevo.mobile.ui.message.fragment.UserApplyFragment;
import com.minevo.mobile.ui.widget.magicindicator.TabIndicatorAdapter;

import pager.FragmentTabsAdapter;
import loading.LoadingHelper;
import upload.UploadStatusHelper;
import messageview.ListViewDefaults;
import messageview.MessageView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(UserMsgPresenter.class)
public class NotifyMsgActivity extends BaseMvpActivity<MessageView, UserMsgPresenter>
        implements TabIndicatorAdapter.OnItemSelectListener, MessageView {
    private ActivityNotifyMsgBinding binding;

    /**
     * Order must match createTabs. Position 0 is UserApplyFragment(false) for friend requests, 1
     * is UserApplyFragment(true) for the user's own requests, and 2 is FriendBlackFragment for the
     * blacklist. Reordering one list without the other makes a tab open the wrong page.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UserApplyFragment.newInstance(false));
        fragments.add(UserApplyFragment.newInstance(true));
        fragments.add(FriendBlackFragment.newInstance());
        return fragments;
    }

    /**
     * Each title pairs with the fragment at the same index in createFragments, because
     * onItemSelect passes the tapped index straight to the pager.
     */
    private List<TabInfo> createTabs() {
        List<TabInfo> tabInfos = new ArrayList<>();
        tabInfos.add(new TabInfo(-1, getString(R.string.s_friend_request)));
        tabInfos.add(new TabInfo(-2, getString(R.string.s_my_request)));
        tabInfos.add(new TabInfo(-3, getString(R.string.s_blacklist)));
        return tabInfos;
    }

    private void initTabs() {
        TabIndicatorAdapter indicatorAdapter = new TabInfoAdapter(createTabs());
        indicatorAdapter.setOnItemSelectListener(this);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(indicatorAdapter);
        binding.magicIndicator.setNavigator(navigator);
        // With three pages, a limit of 2 keeps every page alive whichever tab is current, so
        // switching tabs does not rebuild the fragments.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new FragmentTabsAdapter(getSupportFragmentManager(), createFragments()));
        // Binding after both adapters are set lets swipes on the pager update the indicator. The
        // opposite direction, from tap to page, goes through onItemSelect.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void onVisitorRecords(UserVisitorVisitorRecordResult data) {
        ListViewDefaults.onVisitorRecords(this, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initTabs, which reads magicIndicator and viewPager from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notify_msg);
        back(binding.toolbar);
        initTabs();
    }

    @Override
    public void onDataLoaded(List data) {
        ListViewDefaults.onDataLoaded(this, data);
    }

    @Override
    public void onDataAppended(List data) {
        ListViewDefaults.onDataAppended(this, data);
    }

    @Override
    public void onDataRefreshed(List data) {
        ListViewDefaults.onDataRefreshed(this, data);
    }

    @Override
    public void onDataEmpty(List data) {
        ListViewDefaults.onDataEmpty(this, data);
    }

    @Override
    public void onDataError(List data) {
        ListViewDefaults.onDataError(this, data);
    }

    @Override
    public void onDataList(List data) {
        ListViewDefaults.onDataList(this, data);
    }

    @Override
    public void onItemSelect(int index) {
        // index comes from TabInfoAdapter and equals the fragment position only because both lists
        // are built in the same order.
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public void setupUploadImageStatus(boolean show, String text) {
        UploadStatusHelper.setupUploadImageStatus(this, show, text);
    }

    @Override
    public void showLoading(View view) {
        LoadingHelper.showLoading(this, view);
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int roomType) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, roomType);
    }

    @Override
    public void onActionResult(boolean success, int type) {
        ListViewDefaults.onActionResult(this, success, type);
    }
}
