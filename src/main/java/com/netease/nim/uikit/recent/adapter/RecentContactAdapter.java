/*
 * Binds each RecentContact to a row of nim_recent_contact_item. For each row, convert looks up the
 * team or user to choose the name and avatar, falling back to the contact id and a default
 * picture. digestOf picks the preview line from the message type and asks the host's
 * RecentContactsCallback about tip and custom messages. The callback is optional; without it,
 * those messages fall back to their content.
 */
package com.netease.nim.uikit.recent.adapter;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minevo.mobile.R;
import com.netease.nim.uikit.recent.RecentContactsCallback;
import com.netease.nim.uikit.session.helper.TeamNotificationHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * The rows of the recent contact list: who, the last message, when, and how many are unread.
 */
public class RecentContactAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    private RecentContactsCallback callback;

    /**
     * contacts is shown as it is, and kept: the host changes it and notifies the adapter.
     */
    public RecentContactAdapter(RecyclerView recyclerView, List<RecentContact> contacts) {
        super(R.layout.nim_recent_contact_item, contacts);
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContact recent) {
        String name = recent.getContactId();
        String avatar = null;
        // Teams show only their name. The avatar stays null, so team rows get the default picture.
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            // When the team or user cannot be found, or has no name, the row shows the raw contact
            // id.
            Team team = NIMClient.getService(TeamService.class).queryTeamBlock(recent.getContactId());
            if (team != null && !TextUtils.isEmpty(team.getName())) {
                name = team.getName();
            }
        } else {
            NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(recent.getContactId());
            if (user != null) {
                name = TextUtils.isEmpty(user.getName()) ? name : user.getName();
                avatar = user.getAvatar();
            }
        }
        helper.setText(R.id.recent_name, name);
        ImageView avatarView = helper.getView(R.id.recent_avatar);
        if (TextUtils.isEmpty(avatar)) {
            // Rows are recycled, so any Glide load still pending on this view is cleared first.
            // Otherwise a load started for an earlier contact could finish later and put that
            // contact's avatar on this row.
            Glide.with(avatarView).clear(avatarView);
            avatarView.setImageResource(R.drawable.nim_avatar_default);
        } else {
            Glide.with(avatarView).load(avatar).placeholder(R.drawable.nim_avatar_default).circleCrop().into(avatarView);
        }
        helper.setText(R.id.recent_digest, digestOf(recent));
        // A time of 0 shows blank. Any other time shows relative text at minute resolution.
        helper.setText(R.id.recent_time, recent.getTime() == 0 ? ""
                : DateUtils.getRelativeTimeSpanString(recent.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        int unread = recent.getUnreadCount();
        // Counts above 99 are capped in the text, so 150 shows as 99+. A count of 0 hides the
        // badge.
        helper.setText(R.id.recent_unread, unread > 99 ? "99+" : String.valueOf(unread));
        helper.getView(R.id.recent_unread).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    private String digestOf(RecentContact recent) {
        // A contact with no message type gets an empty preview.
        if (recent.getMsgType() == null) {
            return "";
        }
        switch (recent.getMsgType()) {
            case text:
                return recent.getContent();
            case image:
                return mContext.getString(R.string.nim_picture);
            case audio:
                return mContext.getString(R.string.nim_audio);
            case notification:
                // Notifications with a NotificationAttachment become team notification text. Any
                // other notification falls through to the content line at the end.
                if (recent.getAttachment() instanceof NotificationAttachment) {
                    return TeamNotificationHelper.getTeamNotificationText(recent.getContactId(),
                            recent.getFromAccount(), (NotificationAttachment) recent.getAttachment());
                }
                break;
            case tip:
                // The callback's text wins. A null answer, or no callback, shows the message
                // content.
                String tip = callback == null ? null : callback.getDigestOfTipMsg(recent);
                return tip != null ? tip : recent.getContent();
            default:
                // Other types ask the callback only when there is an attachment. A null answer
                // falls through to the last line.
                String digest = callback == null || recent.getAttachment() == null
                        ? null : callback.getDigestOfAttachment(recent, recent.getAttachment());
                if (digest != null) {
                    return digest;
                }
                break;
        }
        // The final fallback is the content, or the unknown-message string when the content is
        // empty.
        return TextUtils.isEmpty(recent.getContent()) ? mContext.getString(R.string.nim_unknown_message) : recent.getContent();
    }
}
