/*
 * Renders daily-task rows with the mission icon, name, a "+" reward and status views chosen by the
 * mission status. Click listeners on the uncompleted and unclaimed views send taps to the host
 * through the library's child-click callback.
 */
package com.minevo.mobile.ui.me.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.bean.MissionInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.presenter.across.ComeAcrossPresenter;

@CreatePresenter(ComeAcrossPresenter.class)
public class DailyTaskAdapter extends BaseQuickAdapter<MissionInfo, BaseViewHolder> {
    public DailyTaskAdapter() {
        super(R.layout.activity_daily_task_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionInfo item) {
        // A null item is skipped, leaving a recycled row with its previous content.
        if (null == item) return;
        ImageLoadUtils.loadAvatar(mContext, item.getMissionIcon(), (ImageView) helper.getView(R.id.iv_task));
        // Each status view is visible only when the status equals its own constant. The received
        // view gets no click listener, so taps on it reach no child-click handler.
        helper.addOnClickListener(R.id.dt_uncompleted)
                .addOnClickListener(R.id.dt_unclaimed)
                .setVisible(R.id.dt_uncompleted, item.checkMissionStatusEqual(MissionInfo.NOT_FINISHED))
                .setVisible(R.id.dt_received, item.checkMissionStatusEqual(MissionInfo.ALREADY_RECEIVED))
                .setVisible(R.id.dt_unclaimed, item.checkMissionStatusEqual(MissionInfo.ALREADY_FINISHED))
                .setText(R.id.tv_task_name, item.getMissionName())
                .setText(R.id.tv_reward, "+" + item.getSilvercoinNum());
    }
}
