/*
 * Binds daily mission rows into an item with an icon, a name, a "+N" reward and one of three
 * status controls chosen by the mission status. Taps on the two actionable controls reach the
 * adapter's child-click listener.
 */
package com.minevo.mobile.feature.me.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.MissionInfo;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.contract.presenter.ComeAcrossPresenter;

@CreatePresenter(ComeAcrossPresenter.class)
public class DailyTaskAdapter extends BaseQuickAdapter<MissionInfo, BaseViewHolder> {

    public DailyTaskAdapter() {
        super(R.layout.activity_daily_task_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MissionInfo item) {
        if (item == null) {
            return;
        }
        ImageLoadUtils.loadAvatar(mContext, item.getMissionIcon(), helper.getView(R.id.iv_task));
        // Each status view is visible only when its status matches and is INVISIBLE otherwise, so
        // it keeps its space. Only the uncompleted and unclaimed controls get click listeners, so
        // a received row raises no child click.
        helper.addOnClickListener(R.id.dt_uncompleted)
                .addOnClickListener(R.id.dt_unclaimed)
                .setVisible(R.id.dt_uncompleted, item.checkMissionStatusEqual(MissionInfo.NOT_FINISHED))
                .setVisible(R.id.dt_received, item.checkMissionStatusEqual(MissionInfo.ALREADY_RECEIVED))
                .setVisible(R.id.dt_unclaimed, item.checkMissionStatusEqual(MissionInfo.ALREADY_FINISHED))
                .setText(R.id.tv_task_name, item.getMissionName())
                .setText(R.id.tv_reward, "+" + item.getSilvercoinNum());
    }

}
