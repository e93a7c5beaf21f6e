/*
 * Shows a conversation's messages, picking the row layout of each one through NimUIKit. Each
 * holder class gets a view type number the first time a message needs it. onCreateDefViewHolder
 * builds that holder by reflection and keeps it as a tag on the row view, and convert finds it
 * there to bind the message. indexOf finds a message by uuid, which the fragment uses to drop
 * duplicates and update rows.
 */
package com.netease.nim.uikit.session.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.minevo.mobile.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a conversation, oldest first, each shown by the holder NimUIKit names for it.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {

    /**
     * The holder class of each view type, in the order they were first needed.
     */
    private final List<Class<? extends MsgViewHolderBase>> holderClasses = new ArrayList<>();

    public MsgAdapter(List<IMMessage> data) {
        super(data);
    }

    @Override
    protected int getViewType(IMMessage message) {
        Class<? extends MsgViewHolderBase> holderClass = NimUIKit.getMsgItemViewHolder(message);
        // Numbers are given in order of first need: the first text message gets 0 and the first
        // picture 1, and the list only grows, so a number keeps its class for as long as the
        // adapter lives.
        int type = holderClasses.indexOf(holderClass);
        if (type < 0) {
            holderClasses.add(holderClass);
            type = holderClasses.size() - 1;
        }
        return type;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_message_item, parent, false);
        MsgViewHolderBase holder;
        try {
            // Every holder class needs a public constructor taking a
            // BaseMultiItemFetchLoadAdapter; without one, creating the row fails with
            // IllegalStateException.
            holder = holderClasses.get(viewType)
                    .getConstructor(BaseMultiItemFetchLoadAdapter.class)
                    .newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClasses.get(viewType), e);
        }
        holder.attach(view);
        // The holder rides on the view as a tag, so a recycled row still finds the holder it was
        // built with.
        view.setTag(R.id.message_item_content, holder);
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMMessage message) {
        MsgViewHolderBase holder = (MsgViewHolderBase) helper.itemView.getTag(R.id.message_item_content);
        // The position passed is the first entry in the data that equals this message.
        holder.bind(message, getData().indexOf(message));
    }

    /**
     * The position of the message with uuid, or -1.
     */
    public int indexOf(String uuid) {
        List<IMMessage> data = getData();
        for (int i = 0; i < data.size(); i++) {
            // A linear scan by uuid, so the cost grows with the number of messages loaded.
            if (data.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }
}
