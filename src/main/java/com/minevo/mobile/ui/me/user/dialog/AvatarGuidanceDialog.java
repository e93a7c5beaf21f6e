/*
 * Dialog fragment that shows a pair of guidance avatar images picked by the cached login user's
 * gender. It closes on a tap outside it or a tap on the upper avatar area, and the tap also runs
 * the optional single-click listener.
 */
package com.minevo.mobile.ui.me.user.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.user.IUserCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

public class AvatarGuidanceDialog extends BaseDialogFragment {

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ImageView ivUpperAvatar = v.findViewById(R.id.iv_avatar_upper);
        ImageView ivNormalAvatar = v.findViewById(R.id.iv_avatar_normal);
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        // A null cached user falls back to the male images; only checkGender(2) selects the female
        // set.
        boolean isFemale = userInfo != null && userInfo.checkGender(2);
        ivNormalAvatar.setImageResource(isFemale ? R.mipmap.ic_guidance_female_normal : R.mipmap.ic_guidance_male_normal);
        ivUpperAvatar.setImageResource(isFemale ? R.mipmap.ic_guidance_female_press : R.mipmap.ic_guidance_male_press);

        v.findViewById(R.id.dt_upper_avatar).setOnClickListener(v1 -> {
            // The listener is looked up on each tap; when none is set, the tap only dismisses the
            // dialog.
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.layout_avatar_guidance;
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        return true;
    }
}
