/*
 * Binds a guard list with two kinds of row: type 1 is the guardian slot, and any other type is a
 * regular guard entry. convert routes each item by type to convertGuardian or convertGuardItem.
 * Each of these fills in the nick, charm value, gender icon and avatar, and builds a horizontal
 * gift strip with a fresh UserGuardGiftListAdapter when the guard has sent gifts. The guardian
 * slot also has an empty form, with a placeholder avatar and text, for when no avatar is present.
 */
package com.minevo.mobile.feature.me.user.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.Guardian;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

import util.CollectionUtils;

import app.storage.StringUtils;

public class UserGuardAdapter extends BaseMultiItemQuickAdapter<Guardian, BaseViewHolder> {

    public UserGuardAdapter() {
        super(null);
        addItemType(0, R.layout.activity_user_guard_item);
        addItemType(1, R.layout.activity_user_guard_guardian);
    }

    /**
     * An item counts as a filled guardian only when it is non-null and has a non-empty avatar.
     * Otherwise the slot is reset to its empty look.
     */
    private void convertGuardian(BaseViewHolder helper, Guardian item) {
        RecyclerView rlList = helper.getView(R.id.rl_list);

        if (item != null && StringUtils.isNotEmpty(item.getAvatar())) {
            // The charm value and sex icon are shown again here because the empty branch removes
            // them on a recycled view. Gender 2 gives the female icon and anything else the male
            // one.
            helper.setGone(R.id.iv_sex, true)
                    .setGone(R.id.tvCharmValue, true)
                    .setText(R.id.tvCharmValue, StringUtils.formatCountFloor(item.getCharmValue()))
                    .setText(R.id.tv_guard_nick, item.getNick())
                    .addOnClickListener(R.id.fl_guardian)
                    .setImageResource(R.id.iv_sex, item.getGender() == 2
                            ? R.mipmap.ic_room_female : R.mipmap.ic_room_male);
            ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), helper.getView(R.id.avatar), true);

            // 礼物列表
            if (CollectionUtils.isNotEmpty(item.getSendGifts())) {
                rlList.setVisibility(View.VISIBLE);
                // A new layout manager and child adapter are built on every bind, so the strip
                // never shows a previous row's gifts.
                rlList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                UserGuardGiftListAdapter adapter = new UserGuardGiftListAdapter(R.layout.layout_user_guard_gift_list_guard);
                rlList.setAdapter(adapter);
                adapter.setNewData(item.getSendGifts());
            } else {
                rlList.setVisibility(View.GONE);
            }
        } else {
            rlList.setVisibility(View.GONE);
            // Every field that the filled branch sets is reset here, because the view holder may
            // be reused from a filled slot.
            helper.setText(R.id.tv_guard_nick, R.string.s_not_yet)
                    .setGone(R.id.tvCharmValue, false)
                    .setText(R.id.tvCharmValue, "")
                    .setGone(R.id.iv_sex, false);
            ImageView avatar = helper.getView(R.id.avatar);
            ImageLoadUtils.loadImageRes(mContext, R.drawable.ic_user_circle_avatar_placeholder, avatar);
        }
    }

    private void convertGuardItem(BaseViewHolder helper, Guardian item) {
        helper.setText(R.id.nick, item.getNick())
                .addOnClickListener(R.id.avatar)
                .setText(R.id.charmValue, StringUtils.formatCountFloor(item.getCharmValue()))
                .setImageResource(R.id.iv_sex, item.getGender() == 1
                        ? R.mipmap.ic_room_male : R.mipmap.ic_room_female);

        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), helper.getView(R.id.avatar), true);

        if (CollectionUtils.isNotEmpty(item.getSendGifts())) {
            RecyclerView rlList = helper.getView(R.id.rl_list);
            rlList.setVisibility(View.VISIBLE);
            rlList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            UserGuardGiftListAdapter adapter = new UserGuardGiftListAdapter(R.layout.layout_user_guard_gift_list_normal);
            rlList.setAdapter(adapter);
            adapter.setNewData(item.getSendGifts());
        } else {
            // Hiding the strip when there are no gifts keeps a recycled view from showing another
            // guard's list.
            helper.getView(R.id.rl_list).setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Guardian item) {
        if (item == null) {
            return;
        }
        if (item.getItemType() == 1) {
            convertGuardian(helper, item);
        } else {
            convertGuardItem(helper, item);
        }
    }

}
