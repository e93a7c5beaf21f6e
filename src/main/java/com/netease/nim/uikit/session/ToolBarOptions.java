/*
 * Toolbar settings: the title as a resource id or as text, the back icon, and whether to show it.
 */
package com.netease.nim.uikit.session;

import com.minevo.mobile.R;

public class ToolBarOptions {
    public int titleId = 0;
    public String titleString;
    public int navigateId = R.drawable.nim_actionbar_dark_back_icon; // 返回按钮图标的资源ID
    public boolean isNeedNavigate = true; // 是否需要默认的返回按钮
}
