package com.minevo.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.minevo.mobile.R;

/**
 * The background panel of the user card in video rooms.
 */
public class BoxInfoBgView extends FrameLayout {

    public BoxInfoBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static final int[] VIP_BACKGROUNDS = {
            R.drawable.bg_user_info_id_vip_1, R.drawable.bg_user_info_id_vip_2, R.drawable.bg_user_info_id_vip_3,
            R.drawable.bg_user_info_id_vip_4, R.drawable.bg_user_info_id_vip_5
    };

    /**
     * VIP levels 1 to 5 get their own background; any other level clears it.
     */
    public void setVipId(int vipId) {
        if (vipId >= 1 && vipId <= VIP_BACKGROUNDS.length) {
            setBackgroundResource(VIP_BACKGROUNDS[vipId - 1]);
        } else {
            setBackground(null);
        }
    }
}
