/*
 * Shows up to three guard avatars in a RecyclerView inflated into this frame. A styleable integer
 * picks the arrangement passed to GuardLayoutManager. A lift inside the list is turned into a
 * click on the list's parent frame.
 */
package com.minevo.mobile.room.avroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_core.im.attachment.GiftReceiveIMAttachment
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.adapter.RoomGuardAvatarAdapter
import com.minevo.mobile.room.avroom.other.GuardLayoutManager

class GuardAvatarListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mAdapter by lazy { RoomGuardAvatarAdapter() }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuardAvatarListView)
        // Reads index 0 of the GuardAvatarListView styleable, using 0 when the attribute is
        // absent.
        val posType = typedArray.getInt(0, 0)
        typedArray.recycle()
        initList(posType)
    }

    private fun initList(posType: Int) {
        View.inflate(context, R.layout.layout_room_guard_avatar_list, this)
        val mRvAvatar = findViewById<RecyclerView>(R.id.rv_avatar)
        mRvAvatar.layoutManager = GuardLayoutManager(posType)
        // Only ACTION_UP is forwarded, as a performClick on the list's parent when that parent is
        // a FrameLayout. Its result is returned, so the list treats the lift as consumed only when
        // that click is handled.
        mRvAvatar.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                (mRvAvatar.parent as? FrameLayout)?.performClick() ?: false
            } else {
                false
            }
        }
        mRvAvatar.adapter = mAdapter
    }

    /**
     * The list must not be empty, since first() throws on it. For example, [A, B, C, D] becomes
     * [A, B, C] with A marked top, and the adapter receives [C, B, A], so the top entry comes
     * last.
     */
    fun setData(list: List<GiftReceiveIMAttachment.DataBean.ParamsBean.UserListBean>) {
        val arr = list.take(3)
        arr.first().isTop = true
        mAdapter.setNewData(arr.reversed())
    }

}
