package com.pelridor.xchat_core.components.player;

import com.pelridor.xchat_core.bean.LocalMusicInfo;
import com.pelridor.xchat_framework.coremanager.IBaseCore;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The local music table: the songs of the last scan and which of them are in the room music
 * playlist. Every result runs on the worker scheduler.
 */
public interface IPlayerDbCore extends IBaseCore {

    Completable addToPlayerList(long localId);

    Completable deleteFromPlayerList(long localId);

    Single<List<LocalMusicInfo>> queryAllLocalMusicInfos();

    Single<List<LocalMusicInfo>> queryPlayerListLocalMusicInfos();

    /** Replaces the table with totalList, keeping the playlist flag of songs still found. */
    Completable replaceAllLocalMusics(List<LocalMusicInfo> totalList);

    Single<LocalMusicInfo> requestLocalMusicInfoByLocalId(long localId);
}
