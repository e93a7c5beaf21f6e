package com.minevo.mobile.room.avroom.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minevo.mobile.R;
import com.pelridor.xchat_core.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

/**
 * Users who can be invited onto the mic: avatar, nick and gender, with a check mark that shows
 * whether the user is selected. Taps on the avatar and on the check mark are child clicks.
 */
public class RoomLianMaiListAdapter extends BaseQuickAdapter<RoomConsumeInfo, BaseViewHolder> {

    private final Context context;

    public RoomLianMaiListAdapter(Context context) {
        super(R.layout.list_item_room_lianmai);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomConsumeInfo item) {
        helper.setText(R.id.nickname_text_view, item.getNick())
                .setImageResource(R.id.gender, item.getGender() == 1 ? R.mipmap.ic_me_sex_male : R.mipmap.ic_me_sex_female)
                .addOnClickListener(R.id.avatar, R.id.ck_user);
        helper.getView(R.id.ck_user).setSelected(item.isChecked());
        ImageLoadUtils.loadAvatar(context, item.getAvatar(), helper.getView(R.id.avatar), true);
    }
}
