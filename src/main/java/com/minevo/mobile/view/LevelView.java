/*
 * Horizontal row holding a gender view, a charm or wealth medal and a VIP badge for one user.
 * setupLevelView is the entry point: it first sets or hides the badge from the user's VIP status,
 * then shows one medal chosen by the gender check and hides the other. Medal images are found at
 * runtime by building a resource name from the level number.
 */
package com.minevo.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelridor.xchat_core.bean.UserInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.widget.UserGenderView;
import com.minevo.mobile.utils.AudioMicroUtilKt;

public class LevelView extends LinearLayout {

    private Context context;
    private ImageView charmMedalView;
    private ImageView wealthMedalView;
    public UserGenderView genderView;
    private ImageView vipLevelView;

    public boolean enabled = true;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View view = View.inflate(context, R.layout.level_view, this);

        genderView = view.findViewById(R.id.user_gender_view);
        charmMedalView = view.findViewById(R.id.charm_medal_image_view);
        wealthMedalView = view.findViewById(R.id.wealth_medal_image_view);
        vipLevelView = view.findViewById(R.id.vip_level_image_view);
    }

    private void setUserLevel(UserInfo userInfo) {
        // When checkGender(2) holds, the charm medal is shown; otherwise the experience level
        // fills the wealth medal.
        if (userInfo.checkGender(2)) {
            setCharmLevel(userInfo.getCharmLevel());
            wealthMedalView.setVisibility(GONE);
        } else {
            setExperLevel(userInfo.getExperLevel());
            charmMedalView.setVisibility(GONE);
        }
    }

    private void setUserLevelLabs(UserInfo userInfo) {
        if (userInfo.getVipStatus()) {
            int resId = AudioMicroUtilKt.getVipBadgeDrawable(userInfo);
            // A result of 0 means no badge image exists for this user, so the badge is hidden and
            // cleared as for a non-VIP user.
            if (resId == 0) {
                vipLevelView.setVisibility(View.GONE);
                vipLevelView.setImageDrawable(null);
            } else {
                vipLevelView.setImageResource(resId);
                vipLevelView.setVisibility(View.VISIBLE);
            }
        } else {
            vipLevelView.setImageDrawable(null);
            vipLevelView.setVisibility(GONE);
        }

        setUserLevel(userInfo);
    }

    public void setCharmLevel(int charmLevel) {
        // Levels are capped at 100, so 150 looks up "ml100". There is no lower bound, and a name
        // with no matching resource gives id 0, which removes the background while the view stays
        // visible.
        if (charmLevel >= 100) charmLevel = 100;

        int resId = getResources().getIdentifier("ml" + charmLevel, "mipmap",
                context.getPackageName());

        charmMedalView.setBackgroundResource(resId);
        charmMedalView.setVisibility(VISIBLE);
    }

    public void setExperLevel(int experLevel) {
        // Same cap as the charm medal, with names built as "lv" plus the level.
        if (experLevel > 100) experLevel = 100;
        int resId = getResources().getIdentifier("lv" + experLevel, "mipmap",
                context.getPackageName());

        wealthMedalView.setBackgroundResource(resId);
        wealthMedalView.setVisibility(VISIBLE);
    }

    public void setupLevelView(UserInfo userInfo) {
        setUserLevelLabs(userInfo);
    }

}
