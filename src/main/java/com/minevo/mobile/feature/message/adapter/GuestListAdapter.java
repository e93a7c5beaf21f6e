/*
 * Binds AcrossItemInfo rows with a nickname, an age/province/height line, an optional up-mic count
 * badge, a highlight for top items and an avatar; taps on the more view are registered as child
 * clicks.
 */
package com.minevo.mobile.feature.message.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.AcrossItemInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class GuestListAdapter extends BaseQuickAdapter<AcrossItemInfo, BaseViewHolder> {

    public GuestListAdapter() {
        super(R.layout.fragment_guest_list_item);
    }

    /**
     * Substitutes a default when no positive height is stored: height 0 with gender 2 gives 165,
     * height 0 with any other gender gives 180, and height 170 stays 170.
     */
    private int heightOrDefault(int height, int gender) {
        return height > 0 ? height : (gender == 2 ? 165 : 180);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcrossItemInfo item) {
        // A null row is left with whatever the recycled view last showed.
        if (item == null) return;

        // The description joins age, province and height with " | "; for example age 25, height 0
        // and gender 2 yields "25 | <province> | 165".
        helper.setText(R.id.nick, item.getNick())
                .setText(R.id.desc, item.getAge() + " | " + item.getProvince()
                        + " | " + heightOrDefault(item.getHeight(), item.getGender()))
                .addOnClickListener(R.id.more)
                .setGone(R.id.dt_invite_count, item.getUpMicNum() > 0)
                .setText(R.id.dt_invite_count,
                        mContext.getString(R.string.item_blind_date_count, item.getUpMicNum()));

        // Both branches set a color explicitly, so a recycled view that showed a top item does not
        // keep the gray background.
        helper.setBackgroundColor(R.id.rootView,
                item.getTop() ? ContextCompat.getColor(mContext, R.color.gray_fafafa)
                        : ContextCompat.getColor(mContext, R.color.transparent));

        //  头像
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar), true);
    }
}
