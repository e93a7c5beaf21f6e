/*
 * Draws one chat row and keeps it in step with a reused row view. attach must run once before any
 * bind, since bind reads every field attach fills. Each bind first stores the message, then sets
 * the avatar side, the time line, the team name and the failure mark. It then inflates the
 * subclass's content layout when the layout id has changed and lets the subclass find and fill its
 * views. Clicks and long clicks set in attach read the message field when they fire, so they act
 * on whatever message was bound last.
 */
package com.netease.nim.uikit.session.viewholder;

import android.content.ClipData;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minevo.mobile.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ClipboardUtil;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

/**
 * One row of the message list: the sender's avatar on the message's side, the time above when
 * enough time has passed since the previous message, the sender's name in team chats, and the
 * message's own content, which subclasses inflate and fill.
 */
public abstract class MsgViewHolderBase {

    /**
     * A time line is shown above a message sent this long after the one before it.
     */
    private static final long TIME_GAP = 5 * DateUtils.MINUTE_IN_MILLIS;

    /**
     * Its data list is read by bindTime to compare this message's time with the previous item's.
     */
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    protected FrameLayout contentContainer;

    /**
     * Offers to copy a text message's text.
     */
    protected final View.OnLongClickListener longClickListener = v -> showLongClickMenu();

    private ImageView avatarLeft;
    private ImageView avatarRight;
    private TextView timeTextView;
    private TextView nameTextView;
    private TextView readReceiptTextView;
    private LinearLayout body;
    /**
     * Starts at 0, which no layout resource id has, so the first bind always inflates; later binds
     * with the same id keep the inflated views.
     */
    private int inflatedResId;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The layout inflated into contentContainer; it is re-inflated only when this differs from the
     * id used last time.
     */
    protected abstract int getContentResId();

    /**
     * Looks up the content's views; called after every bind's inflation check.
     */
    protected abstract void inflateContentView();

    /**
     * Runs last in bind, after the content views are looked up and the bubble background is set.
     */
    protected abstract void bindContentView();

    /**
     * The bubble behind received content; 0 for none.
     */
    protected int leftBackground() {
        return R.drawable.nim_message_item_left_new;
    }

    /**
     * The bubble behind sent content; 0 for none.
     */
    protected int rightBackground() {
        return R.drawable.nim_message_item_right_new;
    }

    /**
     * Reached through the content container's click listener set in attach; does nothing unless a
     * subclass overrides it.
     */
    protected void onItemClick() {
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    /**
     * Searches the whole row, not only the content; a wrong target type fails with
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    public ImageView getAvatarLeft() {
        return avatarLeft;
    }

    public ImageView getAvatarRight() {
        return avatarRight;
    }

    public TextView getTimeTextView() {
        return timeTextView;
    }

    public TextView getNameTextView() {
        return nameTextView;
    }

    public TextView getReadReceiptTextView() {
        return readReceiptTextView;
    }

    /**
     * Takes over a row made from R.layout.nim_message_item.
     */
    public void attach(View itemView) {
        view = itemView;
        context = itemView.getContext();
        avatarLeft = itemView.findViewById(R.id.message_item_portrait_left);
        avatarRight = itemView.findViewById(R.id.message_item_portrait_right);
        timeTextView = itemView.findViewById(R.id.message_item_time);
        nameTextView = itemView.findViewById(R.id.message_item_nickname);
        readReceiptTextView = itemView.findViewById(R.id.message_item_read_receipt);
        body = itemView.findViewById(R.id.message_item_body);
        contentContainer = itemView.findViewById(R.id.message_item_content);
        // Set once per row view; both listeners read the current message field at click time.
        contentContainer.setOnClickListener(v -> onItemClick());
        contentContainer.setOnLongClickListener(longClickListener);
    }

    /**
     * Shows message, the position-th of the list.
     */
    public void bind(IMMessage message, int position) {
        // Must be stored first, because isReceivedMessage, bindAvatar, bindTime and the subclass
        // hooks all read this field.
        this.message = message;
        boolean received = isReceivedMessage();

        ImageView avatar = received ? avatarLeft : avatarRight;
        // Both avatars are set on every bind because a reused row may last have shown a message
        // from the other side.
        avatarLeft.setVisibility(received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(received ? View.GONE : View.VISIBLE);
        bindAvatar(avatar);
        body.setGravity(received ? Gravity.START : Gravity.END);

        bindTime(position);
        // Only received messages in team sessions show a name; displayName falls back to the raw
        // account when no name is known.
        if (received && message.getSessionType() == SessionTypeEnum.Team) {
            nameTextView.setVisibility(View.VISIBLE);
            nameTextView.setText(displayName(message.getFromAccount()));
        } else {
            nameTextView.setVisibility(View.GONE);
        }
        // Hidden first so a reused row drops an old mark; only a sent message whose status is fail
        // shows "!".
        readReceiptTextView.setVisibility(View.GONE);
        if (!received && message.getStatus() == MsgStatusEnum.fail) {
            readReceiptTextView.setVisibility(View.VISIBLE);
            readReceiptTextView.setText("!");
        }

        int resId = getContentResId();
        // For example, the first bind finds 0 here, clears the container, inflates and records the
        // id; later binds with the same id skip both steps.
        if (resId != inflatedResId) {
            contentContainer.removeAllViews();
            LayoutInflater.from(context).inflate(resId, contentContainer, true);
            inflatedResId = resId;
        }
        // Runs even when nothing was inflated, so the subclass's view fields always point into the
        // current content.
        inflateContentView();
        int background = received ? leftBackground() : rightBackground();
        // A background of 0 means no bubble, so any bubble drawable left from an earlier bind is
        // removed.
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        } else {
            contentContainer.setBackground(null);
        }
        bindContentView();
    }

    private void bindAvatar(ImageView avatar) {
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(message.getFromAccount());
        String url = user == null ? null : user.getAvatar();
        // With no avatar URL the view's pending Glide request is cleared first, so a slow load for
        // an earlier message cannot replace the default image.
        if (TextUtils.isEmpty(url)) {
            Glide.with(avatar).clear(avatar);
            avatar.setImageResource(R.drawable.nim_avatar_default);
        } else {
            Glide.with(avatar).load(url).placeholder(R.drawable.nim_avatar_default).circleCrop().into(avatar);
        }
        // Both listeners are replaced on each bind; when no session listener is registered, a
        // click does nothing.
        avatar.setOnClickListener(v -> {
            if (NimUIKit.getSessionListener() != null) {
                NimUIKit.getSessionListener().onAvatarClicked(context, message);
            }
        });
        // Returns false without a session listener so the long press is not consumed.
        avatar.setOnLongClickListener(v -> {
            if (NimUIKit.getSessionListener() == null) {
                return false;
            }
            NimUIKit.getSessionListener().onAvatarLongClicked(context, message);
            return true;
        });
    }

    private void bindTime(int position) {
        List<?> data = adapter.getData();
        // Shown for the first item or an out-of-range position. Otherwise it shows when the gap to
        // the previous item is at least TIME_GAP: 10:04:59 after 10:00:00 is 299000 ms and hidden,
        // while 10:05:00 is 300000 ms and shown.
        boolean show = position <= 0 || position > data.size()
                || message.getTime() - ((IMMessage) data.get(position - 1)).getTime() >= TIME_GAP;
        timeTextView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // The label carries both the date and the time of the message.
            timeTextView.setText(DateUtils.formatDateTime(context, message.getTime(),
                    DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
        }
    }

    private String displayName(String account) {
        UserInfo user = NimUIKit.getUserInfoProvider().getUserInfo(account);
        // An unknown user or an empty name gives the account string itself.
        return user == null || TextUtils.isEmpty(user.getName()) ? account : user.getName();
    }

    private boolean showLongClickMenu() {
        // Only text messages with non-empty content offer copying; returning false leaves the long
        // press unconsumed.
        if (message.getMsgType() != MsgTypeEnum.text || TextUtils.isEmpty(message.getContent())) {
            return false;
        }
        CustomAlertDialog dialog = new CustomAlertDialog(context);
        // The copy item puts the content on the clipboard as plain text with no label.
        dialog.addItem(context.getString(R.string.nim_copy), () ->
                ClipboardUtil.clipboardCopyText(context, ClipData.newPlainText(null, message.getContent())));
        dialog.show();
        return true;
    }
}
