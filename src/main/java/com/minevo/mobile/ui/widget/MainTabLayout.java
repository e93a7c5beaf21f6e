/*
 * Bottom navigation bar that inflates four tab icons, a message tab with a badge, and a center
 * button, and applies the app skin from AppSettings when it is enabled. Clicks map to positions 0,
 * 1, 3 and 4. dispatchTabSelected marks the matching tab selected, clears the others and then
 * notifies the TabClickListener. Skin mode and URLs are pushed into each tab during construction,
 * but a tab's image changes only at its next refreshImage, which selection triggers.
 */
package com.minevo.mobile.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.ui.AppSettings;
import com.minevo.mobile.ui.SkinImageBinder;

import kotlin.Unit;

public class MainTabLayout extends FrameLayout implements View.OnClickListener {

    public MainTab acrossTab;
    public MainTab homeTab;
    public MainTab meTab;
    public ImageView centerButton;
    private MainRedPointTab msgTab;
    private TabClickListener tabClickListener;
    private ImageView bottomBg;
    private LinearLayoutCompat tabContainer;


    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.main_tab_layout, this);
        setBackgroundColor(Color.TRANSPARENT);
        acrossTab = findViewById(R.id.main_across_tab);
        homeTab = findViewById(R.id.main_home_tab);
        centerButton = findViewById(R.id.iv_center_start_main_activity);
        msgTab = findViewById(R.id.main_msg_tab);
        meTab = findViewById(R.id.main_me_tab);
        bottomBg = findViewById(R.id.iv_bottom_bg);
        tabContainer = findViewById(R.id.llc_tab_layout);

        // Skin mode makes the container's own background transparent so the bottom image shows
        // through. Remote images are bound only when a URL is present; a null URL leaves the
        // layout's default image.
        boolean loadSkin = AppSettings.INSTANCE.isLoadSkin();
        if (loadSkin) {
            //非默认皮肤则切换底图、mainTab颜色以及各种配图
            tabContainer.setBackgroundColor(Color.TRANSPARENT);
            bottomBg.setVisibility(VISIBLE);
            String bottomBgUrl = AppSettings.INSTANCE.getBottomBgUrl();
            if (bottomBgUrl != null) {
                // This callback does nothing after binding, whereas the center button's callback
                // resizes it.
                SkinImageBinder.bind(bottomBg, bottomBgUrl, () -> Unit.INSTANCE);
            }

            String buttonImgUrl = AppSettings.INSTANCE.getCenterButtonUrl();
            if (buttonImgUrl != null) {
                SkinImageBinder.bind(centerButton, buttonImgUrl, this::resizeCenterButton);
            }
        }
        // Every tab gets the same skin flag and both URLs even when skin mode is off, because
        // MainTab reads the URLs only while its flag is on.
        acrossTab.setLoadSkin(loadSkin);
        homeTab.setLoadSkin(loadSkin);
        MainTab msgMainTab = msgTab.getMainTab();
        msgMainTab.setLoadSkin(loadSkin);
        meTab.setLoadSkin(loadSkin);

        acrossTab.setSelectedUrl(AppSettings.INSTANCE.getAcrossSelectedUrl());
        acrossTab.setUnselectedUrl(AppSettings.INSTANCE.getAcrossUnselectedUrl());
        homeTab.setSelectedUrl(AppSettings.INSTANCE.getHomeSelectedUrl());
        homeTab.setUnselectedUrl(AppSettings.INSTANCE.getHomeUnselectedUrl());
        msgMainTab.setSelectedUrl(AppSettings.INSTANCE.getMsgSelectedUrl());
        msgMainTab.setUnselectedUrl(AppSettings.INSTANCE.getMsgUnselectedUrl());

        meTab.setSelectedUrl(AppSettings.INSTANCE.getMeSelectedUrl());
        meTab.setUnselectedUrl(AppSettings.INSTANCE.getMeUnselectedUrl());

        acrossTab.setOnClickListener(this);
        homeTab.setOnClickListener(this);
        centerButton.setOnClickListener(this);
        msgTab.setOnClickListener(this);
        meTab.setOnClickListener(this);
    }

    /**
     * Runs after the center button's skin image is bound. It makes the button a 52dp square with a
     * 5dp top margin. The cast requires a FrameLayout parent, and Unit is returned to match the
     * Kotlin callback type.
     */
    private Unit resizeCenterButton() {
        int btnSize = ConvertUtils.dp2px(52f);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) centerButton.getLayoutParams();
        layoutParams.height = btnSize;
        layoutParams.width = btnSize;
        layoutParams.topMargin = ConvertUtils.dp2px(5f);
        centerButton.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }

    /**
     * Passes type 0 and marks the call as coming from home or dynamic, so listeners see the same
     * values for a click as for a programmatic selection.
     */
    public void selectTab(int position) {
        dispatchTabSelected(position,0,true);
    }
    /**
     * Position 2, like any position outside 0 to 4, selects none of the four tabs and clears them
     * all. The listener is called on every dispatch, even when the position has not changed.
     */
    public void dispatchTabSelected(int position,int type,boolean isHomeOrDynamic) {
        acrossTab.setSelectedState(position == 0);
        homeTab.setSelectedState(position == 1);
        msgTab.setTabSelected(position == 3);
        meTab.setSelectedState(position == 4);
        if (tabClickListener != null) {
            tabClickListener.onTabClick(isHomeOrDynamic,position,type);
        }
    }


    @Override
    public void onClick(View v) {
        // Each tab id maps to its position. For the message tab, the click listener sits on the
        // MainRedPointTab wrapper, so the wrapper's id is the one matched here.
        switch (v.getId()) {
            case R.id.main_across_tab: {
                selectTab(0);
            }
            break;
            case R.id.main_home_tab: {
                selectTab(1);
            }
            break;
            case R.id.main_msg_tab: {
                selectTab(3);
            }
            break;
            case R.id.main_me_tab: {
               selectTab(4);
            }
            break;
            case R.id.dynamic_home_tab: {
                selectTab(2);
            }
            break;

        }
    }

    /**
     * Forwards to the message tab's badge: 0 or below hides it, and above 99 shows "99+".
     */
    public void setMsgNum(int num){
        msgTab.setNumber(num);
    }

    /**
     * Only one listener is kept. A new one replaces the old, and null stops notifications.
     */
    public void setOnTabClickListener(TabClickListener listener) {
        tabClickListener = listener;
    }

    public interface TabClickListener {
        void onTabClick(boolean fromHomeOrDynamic, int tab, int params);
    }
}
