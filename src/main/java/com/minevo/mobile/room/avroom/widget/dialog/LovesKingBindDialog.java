/*
 * Shows a dialog pairing two users, with their avatars, shortened nicknames and a tip line that
 * names both, and reports a confirm tap through the base class's single-click listener. create
 * packs the four strings into the fragment arguments, and initArguments reads them back into
 * fields. onViewCreated binds those fields to the views, and setWindowLayout narrows the window to
 * less than the screen width.
 */
package com.minevo.mobile.room.avroom.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualerix.library_utils.DisplayUtils;
import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import app.storage.StringUtils;
import com.minevo.mobile.R;

public class LovesKingBindDialog extends BaseDialogFragment<Object> {

    private String kingAvatar;
    private String angelAvatar;
    private String kingNick;
    private String angelNick;

    private ImageView maleAvatar;
    private ImageView femaleAvatar;
    private TextView maleNick;
    private TextView femaleNick;
    private TextView tips;

    public static LovesKingBindDialog create(String kingAvatar,
                                             String angelAvatar,
                                             String kingNick,
                                             String angelNick) {
        Bundle bundle = new Bundle();
        LovesKingBindDialog lovesKingBindDialog = new LovesKingBindDialog();
        bundle.putString("KEY_KING_AVATAR", kingAvatar);
        bundle.putString("KEY_ANGEL_AVATAR", angelAvatar);
        bundle.putString("KEY_KING_NICK", kingNick);
        bundle.putString("KEY_ANGEL_NICK", angelNick);
        lovesKingBindDialog.setArguments(bundle);
        return lovesKingBindDialog;
    }

    /**
     * Returns an empty string when StringUtils.isNotEmpty rejects the nick. Otherwise it keeps at
     * most 6 characters and adds "..." only when something was cut, so "Annabelle" (9 characters)
     * becomes "Annabe..." and "Sam" stays as it is.
     */
    public String shortNick(String nick) {
        if (StringUtils.isNotEmpty(nick)) {
            if (nick.length() > 6) {
                return nick.substring(0, 6) + "...";
            }
            return nick;
        }
        return "";
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.layout_loves_guardian_king_bind;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        // Bundle.getString with a default also returns that default when the stored value is null,
        // so a null argument passed to create ends up as an empty string here.
        kingAvatar = arguments.getString("KEY_KING_AVATAR", "");
        angelAvatar = arguments.getString("KEY_ANGEL_AVATAR", "");
        kingNick = arguments.getString("KEY_KING_NICK", "");
        angelNick = arguments.getString("KEY_ANGEL_NICK", "");
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        maleAvatar = v.findViewById(R.id.iv_male_avatar);
        femaleAvatar = v.findViewById(R.id.iv_female_avatar);
        maleNick = v.findViewById(R.id.tv_male_nick);
        femaleNick = v.findViewById(R.id.tv_female_nick);
        tips = v.findViewById(R.id.tv_tips);

        maleNick.setText(shortNick(kingNick));
        femaleNick.setText(shortNick(angelNick));
        ImageLoadUtils.loadAvatar(getContext(), kingAvatar, maleAvatar, true);
        ImageLoadUtils.loadAvatar(getContext(), angelAvatar, femaleAvatar, true);
        // The tip text uses the full nicknames, not the shortened ones shown under the avatars.
        tips.setText(mContext.getString(R.string.todo44, kingNick, angelNick));

        // Confirm notifies the listener only if one is set, then always closes the dialog, while
        // cancel just closes it.
        v.findViewById(R.id.dt_confirm).setOnClickListener(view -> {
            if (getSingleClickListener() != null) {
                getSingleClickListener().onBtnClick();
            }
            dismiss();
        });

        v.findViewById(R.id.dt_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected void setWindowLayout(Window window) {
        // The width is the screen width minus 54dp, leaving 27dp on each side; at 3x density 54dp
        // is 162px, so a 1080px screen gives 918px.
        int screenWith = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dip2px(getContext(), 54.0F);
        window.setLayout(screenWith, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
