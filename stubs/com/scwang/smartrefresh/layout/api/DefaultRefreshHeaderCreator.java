// Stand-in for SmartRefreshLayout 1.x DefaultRefreshHeaderCreator (the library is not served): builds the header of a layout that has none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
