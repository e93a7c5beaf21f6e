/*
 * Binds PK users into challenge rows showing nickname, avatar, gender, a friend mark, experience
 * and charm level icons, and a selection check. The row whose adapter position equals
 * selectedPosition gets the selected check icon; every other row gets the normal one.
 */
package com.minevo.mobile.room.avroom.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.PkUserItemInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

/**
 * <p> 挑战模式用户列表适配器 </p>
 *
 */
public class ChallengeListAdapter extends BaseQuickAdapter<PkUserItemInfo, BaseViewHolder> {

    private Drawable maleIcon;
    private Drawable femaleIcon;
    /**
     * Compared with each row's adapter position; its default of 0 marks the first row as selected.
     */
    private int selectedPosition;

    /**
     * Rows use list_item_room_challenge; the constructor is protected, so instances come from
     * subclasses or this package.
     */
    protected ChallengeListAdapter() {
        super(R.layout.list_item_room_challenge);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkUserItemInfo item) {
        // The gender icons are loaded with the first row, once the adapter has its context.
        if (maleIcon == null) {
            maleIcon = ContextCompat.getDrawable(mContext, R.mipmap.ic_me_sex_male);
            femaleIcon = ContextCompat.getDrawable(mContext, R.mipmap.ic_me_sex_female);
        }
        helper.setText(R.id.nickname_text_view, item.getNick())
                .setGone(R.id.iv_friend, item.isMyFriend())
                .setGone(R.id.iv_exp, item.getExpLevel() > 0)
                .setGone(R.id.iv_charm, item.getCharmLevel() > 0)
                .setImageDrawable(R.id.gender, item.getGender() == 1 ? maleIcon : femaleIcon)
                .setImageResource(R.id.ck_user, selectedPosition == helper.getAdapterPosition() ? R.mipmap.ic_lianmai_item_select : R.mipmap.ic_lianmai_item_normal);
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), helper.getView(R.id.avatar), true);

        if (item.getExpLevel() > 0) {
            int expLevel = item.getExpLevel();
            ImageView ivExp = helper.getView(R.id.iv_exp);
            // Level icons are looked up by resource name. For example, experience level 5 resolves
            // to mipmap lv5, and a name with no matching resource gives id 0.
            int expLevelIcon = mContext.getResources().getIdentifier("lv" + expLevel, "mipmap", mContext.getPackageName());
            ivExp.setImageResource(expLevelIcon);
        }

        if (item.getCharmLevel() > 0) {
            int charmLevel = item.getCharmLevel();
            ImageView ivCharm = helper.getView(R.id.iv_charm);
            // Charm icons use the same scheme with the prefix ml, so level 12 looks up ml12.
            // Levels of 0 or below skip the lookup, and the icon is hidden above.
            int charmLevelIcon = mContext.getResources().getIdentifier("ml" + charmLevel, "mipmap", mContext.getPackageName());
            ivCharm.setImageResource(charmLevelIcon);
        }
    }
}
