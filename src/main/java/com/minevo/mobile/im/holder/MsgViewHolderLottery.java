/*
 * Shows a fixed lottery card that does not depend on the message. bindContentView is empty, and
 * tapping the content view opens the lottery activity page from UriProvider in
 * CommonWebViewActivity.
 */
package com.minevo.mobile.im.holder;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.pelridor.xchat_core.UriProvider;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.web.CommonWebViewActivity;

public class MsgViewHolderLottery extends MsgViewHolderBase implements View.OnClickListener {

    private TextView content;

    public MsgViewHolderLottery(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_lottery;
    }

    @Override
    protected void inflateContentView() {
        content = findViewById(R.id.content);
        // The listener is set once at inflate time because the target page is the same for every
        // message.
        content.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        CommonWebViewActivity.start(context, UriProvider.getLotteryActivityPage());
    }
}
