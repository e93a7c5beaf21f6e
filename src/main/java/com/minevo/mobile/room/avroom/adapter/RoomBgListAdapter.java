/*
 * Binds each room background entry into a grid cell. Each cell shows a rounded picture, loaded at
 * a size fixed from the screen when the adapter is built. A colored border and a select icon mark
 * the chosen entry, and a dim mask with an audit label covers entries under review. A day count is
 * shown when the entry has a valid time window, and calculateDays turns that begin/end millisecond
 * span into whole days.
 */
package com.minevo.mobile.room.avroom.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelridor.xchat_core.bean.RoomBgInfo;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;

import java.util.List;

public class RoomBgListAdapter extends BaseQuickAdapter<RoomBgInfo, BaseViewHolder> {
    private final int imageWidth;
    private final int imageHeight;
    private final int cornerRadius;

    public RoomBgListAdapter(List<RoomBgInfo> data) {
        super(R.layout.item_room_bg, data);
        // Sizes are computed once per adapter. For example, a 1080 px wide, 2340 px tall screen
        // gives a request of 1080 / 2 - 40 = 500 px wide and 2340 / 3 = 780 px high, and the
        // corner radius is 15 dp converted to pixels.
        imageWidth = ScreenUtils.getAppScreenWidth() / 2 - 40;
        imageHeight = ScreenUtils.getAppScreenHeight() / 3;
        cornerRadius = ConvertUtils.dp2px(15.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomBgInfo item) {
        // The select icon's visibility follows isSelected, while the mask and the audit label both
        // follow isAuditing. The mask color is reapplied on every bind.
        helper.setGone(R.id.iv_select_icon, item.isSelected())
                .setGone(R.id.iv_mask, item.isAuditing())
                .setGone(R.id.tv_audit, item.isAuditing())
                .setImageDrawable(R.id.iv_mask, new ColorDrawable(Color.parseColor("#99000000")));

        RoundedImageView roundedImageView = helper.getView(R.id.iv_bg);
        if (item.isSelected()) {
            roundedImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.color_8837FF));
            roundedImageView.setBorderWidth(4.0F);
        } else {
            // Both branches set the same width, so only the border color changes between selected
            // and unselected cells.
            roundedImageView.setBorderColor(ContextCompat.getColor(mContext, R.color.transparent));
            roundedImageView.setBorderWidth(4.0F);
        }
        // Both dates must be set and end must come after begin. Otherwise the label is hidden, so
        // a recycled cell never keeps an earlier entry's count.
        if (item.getBeginDate() != 0 && item.getEndDate() != 0 && (item.getEndDate() - item.getBeginDate()) > 0) {
            long days = calculateDays(item.getBeginDate(), item.getEndDate());
            helper.setText(R.id.tv_aging, days + "Days").setGone(R.id.tv_aging, true);
        } else {
            helper.setGone(R.id.tv_aging, false);
        }
        ImageLoadEngineKt.loadPicture(roundedImageView, mContext, item.getPicUrl(), imageWidth, imageHeight,
                R.drawable.ic_room_bg_placeholder, R.drawable.ic_room_bg_placeholder, cornerRadius, false,
                true);
    }

    /**
     * Uses integer division by 86,400,000 ms, so partial days are dropped. A 36-hour span gives 1,
     * and anything shorter than a day, such as 12 hours, gives 0 and is raised to 1.
     */
    public long calculateDays(long startTimeMillis, long endTimeMillis) {
        long diffMillis = endTimeMillis - startTimeMillis;
        long days = diffMillis / (1000 * 60 * 60 * 24);
        if (days < 1) {
            days = 1;
        }
        return days;
    }
}
