/*
 * Binds lucky bag detail rows of two kinds. Item type 0 uses the list-item layout and shows one
 * receiver's nickname, avatar, receive time and coins. Type 1 uses the header layout and shows the
 * sender's title, avatar and bag totals.
 */
package com.minevo.mobile.room.avroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.ReceiveRedPackageInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.pelridor.xchat_framework.util.config.BasicConfig;
import com.minevo.mobile.R;

import java.util.Objects;

import app.storage.StringUtils;

/**
 * <p>Description:红包详情adapter<p>
 *
 */
public class RedPackageListAdapter extends BaseMultiItemQuickAdapter<ReceiveRedPackageInfo, BaseViewHolder> {

    public RedPackageListAdapter() {
        // The data starts null, and each item's getItemType picks one of the two registered
        // layouts.
        super(null);
        addItemType(0, R.layout.activity_red_package_list_item);
        addItemType(1, R.layout.activity_red_package_list_item_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveRedPackageInfo item) {
        if (item == null) {
            return;
        }
        if (item.getItemType() == 0) {
            bindReceivedPackage(helper, item);
        } else {
            bindSentPackage(helper, item);
        }
    }

    /** 绑定已接收的红包数据 */
    private void bindReceivedPackage(BaseViewHolder helper, ReceiveRedPackageInfo redPackageInfo) {
        helper.setText(R.id.nickname_text_view, redPackageInfo.getNick())
            .setText(R.id.tv_receive_time, TimeUtils.getPostTimeString(mContext, redPackageInfo.getReceiveTime(), true))
            .setText(R.id.tv_receive_num, mContext.getString(R.string.get_package_count, redPackageInfo.getGetCoin()));
        ImageLoadUtils.loadAvatar(mContext,redPackageInfo.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar), true);
    }

    /** 绑定发出的红包数据 */
    private void bindSentPackage(BaseViewHolder helper, ReceiveRedPackageInfo redPackageInfo) {
        float myTotalReceivedMoney = redPackageInfo.getGetCoin();
        // The wallet view appears only when the entry's coins are above 0. tv_package_number uses
        // setVisible, so with 0 coins it keeps its space while hidden.
        helper.setGone(R.id.tv_wallet, myTotalReceivedMoney > 0)
            .setText(R.id.nickname_text_view, getPackageTitle(redPackageInfo.getSenderNick()))
            .setGone(R.id.tv_received_total, isSelfPackage(redPackageInfo.getSenderUid()))
            .setVisible(R.id.tv_package_number, redPackageInfo.getGetCoin() > 0)
            .setText(R.id.tv_package_number, String.valueOf(redPackageInfo.getGetCoin()))
            .setText(R.id.tv_received_count  , mContext.getString(R.string.receive_red_package_count, redPackageInfo.getReceived() + ""))
            .setText(R.id.tv_received_total, mContext.getString(R.string.send_red_package_info, redPackageInfo.getCount() + "", redPackageInfo.getTotalCoin() + ""));
        ImageLoadUtils.loadAvatar(mContext, redPackageInfo.getSenderAvatar(), (ImageView) helper.getView(R.id.iv_avatar), true);
    }

    /** 自己是否是发送者 */
    private boolean isSelfPackage(long senderUid) {
        // The sender uid and the current uid are compared as decimal strings.
        return Objects.equals(String.valueOf(senderUid),
                String.valueOf(CoreManager.getCore(IAuthCore.class).getCurrentUid()));
    }

    /** 截取名字前6位作为标题，名字为空时使用应用名称 */
    private String getPackageTitle(String giverName) {
        if (StringUtils.isEmpty(giverName)) {
            // An empty name gives the app name followed by the lucky-bag suffix.
            return mContext.getString(R.string.app_name) + BasicConfig.INSTANCE.getAppContext().getString(R.string.s_lucky_bag);
        }
        if (giverName.length() > 6) {
            // For example, the 8-character name abcdefgh becomes abcdef... before the suffix; a
            // name of exactly 6 characters is kept whole.
            giverName = giverName.substring(0, 6) + "...";
        }
        return giverName + BasicConfig.INSTANCE.getAppContext().getString(R.string.s_lucky_bag);
    }
}
