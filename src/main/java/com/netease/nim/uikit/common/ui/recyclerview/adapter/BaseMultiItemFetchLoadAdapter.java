package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A list of items of several view types that grows at its top: when its first item is shown it
 * asks for older items, which fetchMoreComplete puts in front.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Asked for older items when the first one comes into view.
     */
    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    private RequestFetchMoreListener fetchMoreListener;
    private boolean fetchMoreEnabled;
    private boolean fetching;

    protected BaseMultiItemFetchLoadAdapter(List<T> data) {
        super(data);
    }

    /**
     * The view type of item.
     */
    protected abstract int getViewType(T item);

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(getItem(position));
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        fetchMoreListener = listener;
        fetchMoreEnabled = listener != null;
    }

    /**
     * Puts older in front of the items; an empty list means there is nothing older.
     */
    public void fetchMoreComplete(List<T> older) {
        fetching = false;
        if (older == null || older.isEmpty()) {
            fetchMoreEnabled = false;
            return;
        }
        getData().addAll(0, older);
        notifyItemRangeInserted(getHeaderLayoutCount(), older.size());
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == getHeaderLayoutCount() && fetchMoreEnabled && !fetching && !getData().isEmpty()) {
            fetching = true;
            // Asked after this layout pass, since the answer may change the list at once.
            holder.itemView.post(() -> fetchMoreListener.onFetchMoreRequested());
        }
    }
}
