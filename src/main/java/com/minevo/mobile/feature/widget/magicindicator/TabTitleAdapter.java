/*
 * Base adapter for indicator tabs built from a list of TabInfo; subclasses build the tab views,
 * while this class holds the list and the shared styling. A null list counts as empty in both
 * getCount and getTitleList. Text size and the normal and selected color resource ids have
 * defaults that setters can replace. A selection listener is kept for subclasses to call.
 */
package com.minevo.mobile.feature.widget.magicindicator;

import com.pelridor.xchat_core.bean.TabInfo;
import com.minevo.mobile.R;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.Collections;
import java.util.List;

public abstract class TabTitleAdapter extends CommonNavigatorAdapter {

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    /**
     * Stored as given, not copied, so the adapter sees later changes made to the caller's list.
     */
    private final List<TabInfo> titleList;
    private int textSize = 16;
    /**
     * These are color resource ids, not color values, so they must be resolved through resources
     * before they are drawn.
     */
    private int normalColorId = R.color.color_999999;
    private int selectColorId = R.color.color_1A1A1A;
    protected OnItemSelectListener onItemSelectListener;

    public TabTitleAdapter(List<TabInfo> titleList) {
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return titleList == null ? 0 : titleList.size();
    }

    public List<TabInfo> getTitleList() {
        return titleList == null ? Collections.emptyList() : titleList;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getNormalColorId() {
        return normalColorId;
    }

    public void setNormalColorId(int normalColorId) {
        this.normalColorId = normalColorId;
    }

    public int getSelectColorId() {
        return selectColorId;
    }

    public void setSelectColorId(int selectColorId) {
        this.selectColorId = selectColorId;
    }

    public OnItemSelectListener getOnItemSelectListener() {
        return onItemSelectListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }
}
