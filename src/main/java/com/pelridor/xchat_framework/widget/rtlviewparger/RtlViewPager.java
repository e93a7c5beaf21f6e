package com.pelridor.xchat_framework.widget.rtlviewparger;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the app's tab screens; its pages follow the adapter's order in either layout
 * direction, as the tab indicators bound to it do.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
