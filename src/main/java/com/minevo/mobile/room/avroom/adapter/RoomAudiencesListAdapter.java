/*
 * Binds online room audience rows with an avatar, nickname, gender icon and a line of age and
 * province.
 */
package com.minevo.mobile.room.avroom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.AudienceInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.pelridor.xchat_core.utils.TimeUtils;
import com.minevo.mobile.R;

public class RoomAudiencesListAdapter extends BaseQuickAdapter<AudienceInfo, BaseViewHolder> {

    public RoomAudiencesListAdapter() {
        super(R.layout.list_item_online_activity_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudienceInfo item) {
        if (item == null) {
            return;
        }
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar), true);
        helper.setText(R.id.nick, item.getNick());
        int gender = item.getGender();
        // Gender 0 hides the icon; 1 shows the male icon, and any other value shows the female
        // one.
        helper.setVisible(R.id.sex, gender != 0)
                .setImageResource(R.id.sex, gender == 1 ? R.mipmap.icon_mic_male : R.mipmap.icon_mic_female)
                .setText(R.id.tv_info, getBirthAgeText(item) + " | " + item.getProvince());
    }

    private String getBirthAgeText(AudienceInfo item) {
        // The age comes from the birth value through TimeUtils.getAge and is inserted into the
        // birth string resource. The info line then reads the age text, " | ", and the province.
        int age = TimeUtils.getAge(item.getBirth());
        return mContext.getString(R.string.birth, age);
    }
}
