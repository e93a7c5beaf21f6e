package com.minevo.mobile.room.audio.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.LocalMusicInfo
import com.pelridor.xchat_core.components.player.IPlayerCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R

/**
 * The songs of the player list; the delete button reports a child click, and the song now
 * loaded in the player is marked selected.
 */
class MusicPlayerListAdapter : BaseQuickAdapter<LocalMusicInfo, BaseViewHolder>(R.layout.list_item_add_music) {

    override fun convert(helper: BaseViewHolder, item: LocalMusicInfo?) {
        item ?: return
        val current = CoreManager.getCore(IPlayerCore::class.java)?.current
        helper.setText(R.id.music_name, item.songName)
            .setText(R.id.artist_name, item.artistNames)
            .addOnClickListener(R.id.delete_btn)
        helper.itemView.isSelected = current != null && current.localId == item.localId
    }
}
