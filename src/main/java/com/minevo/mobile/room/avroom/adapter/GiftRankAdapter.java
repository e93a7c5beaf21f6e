/*
 * Binds gift ranking rows: a rank number from the row position, nickname, avatar, gender, VIP
 * mark, level icon, gold total and, for the first three places, a rank headwear. The showRankInfo
 * flag is set from the type passed to setRankData or addRankData. It decides, for every row bound,
 * whether the gold total and the headwear appear.
 */
package com.minevo.mobile.room.avroom.adapter;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.GiftRankInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

import java.util.Collection;
import java.util.List;

import formatter.DistanceFormatter;

/**
 * <p> 送礼排行榜adapter </p>
 *
 */
public class GiftRankAdapter extends BaseQuickAdapter<GiftRankInfo, BaseViewHolder> {

    /**
     * False only for type 4. It is one flag for the whole adapter, so the last type given applies
     * to all rows bound afterwards.
     */
    private boolean showRankInfo = true;

    public GiftRankAdapter() {
        super(R.layout.layout_gift_rank_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftRankInfo item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.nickname_text_view, item.getNick())
                .setGone(R.id.tv_note_count, showRankInfo)
                .setGone(R.id.iv_vip_status, item.isVipStatus())
                .setText(R.id.tv_rank, String.valueOf((position + 1)))
                .setImageResource(R.id.iv_exp, getLevelIconRes(item.getExperLevel()))
                .setImageResource(R.id.iv_rank_headwear, getRankHeadwearRes(position))
                .setGone(R.id.iv_rank_headwear, position <= 2 && showRankInfo)
                .setText(R.id.tv_note_count, DistanceFormatter.format(item.getSumGold()))
                .setImageResource(R.id.iv_gender, item.isFemale() ? R.mipmap.ic_room_female : R.mipmap.ic_room_male);
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar), true);
    }

    public void setRankData(List<GiftRankInfo> data, int type) {
        showRankInfo = type != 4;
        super.setNewData(data);
    }

    public void addRankData(Collection<? extends GiftRankInfo> data, int type) {
        showRankInfo = type != 4;
        super.addData(data);
    }

    @DrawableRes
    private int getRankHeadwearRes(int position) {
        if (!showRankInfo) {
            // Resource 0 means no headwear image while rank info is hidden.
            return 0;
        }
        @DrawableRes int iconRes = 0;
        switch (position) {
            case 0:
                iconRes = R.mipmap.ic_gift_rank_first;
                break;
            case 1:
                iconRes = R.mipmap.ic_gift_rank_second;
                break;
            case 2:
                iconRes = R.mipmap.ic_gift_rank_third;
                break;
            default:
                break;
        }
        return iconRes;
    }

    private int getLevelIconRes(int expLevel) {
        // Levels above 100 are clamped, so level 150 looks up mipmap lv100. Lower levels use their
        // own name, e.g. 7 gives lv7.
        if (expLevel > 100) {
            expLevel = 100;
        }
        return mContext.getResources().getIdentifier("lv" + expLevel, "mipmap", mContext.getPackageName());
    }

}
