/*
 * Shows a guard list with two row kinds chosen by each Guardian's item type: type 1 is the
 * featured guardian row and any other type is a normal guard row. Both kinds render the nick, the
 * formatted charm value, a gender icon and the avatar. When the guard has sent gifts, a horizontal
 * nested list is built with a new UserGuardGiftListAdapter in a layout for that row kind. The
 * featured row has a placeholder state for when its avatar is empty. Taps on the guardian frame,
 * or on a normal row's avatar, go to the host's child-click handler.
 */
package com.minevo.mobile.ui.me.user.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.CollectionUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.GiftInfo;
import com.pelridor.xchat_core.user.bean.Guardian;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import app.storage.StringUtils;
import com.minevo.mobile.R;

public class UserGuardAdapter extends BaseMultiItemQuickAdapter<Guardian, BaseViewHolder> {
    public UserGuardAdapter() {
        super(null);
        addItemType(0, R.layout.activity_user_guard_item);
        addItemType(1, R.layout.activity_user_guard_guardian);
    }

    /**
     * 守护人条目展示，无守护人时显示占位
     *
     * @param helper 控件
     * @param item   数据
     */
    private void convertGuardianItem(BaseViewHolder helper, Guardian item) {
        // The nested list is fetched first because both branches set its visibility.
        RecyclerView rlList = helper.getView(R.id.rl_list);
        // A null item or an empty avatar counts as having no guardian. Since convert already
        // filters out null items, only the avatar check decides here. The placeholder shows the
        // "not yet" text, hides the charm value and gender icon (false removes a view in setGone)
        // and adds no click listener to the guardian frame.
        if (null == item || !StringUtils.isNotEmpty(item.getAvatar())) {
            rlList.setVisibility(View.GONE);
            helper.setText(R.id.tv_guard_nick, R.string.s_not_yet)
                    .setGone(R.id.tvCharmValue, false)
                    .setText(R.id.tvCharmValue, "")
                    .setGone(R.id.iv_sex, false);
            // The placeholder avatar replaces any picture left from a recycled row.
            ImageLoadUtils.loadImageRes(mContext, R.drawable.ic_user_circle_avatar_placeholder,
                    (ImageView) helper.getView(R.id.avatar));
        } else {
            // Gender 2 maps to female here, while convertNormalGuardian maps 1 to male, so a
            // gender of 0 shows a male icon in this row and a female icon in a normal row.
            helper.setGone(R.id.iv_sex, true)
                    .setGone(R.id.tvCharmValue, true)
                    .setText(R.id.tvCharmValue, StringUtils.formatNumber(item.getCharmValue()))
                    .setText(R.id.tv_guard_nick, item.getNick())
                    .addOnClickListener(R.id.fl_guardian)
                    .setImageResource(R.id.iv_sex, item.getGender() == 2 ?
                            R.mipmap.ic_room_female : R.mipmap.ic_room_male);
            ImageView ivAvatar = helper.getView(R.id.avatar);
            ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), ivAvatar, true);
            if (CollectionUtils.isNotEmpty(item.getSendGifts())) {
                rlList.setVisibility(View.VISIBLE);
                // A new layout manager and gift adapter are created on every bind, replacing those
                // the recycled view held.
                rlList.setLayoutManager(new LinearLayoutManager(mContext,
                        RecyclerView.HORIZONTAL, false));
                BaseQuickAdapter<GiftInfo, BaseViewHolder> adapter =
                        new UserGuardGiftListAdapter(R.layout.layout_user_guard_gift_list_guard);
                rlList.setAdapter(adapter);
                // The gifts are passed in after the adapter is attached to the list.
                adapter.setNewData(item.getSendGifts());
            } else {
                // Hiding the list when there are no gifts stops a recycled row from showing a
                // previous guard's gifts.
                rlList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 普通守护用户展示
     */
    private void convertNormalGuardian(BaseViewHolder helper, Guardian item) {
        // This method has no null check of its own and relies on convert having filtered null
        // items. The avatar, not the whole row, is the clickable target.
        helper.setText(R.id.nick, item.getNick())
                .addOnClickListener(R.id.avatar)
                .setText(R.id.charmValue, StringUtils.formatNumber(item.getCharmValue()))
                .setImageResource(R.id.iv_sex, item.getGender() == 1 ?
                        R.mipmap.ic_room_male : R.mipmap.ic_room_female);
        ImageView ivAvatar = helper.getView(R.id.avatar);
        ImageLoadUtils.loadAvatar(mContext, item.getAvatar(), ivAvatar, true);
        if (CollectionUtils.isNotEmpty(item.getSendGifts())) {
            RecyclerView rlList = helper.getView(R.id.rl_list);
            rlList.setVisibility(View.VISIBLE);
            rlList.setLayoutManager(new LinearLayoutManager(mContext,
                    RecyclerView.HORIZONTAL, false));
            BaseQuickAdapter<GiftInfo, BaseViewHolder> adapter =
                    new UserGuardGiftListAdapter(R.layout.layout_user_guard_gift_list_normal);
            rlList.setAdapter(adapter);
            adapter.setNewData(item.getSendGifts());
        } else {
            // With no gifts, the nested list is hidden so a reused row shows none.
            helper.getView(R.id.rl_list).setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Guardian item) {
        if (null == item) return;

        // Only type 1 takes the featured path; type 0 and any unmapped type are drawn as normal
        // rows.
        if (item.getItemType() == 1) {
            convertGuardianItem(helper, item);
        } else {
            convertNormalGuardian(helper, item);
        }
    }
}
