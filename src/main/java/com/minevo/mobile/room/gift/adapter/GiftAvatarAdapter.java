/*
 * Lists on-mic members as tappable avatars for choosing who gets a gift. The border and checkbox
 * drawable follow the member's PK camp: camp 1 red, camp 2 blue, any other value the default
 * style. Each MicMemberInfo holds its own selected flag, and selectedCount separately tracks how
 * many are selected. A tap flips the flag and the counter, tells the SelectListener whether every
 * row is now selected, and rebinds the row. Bulk changes made elsewhere must keep the counter in
 * step through setSelectAll or setSelectedCount, because those change only the number and leave
 * the items' flags alone.
 */
package com.minevo.mobile.room.gift.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.room.queue.bean.MicMemberInfo;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;
import com.minevo.mobile.ui.common.widget.CircleImageView;
import com.pelridor.xchat_core.SizeConstKt;

public class GiftAvatarAdapter extends BaseQuickAdapter<MicMemberInfo, BaseViewHolder> {

    /**
     * Goes up or down by one per tap in toggleSelect and is overwritten by the two setters; the
     * "all selected" check compares it with getItemCount.
     */
    private int selectedCount = 0;
    private SelectListener selectListener;

    public GiftAvatarAdapter() {
        super(R.layout.list_item_gift_avatar);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicMemberInfo item) {
        CircleImageView avatar = helper.getView(R.id.avatar);
        RelativeLayout layout = helper.getView(R.id.avatar_container);
        if (item.getPkCampType() == 1) {
            avatar.setBorderColor(ColorUtils.getColor(R.color.color_FE2F48));
        } else if (item.getPkCampType() == 2) {
            avatar.setBorderColor(ColorUtils.getColor(R.color.color_2577FF));
        } else {
            avatar.setBorderColor(ColorUtils.getColor(R.color.color_FF666798));
        }
        ImageLoadEngineKt.loadPicture(avatar, mContext, item.getAvatar(), SizeConstKt.getSIZE_SMALL_HEAD_PORTRAIT(), SizeConstKt.getSIZE_SMALL_HEAD_PORTRAIT());
        CheckBox checkBox = helper.getView(R.id.cb_member_select);
        if (item.getPkCampType() == 1) {
            checkBox.setBackgroundResource(R.drawable.selector_send_gift_people_pk_red);
        } else if (item.getPkCampType() == 2) {
            checkBox.setBackgroundResource(R.drawable.selector_send_gift_people_pk_blue);
        } else {
            checkBox.setBackgroundResource(R.drawable.selector_send_gift_people);
        }
        // The host shows "H"; other members show their real position number, so position 3 shows
        // "3".
        checkBox.setText(item.isHost() ? "H" : item.getRealPosition() + "");
        checkBox.setChecked(item.isSelect());
        // Runs after setChecked because the text color depends on the checked state just applied.
        updateCheckColor(item, checkBox);
        // The click goes on the whole container rather than the checkbox, and each bind replaces
        // the listener so it captures the item currently shown.
        layout.setOnClickListener(v -> {
            toggleSelect(item, helper, v);
        });
    }

    private void toggleSelect(MicMemberInfo item, BaseViewHolder helper, View v) {
        if (item.isSelect()) {
            item.setSelect(false);
            selectedCount--;
        } else {
            item.setSelect(true);
            selectedCount++;
        }
        // With 8 rows and 7 selected, selecting the eighth brings the count to 8 and reports true;
        // unselecting any row afterwards reports false with count 7.
        if (selectedCount == getItemCount()) {
            if (selectListener != null) {
                selectListener.onSelectionChanged(true, selectedCount);
            }
        } else {
            if (selectListener != null) {
                selectListener.onSelectionChanged(false, selectedCount);
            }
        }
        // Rebinding the row calls convert again, which redraws the checkbox state and text color
        // from the updated flag.
        notifyItemChanged(helper.getLayoutPosition());
    }

    private void updateCheckColor(MicMemberInfo item, CheckBox checkBox) {
        if (checkBox.isChecked()) {
            // A color int of 0 is fully transparent, so a checked box hides its label.
            checkBox.setTextColor(0);
        } else if (item.getPkCampType() == 1 || item.getPkCampType() == 2) {
            checkBox.setTextColor(Color.WHITE);
        } else {
            checkBox.setTextColor(ColorUtils.getColor(R.color.yy_theme));
        }
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public void setSelectAll(boolean select) {
        // Sets only the counter; items' selected flags must be changed by the caller.
        selectedCount = select ? getItemCount() : 0;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public interface SelectListener {
        void onSelectionChanged(boolean all, int count);
    }
}
