package com.minevo.mobile.room.avroom.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelridor.xchat_core.bean.RoomConsumeInfo;
import com.pelridor.xchat_core.im.IMNetEaseManager;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;

import io.reactivex.disposables.Disposable;

/**
 * The users waiting for a seat. Only the room owner gets each row's confirm button, reported as
 * a child click. While a listener is set, changes of the room's seats are reported to it.
 */
public class TripleUpMicroListAdapter extends BaseQuickAdapter<RoomConsumeInfo, BaseViewHolder> {

    /** Told when the room's seats or their queue changed, so the list may be out of date. */
    public interface OnMicroEventListener {
        void onEvent();
    }

    private final boolean isRoomOwner;
    private OnMicroEventListener microListener;
    private Disposable roomEventDisposable;

    public TripleUpMicroListAdapter(boolean isRoomOwner) {
        super(R.layout.dialog_up_micro_list_item);
        this.isRoomOwner = isRoomOwner;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomConsumeInfo item) {
        if (item == null) {
            return;
        }
        helper.setText(R.id.nickname_text_view, item.getNick());
        helper.setText(R.id.tv_age, String.valueOf(item.getAge()));
        helper.setImageResource(R.id.iv_gender, item.getGender() == 2 ? R.mipmap.ic_sex_female : R.mipmap.ic_sex_male);
        int size = SizeConstKt.getSIZE_SMALL_HEAD_PORTRAIT();
        ImageLoadEngineKt.loadPicture((ImageView) helper.getView(R.id.avatar), mContext, item.getAvatar(), size, size, null, null, 0, true);
        helper.getView(R.id.tv_confirm).setVisibility(isRoomOwner ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.tv_confirm);
    }

    public void setMicroListener(OnMicroEventListener listener) {
        microListener = listener;
        if (listener == null) {
            release();
        } else if (roomEventDisposable == null) {
            roomEventDisposable = IMNetEaseManager.get().subscribeChatRoomEventObservable(roomEvent -> {
                int event = roomEvent == null ? 0 : roomEvent.getEvent();
                // 6, 9 and 41 are the events that change who sits on or waits for a seat.
                if ((event == 6 || event == 9 || event == 41) && microListener != null) {
                    microListener.onEvent();
                }
            });
        }
    }

    /** Stops listening to the room. */
    public void release() {
        if (roomEventDisposable != null) {
            roomEventDisposable.dispose();
            roomEventDisposable = null;
        }
    }
}
