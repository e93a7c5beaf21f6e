package com.minevo.mobile.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.minevo.mobile.R;

/**
 * Shows the headwear frame over the avatar on the user card in video rooms.
 */
public class BoxHeadwearImageView extends AppCompatImageView {

    public BoxHeadwearImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static final int[] VIP_BADGES = {
            R.drawable.ic_vip_badge_level1, R.drawable.ic_vip_badge_level2, R.drawable.ic_vip_badge_level3,
            R.drawable.ic_vip_badge_level4, R.drawable.ic_vip_badge_level5, R.drawable.ic_vip_badge_level6,
            R.drawable.ic_vip_badge_level7
    };

    /**
     * VIP levels 1 to 7 show their badge; any other level hides the view.
     */
    public void setVipId(int vipId) {
        if (vipId >= 1 && vipId <= VIP_BADGES.length) {
            setImageResource(VIP_BADGES[vipId - 1]);
            setVisibility(VISIBLE);
        } else {
            setImageDrawable(null);
            setVisibility(GONE);
        }
    }
}
