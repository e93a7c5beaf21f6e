/*
 * Shows a sample avatar in a normal and a pressed state, picked by the cached login user's gender.
 * A tap on the upper-avatar control notifies the optional single-click listener and then closes
 * the dialog, and a touch outside the dialog also cancels it.
 */
package com.minevo.mobile.feature.me.user.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.components.user.IUserCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

public class AvatarGuidanceDialog extends BaseDialogFragment {

    @Override
    protected int setContentLayoutId() {
        return R.layout.layout_avatar_guidance;
    }

    @Override
    protected boolean setOnTouchOutSideCancel() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivAvatarNormal = view.findViewById(R.id.iv_avatar_normal);
        ImageView ivAvatarUpper = view.findViewById(R.id.iv_avatar_upper);
        UserInfo userInfo = CoreManager.getCore(IUserCore.class).getCacheLoginUserInfo();
        // The female images are used only when a cached user exists and checkGender(2) is true;
        // with no cached user, the male images are shown.
        boolean isFemale = userInfo != null && userInfo.checkGender(2);
        ivAvatarNormal.setImageResource(isFemale ? R.mipmap.ic_guidance_female_normal : R.mipmap.ic_guidance_male_normal);
        ivAvatarUpper.setImageResource(isFemale ? R.mipmap.ic_guidance_female_press : R.mipmap.ic_guidance_male_press);
        view.findViewById(R.id.dt_upper_avatar).setOnClickListener(v -> {
            // The listener is optional and is null-checked, so dismiss runs whether or not one is
            // set.
            if (getSingleClickListener() != null) getSingleClickListener().onBtnClick();
            this.dismiss();
        });
    }
}
