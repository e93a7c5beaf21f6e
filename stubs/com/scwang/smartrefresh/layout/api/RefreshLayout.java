// Stand-in for SmartRefreshLayout 1.x RefreshLayout (the library is not served): the settings and calls a refresh layout offers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** Offset of the header from the top, in dp. */
    RefreshLayout setHeaderInsetStart(float insetDp);

    /** Share of the header height the pull must reach to start a refresh. */
    RefreshLayout setHeaderTriggerRate(float rate);

    RefreshLayout finishRefresh();
}
