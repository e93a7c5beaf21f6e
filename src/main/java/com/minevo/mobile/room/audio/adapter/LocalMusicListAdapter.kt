package com.minevo.mobile.room.audio.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.LocalMusicInfo
import com.minevo.mobile.R

/**
 * The songs found on the device; a song not yet in the player list shows the add button, which
 * reports a child click, and one already added shows the check mark.
 */
class LocalMusicListAdapter : BaseQuickAdapter<LocalMusicInfo, BaseViewHolder>(R.layout.list_item_local_music) {

    override fun convert(helper: BaseViewHolder, item: LocalMusicInfo?) {
        item ?: return
        helper.setText(R.id.music_name, item.songName)
            .setText(R.id.artist_name, item.artistNames)
            .setGone(R.id.add_btn, !item.isInPlayerList)
            .setGone(R.id.ok_btn, item.isInPlayerList)
            .addOnClickListener(R.id.add_btn)
    }
}
