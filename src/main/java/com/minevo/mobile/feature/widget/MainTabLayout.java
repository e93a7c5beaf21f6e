/*
 * Bottom navigation bar that inflates four tabs built on MainTab plus a center button, and maps
 * clicks to integer tab indices. At construction it reads the app skin manager. When skin
 * preloading is on, it shows a background image, swaps the center button image and makes each tab
 * load remote icons. Selecting a tab, by click or by setCurrentTab, updates every tab's icon state
 * and then notifies the single registered listener with the index.
 */
package com.minevo.mobile.feature.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelridor.xchat_core.components.AppSkinUiManager;
import com.pelridor.xchat_core.components.AppSkinUiManagerKt;
import com.minevo.mobile.R;

import kotlin.Unit;

public class MainTabLayout extends FrameLayout implements View.OnClickListener {

    public MainTab acrossTab;
    public MainTab homeTab;
    public MainTab meTab;
    private MainRedPointTab msgTab;
    public ImageView centerButton;
    private ImageView bottomBg;
    private LinearLayoutCompat tabContainer;
    /**
     * Holds a single listener that a later setOnTabClickListener replaces; with null, selections
     * still update icons but notify no one.
     */
    private OnTabSelectedListener listener;

    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.main_tab_layout, this);
        setBackgroundColor(Color.TRANSPARENT);
        acrossTab = findViewById(R.id.main_across_tab);
        homeTab = findViewById(R.id.main_home_tab);
        centerButton = findViewById(R.id.iv_center_start_main_activity);
        msgTab = findViewById(R.id.main_msg_tab);
        meTab = findViewById(R.id.main_me_tab);
        bottomBg = findViewById(R.id.iv_bottom_bg);
        tabContainer = findViewById(R.id.llc_tab_layout);

        // Read once at inflation, so changing the skin preload state afterwards does not affect an
        // existing bar.
        final boolean loadSkin = AppSkinUiManager.INSTANCE.isPreload();
        if (loadSkin) {
            // Clears the container colour so the bottom image view shows through behind the tabs.
            tabContainer.setBackgroundColor(Color.TRANSPARENT);
            bottomBg.setVisibility(View.VISIBLE);
            String tabBottomBgUrl = AppSkinUiManager.INSTANCE.getTabBottomBgImageUrl();
            // Each skin image is applied only if its URL is non-null; resizeCenterButton is handed
            // to loadSkinUi as its callback and is referenced nowhere else.
            if (tabBottomBgUrl != null)
                AppSkinUiManagerKt.loadSkinUi(bottomBg, tabBottomBgUrl, () -> Unit.INSTANCE);
            String smallZhiboIconUrl = AppSkinUiManager.INSTANCE.getLiveBtnIconUrl();
            if (smallZhiboIconUrl != null)
                AppSkinUiManagerKt.loadSkinUi(centerButton, smallZhiboIconUrl, this::resizeCenterButton);
        }
        // Until the first setCurrentTab or updateTabs call, the tabs keep the local unselected
        // icons from their own constructors, because MainTab consults this flag only when
        // refreshIcon runs.
        acrossTab.setLoadSkin(loadSkin);
        homeTab.setLoadSkin(loadSkin);
        MainTab msgMainTab = msgTab.getMainTab();
        msgMainTab.setLoadSkin(loadSkin);
        meTab.setLoadSkin(loadSkin);

        // 应用皮肤配置的选中和未选中的图标
        acrossTab.setSelectedUrl(AppSkinUiManager.INSTANCE.getHomeIconSelectedUrl());
        // A null or empty URL here makes that tab fall back to local icons the first time it
        // refreshes in skin mode.
        acrossTab.setUnselectedUrl(AppSkinUiManager.INSTANCE.getHomeIconUnselectedUrl());
        homeTab.setSelectedUrl(AppSkinUiManager.INSTANCE.getDiscoverIconSelectedUrl());
        homeTab.setUnselectedUrl(AppSkinUiManager.INSTANCE.getDiscoverIconUnselectedUrl());
        msgMainTab.setSelectedUrl(AppSkinUiManager.INSTANCE.getMessageIconSelectedUrl());
        msgMainTab.setUnselectedUrl(AppSkinUiManager.INSTANCE.getMessageIconUnselectedUrl());
        meTab.setSelectedUrl(AppSkinUiManager.INSTANCE.getUserIconSelectedUrl());
        meTab.setUnselectedUrl(AppSkinUiManager.INSTANCE.getUserIconUnselectedUrl());

        // The message tab's listener sits on the wrapper, so the id onClick receives is
        // main_msg_tab.
        acrossTab.setOnClickListener(this);
        homeTab.setOnClickListener(this);
        centerButton.setOnClickListener(this);
        msgTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
    }

    /**
     * Returns Unit because loadSkinUi takes it as a Kotlin function. It enlarges the center button
     * to a 52dp square with a 5dp top margin, and the cast requires the button's parent to be a
     * FrameLayout.
     */
    private Unit resizeCenterButton() {
        final int newSize = com.blankj.utilcode.util.ConvertUtils.dp2px(52.0F);
        final LayoutParams layoutParams = (LayoutParams) centerButton.getLayoutParams();
        layoutParams.height = newSize;
        layoutParams.width = newSize;
        layoutParams.topMargin = com.blankj.utilcode.util.ConvertUtils.dp2px(5.0F);
        centerButton.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }

    /**
     * Always reports the change as animated with params 0; call updateTabs directly to pass other
     * values.
     */
    public void setCurrentTab(int tab) {
        updateTabs(tab, 0, true);
    }

    /**
     * The indices are 0 across, 1 home, 3 message and 4 me, and any other value, such as 2,
     * deselects all four tabs. The listener is called on every call, even when the tab was already
     * selected.
     */
    public void updateTabs(int tab, int params, boolean isAnim) {
        acrossTab.setTabSelected(tab == 0);
        homeTab.setTabSelected(tab == 1);
        msgTab.setTabSelected(tab == 3);
        meTab.setTabSelected(tab == 4);
        if (listener != null) listener.onTabSelected(isAnim, tab, params);
    }

    @Override
    public void onClick(View v) {
        // Each case maps a view id to its tab index, and ids without a case have no effect.
        switch (v.getId()) {
            case R.id.main_home_tab:
                setCurrentTab(1);
                break;
            case R.id.main_across_tab:
                setCurrentTab(0);
                break;
            case R.id.main_me_tab:
                setCurrentTab(4);
                break;
            case R.id.dynamic_home_tab:
                setCurrentTab(2);
                break;
            case R.id.main_msg_tab:
                setCurrentTab(3);
                break;
        }
    }

    /**
     * Forwards to the badge, which hides at zero and shows at most "99+".
     */
    public void setMsgNum(int msgNum) {
        msgTab.setNumber(msgNum);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(boolean isAnim, int tab, int params);
    }

    public void setOnTabClickListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
