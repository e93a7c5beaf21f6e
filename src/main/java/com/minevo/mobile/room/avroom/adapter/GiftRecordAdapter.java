/*
 * Shows chat room gift messages in a RecyclerView, one row per ChatRoomMessage. setDatas copies
 * the given messages into the adapter's own list and redraws every row. onBindViewHolder takes the
 * GiftReceiveInfo out of each message's GiftAttachment, fills the avatar, nick and gift line, and
 * sets a row tap that passes the sender's uid to the listener from setGiftClickListener. That
 * listener is read at tap time, so it can be set or replaced after rows are bound.
 */
package com.minevo.mobile.room.avroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minevo.mobile.R;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.im.attachment.GiftAttachment;
import com.pelridor.xchat_core.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of received gift messages: sender, gift and target. Tapping a row reports the sender's uid.
 */
public class GiftRecordAdapter extends RecyclerView.Adapter<GiftRecordAdapter.Holder> {

    public interface OnGiftSenderClickListener {
        void onGiftSenderClick(long uid);
    }

    private final Context context;
    /**
     * Holds the adapter's own references, so later changes to the list passed to setDatas do not
     * show until setDatas runs again.
     */
    private final List<ChatRoomMessage> datas = new ArrayList<>();
    private OnGiftSenderClickListener giftClickListener;

    public GiftRecordAdapter(Context context) {
        this.context = context;
    }

    public void setGiftClickListener(OnGiftSenderClickListener listener) {
        this.giftClickListener = listener;
    }

    /**
     * The list must not be null. All contents are replaced and notifyDataSetChanged redraws every
     * row, with no per-item animation.
     */
    public void setDatas(List<ChatRoomMessage> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_gift_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GiftReceiveInfo info = null;
        if (datas.get(position).getAttachment() instanceof GiftAttachment) {
            info = ((GiftAttachment) datas.get(position).getAttachment()).getGiftReceiveInfo();
        }
        // A message whose attachment is not a GiftAttachment, or whose gift info is null, gets
        // blank views and no tap handler, so a recycled holder does not keep the previous row's
        // text, avatar or click target.
        if (info == null) {
            holder.nick.setText(null);
            holder.content.setText(null);
            holder.avatar.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        ImageLoadUtils.loadAvatar(context, info.getAvatar(), holder.avatar);
        holder.nick.setText(info.getNick());
        // The gift name and count are joined into the first format argument, so "Rose" with count
        // 3 becomes "Rose x3"; the target's nick is the second argument.
        holder.content.setText(context.getString(R.string.s_1500_sent_gift_,
                info.getGiftName() + " x" + info.getGiftNum(), info.getTargetNick()));
        // Copied to a local so the click lambda reports the uid of this binding, even after the
        // holder is rebound.
        long uid = info.getUid();
        holder.itemView.setOnClickListener(v -> {
            if (giftClickListener != null) {
                giftClickListener.onGiftSenderClick(uid);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Finds its three views once, when the row is inflated, so rebinding skips findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nick;
        final TextView content;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            nick = itemView.findViewById(R.id.tv_nick);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
