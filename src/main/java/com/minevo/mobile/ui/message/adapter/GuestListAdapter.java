/*
 * Renders guest rows with a nickname, an "age | province | height" line, an invite counter, a tint
 * for pinned items and an avatar, with the more button as a child-click target.
 */
package com.minevo.mobile.ui.message.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.across.AcrossItemInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class GuestListAdapter extends BaseQuickAdapter<AcrossItemInfo, BaseViewHolder> {
    public GuestListAdapter() {
        super(R.layout.fragment_guest_list_item);
    }

    /**
     * A positive height passes through unchanged; height 0 with gender 2 gives 165, and with any
     * other gender gives 180.
     */
    private int getHeightOrDefault(int height, int gender) {
        return height>0 ? height : gender==2?165:180;
    }

    @Override
    protected void convert(BaseViewHolder helper, AcrossItemInfo item) {
        if (item == null) return;
        // The counter is visible only when getUpMicNum is above zero, though its text is set
        // either way.
        helper.setText(R.id.nick, item.getNick())
                .setText(R.id.desc, item.getAge() + " | " + item.getProvince() + " | " + getHeightOrDefault(item.getHeight(), item.getGender()))
                .addOnClickListener(R.id.more).setGone(R.id.dt_invite_count, item.getUpMicNum() > 0)
                .setText(R.id.dt_invite_count, mContext.getString(R.string.item_blind_date_count, item.getUpMicNum()));
        // Non-pinned rows are set to transparent explicitly, so a recycled row does not keep the
        // gray tint.
        helper.setBackgroundColor(R.id.rootView, ContextCompat.getColor(mContext, item.getTop() ? R.color.gray_fafafa : R.color.transparent));
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), helper.getView(R.id.avatar), true);
    }
}
