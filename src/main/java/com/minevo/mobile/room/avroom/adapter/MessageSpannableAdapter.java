/*
 * Feeds chat room public-screen messages into a RecyclerView, with one view holder type per
 * message kind chosen by BaseMessageViewHolder. Adding messages notifies the inserted range; once
 * the list passes 300 entries, the oldest 100 are dropped and the trim listener is told. Holders
 * bind through a CompositeDisposable owned by the adapter and chained to the caller's. Recycled
 * holders have their images cleared. Item clicks and child clicks both land in onClick, which
 * reads the message from the view tag and reports an avatar or room-link click.
 */
package com.minevo.mobile.room.avroom.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.xchat_core.bean.ChatRoomMessage;
import com.pelridor.xchat_core.bean.GiftReceiveInfo;
import com.pelridor.xchat_core.im.attachment.ApplyUpperMicroAttachment;
import com.pelridor.xchat_core.im.attachment.FaceAttachment;
import com.pelridor.xchat_core.im.attachment.GiftAttachment;
import com.pelridor.xchat_core.im.attachment.IMCustomAttachment;
import com.pelridor.xchat_core.im.attachment.RoomLuckyBagAttachment;
import com.pelridor.xchat_core.im.attachment.RoomTipAttachment;
import com.pelridor.xchat_core.nim_attachment.CustomFullServiceAttachment;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.adapter.message.holder.BaseMessageViewHolder;
import com.minevo.mobile.room.avroom.widget.HeadWearView;
import com.minevo.mobile.room.avroom.widget.MessageView;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.disposables.CompositeDisposable;
import app.storage.StringUtils;

/**
 * 公屏消息适配器
 *
 */
public class MessageSpannableAdapter extends BaseQuickAdapter<ChatRoomMessage, BaseMessageViewHolder>
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private String clickedAccount;
    /**
     * Created by the adapter and added to the disposable given to the constructor, so disposing
     * that outer one also disposes what the holders add here.
     */
    protected CompositeDisposable disposables;
    private TrimListener trimListener;
    @Nullable
    public MessageView.MessageClickCallback messageClickListener;

    public MessageSpannableAdapter(CompositeDisposable disposable) {
        // Layout id 0 is passed because holders are built from the view type by
        // onCreateDefViewHolder, not from one layout.
        super(0);
        this.disposables = new CompositeDisposable();
        disposable.add(this.disposables);
        this.setOnItemChildClickListener(this);
        this.setOnItemClickListener(this);
    }

    private void compatibilityDataSizeChanged(int size) {
        // Forces a full refresh when the data size equals the count just added, meaning the list
        // was empty before. For example, adding 1 message to an empty list gives size 1, which
        // equals 1.
        final int dataSize = mData == null ? 0 : mData.size();
        if (dataSize == size) {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void addData(ChatRoomMessage data) {
        mData.add(data);
        // Caps the list: at 301 entries the first 100 are copied and removed, leaving 201, and the
        // removal is notified as positions 0 to 99.
        if (mData.size() > 300) {
            final int removeCount = 100;
            // The first 100 are copied so the removal works from a fixed snapshot rather than a
            // live view of mData.
            ArrayList<ChatRoomMessage> realRemoveData = new ArrayList<>(mData.subList(0, removeCount));
            notifyItemInserted(mData.size() - 1 + this.getHeaderLayoutCount());
            mData.removeAll(realRemoveData);
            if (trimListener != null) {
                trimListener.onTrimmed();
            }
            notifyItemRangeRemoved(0, removeCount);
        } else {
            notifyItemInserted(mData.size() + this.getHeaderLayoutCount());
            compatibilityDataSizeChanged(1);
        }
    }

    @Override
    public void addData(Collection<? extends ChatRoomMessage> newData) {
        // An empty batch returns early, so no notification or trim happens.
        if (newData.isEmpty()) return;
        final int oldSize = mData.size();

        mData.addAll(newData);
        // The whole batch is notified first and the trim runs once. For example, 250 entries plus
        // 200 new ones give 450, and after dropping 100 the list holds 350.
        notifyItemRangeInserted(oldSize, newData.size());
        if (mData.size() > 300) {
            final int removeCount = 100;
            ArrayList<ChatRoomMessage> realRemoveData = new ArrayList<>(mData.subList(0, removeCount));
            mData.removeAll(realRemoveData);
            if (trimListener != null) {
                trimListener.onTrimmed();
            }
            notifyItemRangeRemoved(0, removeCount);
        } else {
            compatibilityDataSizeChanged(newData.size());
        }
    }

    @Override
    protected void convert(BaseMessageViewHolder helper, ChatRoomMessage item) {
        // A null entry binds nothing and leaves the holder as it was.
        if (item == null) return;
        helper.bindMessageWithDisposable(item, disposables);
    }

    @Override
    protected BaseMessageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return BaseMessageViewHolder.Companion.createViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(BaseMessageViewHolder holder) {
        super.onViewRecycled(holder);
        //clear image when recycled
        ImageView messageImageView = holder.getView(R.id.item_chat_room_image_message_image_view);
        if (messageImageView != null) {
            messageImageView.setImageDrawable(null);
            ImageLoadEngineKt.clear(messageImageView, messageImageView.getContext());
        }
        ImageView giftImageView = holder.getView(R.id.iv_gift_image);
        if (giftImageView != null) {
            giftImageView.setImageDrawable(null);
            ImageLoadEngineKt.clear(giftImageView, giftImageView.getContext());
        }
        HeadWearView headWearView = holder.getView(R.id.head_wear_view);
        if (headWearView != null) {
            headWearView.clearImages();
        }
    }

    public void setMessageClickListener(@Nullable MessageView.MessageClickCallback messageClickListener) {
        this.messageClickListener = messageClickListener;
    }

    public void setTrimListener(TrimListener trimListener) {
        this.trimListener = trimListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < getData().size()) {
            ChatRoomMessage item = getData().get(position);
            return BaseMessageViewHolder.Companion.getMessageType(item);
        }
        return 0;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's tag must hold its ChatRoomMessage; a view with no tag does nothing.
        ChatRoomMessage item = (ChatRoomMessage) view.getTag();
        if (item == null) {
            return;
        }
        // Reset on every click so that an account from an earlier click is never reported.
        clickedAccount = null;
        if ("ChatRoomTip".equalsIgnoreCase(item.getRoute())) {
            return;
        }
        if ("sendMessageReport".equalsIgnoreCase(item.getRoute())) {
            IMCustomAttachment customAttachment = item.getAttachment();
            // An attachment with first 32 and second 3 is cast to RoomLuckyBagAttachment. It opens
            // the room link only when a listener is set and both the room uid and the room type
            // are positive, and it never calls onAvatarClick.
            if (customAttachment.getFirst() == 32 && customAttachment.getSecond() == 3) {
                RoomLuckyBagAttachment lucky = (RoomLuckyBagAttachment) customAttachment;
                clickedAccount = String.valueOf(lucky.getUid());
                long roomUid = lucky.getRoomUid();
                int roomType = lucky.getRoomType();
                if (StringUtils.isNotEmpty(clickedAccount)) {
                    if (messageClickListener != null && roomUid > 0 && roomType > 0)
                        messageClickListener.onRoomLinkClick(roomUid, roomType);
                }
            } else {
                // Other custom attachments take the account by their first value: 2 gives the tip
                // uid, 36 the mic applicant's account, 3 or 12 the gift receiver uid, 60 the
                // service account and 9 the face uid. Any other value leaves the account null, and
                // nothing is reported.
                if (customAttachment.getFirst() == 2) {
                    clickedAccount = String.valueOf(((RoomTipAttachment) customAttachment).getUid());
                } else if (customAttachment.getFirst() == 36) {
                    clickedAccount = ((ApplyUpperMicroAttachment) customAttachment).getImChatRoomMember().getAccount();
                } else if (customAttachment.getFirst() == 3 || customAttachment.getFirst() == 12) {
                    final GiftReceiveInfo giftReceiveInfo = ((GiftAttachment) customAttachment).getGiftReceiveInfo();
                    // A gift without receive info ends the click with nothing reported.
                    if (giftReceiveInfo == null) return;
                    clickedAccount = String.valueOf(giftReceiveInfo.getUid());
                } else if (customAttachment.getFirst() == 60) {
                    clickedAccount = ((CustomFullServiceAttachment) customAttachment).getAccount();
                } else if (customAttachment.getFirst() == 9) {
                    clickedAccount = ((FaceAttachment) customAttachment).getUid() + "";
                }
                if (StringUtils.isNotEmpty(clickedAccount)) {
                    if (messageClickListener != null) {
                        messageClickListener.onAvatarClick(Long.parseLong(clickedAccount));
                    }
                }
            }
        } else {
            // Plain messages use the sender member's account, and the account string is parsed as
            // a long for onAvatarClick.
            if (item.getImChatRoomMember() != null) {
                clickedAccount = item.getImChatRoomMember().getAccount();
            }
            if (StringUtils.isNotEmpty(clickedAccount)) {
                if (messageClickListener != null) {
                    messageClickListener.onAvatarClick(Long.parseLong(clickedAccount));
                }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.onClick(view);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.onClick(view);
    }

    public interface TrimListener {
        void onTrimmed();
    }
}
