/*
 * Renders novice-task rows using the same row layout and the same bindings as the daily task list:
 * icon, name, "+" reward and status views.
 */
package com.minevo.mobile.ui.me.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.user.bean.MissionInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;

public class NoviceTaskAdapter extends BaseQuickAdapter<MissionInfo, BaseViewHolder> {
    public NoviceTaskAdapter() {
        super(R.layout.activity_daily_task_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionInfo item) {
        // A null item is skipped, leaving a recycled row with its previous content.
        if (null == item) return;
        ImageLoadUtils.loadAvatar(mContext, item.getMissionIcon(), (ImageView) helper.getView(R.id.iv_task));
        // The uncompleted and unclaimed views feed the host's child-click handler. Each status
        // view shows only when the mission status equals its constant, so a finished but unclaimed
        // mission shows the unclaimed view.
        helper.setText(R.id.tv_task_name, item.getMissionName())
                .setText(R.id.tv_reward, "+" + item.getSilvercoinNum())
                .addOnClickListener(R.id.dt_uncompleted)
                .addOnClickListener(R.id.dt_unclaimed)
                .setVisible(R.id.dt_uncompleted, item.checkMissionStatusEqual(MissionInfo.NOT_FINISHED))
                .setVisible(R.id.dt_unclaimed, item.checkMissionStatusEqual(MissionInfo.ALREADY_FINISHED))
                .setVisible(R.id.dt_received, item.checkMissionStatusEqual(MissionInfo.ALREADY_RECEIVED));
    }
}
