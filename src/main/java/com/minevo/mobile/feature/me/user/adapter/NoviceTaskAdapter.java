/*
 * Binds novice mission rows into the same item layout the daily task list uses, with the same
 * icon, name, "+N" reward and status-dependent controls.
 */
package com.minevo.mobile.feature.me.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.MissionInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class NoviceTaskAdapter extends BaseQuickAdapter<MissionInfo, BaseViewHolder> {

    public NoviceTaskAdapter() {
        super(R.layout.activity_daily_task_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionInfo item) {
        if (item == null) {
            return;
        }
        ImageLoadUtils.loadAvatar(mContext, item.getMissionIcon(), helper.getView(R.id.iv_task));

        // Only the status view that matches is visible in each row, and the others are INVISIBLE.
        // Click listeners on the uncompleted and unclaimed views forward to the adapter's item
        // child-click listener, which the screen must set to act on them.
        helper.setText(R.id.tv_task_name, item.getMissionName())
                .setText(R.id.tv_reward, "+" + item.getSilvercoinNum())
                .addOnClickListener(R.id.dt_uncompleted)
                .addOnClickListener(R.id.dt_unclaimed)
                .setVisible(R.id.dt_uncompleted, item.checkMissionStatusEqual(MissionInfo.NOT_FINISHED))
                .setVisible(R.id.dt_unclaimed, item.checkMissionStatusEqual(MissionInfo.ALREADY_FINISHED))
                .setVisible(R.id.dt_received, item.checkMissionStatusEqual(MissionInfo.ALREADY_RECEIVED));
    }

}
