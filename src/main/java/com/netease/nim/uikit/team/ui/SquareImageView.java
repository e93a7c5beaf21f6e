/*
 * An image view that lays itself out as a square whose side equals its resolved width, and loads
 * avatars from a URL, an account or a chat message. Every loading path ends in doLoadImage, which
 * skips empty URLs and passes the rest to ImageLoadEngineKt with a placeholder drawable.
 * loadBuddyAvatar(IMMessage) chooses the account, loadBuddyAvatar(String) turns it into an avatar
 * URL through NimUIKit's user info provider, and doLoadImage then loads that URL. resetImageView
 * clears the bitmap so a reused view stops showing an earlier avatar.
 */
package com.netease.nim.uikit.team.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.Utils;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.nos.model.NosThumbParam;
import com.netease.nimlib.sdk.nos.util.NosThumbImageUtil;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.pelridor.xchat_core.components.user.VersionsCore;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;

/**
 * 正方形头像控件。
 */
public class SquareImageView extends AppCompatImageView {

    // ONLY FOR AVATAR
    public final static int DEFAULT_AVATAR_THUMB_SIZE = (int) Utils.getApp().getResources().getDimension(R.dimen.avatar_max_size);

    private static final String PIC_PROCESSING = "?imageslim";

    /**
     * Read once per instance, at construction, from the VersionsCore instance that CoreManager
     * returns.
     */
    private String accessUrl = CoreManager.getCore(VersionsCore.class).getQnAccessUrl();

    public SquareImageView(Context context) {
        this(context, null);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void doLoadImage(String url, int resId, int scaleType) {
        // An empty or null URL returns early and leaves the current image in place; call
        // resetImageView first to clear it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoadEngineKt.loadPicture(this, getContext(), url, 100, 100, resId, 0, 0, true);
    }

    private static String makeAvatarThumbNosUrl(String url, int thumbSize) {
        // Returns the input unchanged when it is empty or when thumbSize is zero or negative;
        // otherwise it builds a square crop-thumbnail URL, e.g. thumbSize 80 gives an 80x80 crop.
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (thumbSize > 0) {
            return NosThumbImageUtil.makeImageThumbUrl(url, NosThumbParam.ThumbType.Crop, thumbSize, thumbSize);
        }

        return url;
    }

    /**
     * 加载头像
     */
    public void loadAvatar(String avatar) {
        doLoadImage(avatar, R.drawable.ic_user_circle_avatar_placeholder, DEFAULT_AVATAR_THUMB_SIZE);
    }

    /**
     * 从用户资料中取对方头像
     */
    public void loadBuddyAvatar(String account) {

        // Depends on NimUIKit having a user info provider set; a null provider throws here.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        // An unknown account gives null UserInfo and so a null URL, which doLoadImage ignores.
        doLoadImage(userInfo != null ? userInfo.getAvatar() : null, R.drawable.ic_user_circle_avatar_placeholder, DEFAULT_AVATAR_THUMB_SIZE);
    }

    /**
     * 参照 loadBuddyAvatar(String account) 实现
     */
    public void loadBuddyAvatar(IMMessage message) {
        String account = message.getFromAccount();
        if (message.getMsgType() == MsgTypeEnum.robot) {
            // robot
            RobotAttachment attachment = (RobotAttachment) message.getAttachment();
            // Only robot-type messages that the robot itself sent switch to the robot's account;
            // other robot messages keep the sender account.
            if (attachment.isRobotSend()) {
                account = attachment.getFromRobotAccount();
            }
        }

        loadBuddyAvatar(account);
    }

    public void resetImageView() {
        setImageBitmap(null);
    }

    /**
     * 1：1 正方形ImageView
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        // The measured height is discarded: a width of 120px becomes an EXACTLY spec that is
        // passed for both dimensions, so the view ends up 120x120 whatever height the parent
        // offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
