/*
 * Exposes local music records kept in the Room database as RxJava streams, subscribing database
 * work on the io scheduler. Adding or removing a song from the player list fetches its record by
 * local id, changes the in-player-list flag and writes the record back through insert. Replacing
 * all songs carries that flag over to matching songs before the table is rebuilt.
 */
package com.pelridor.xchat_core.components.player;

import com.pelridor.xchat_core.bean.LocalMusicInfo;
import com.pelridor.xchat_core.components.roomdb.AppDatabase;
import com.pelridor.xchat_framework.coremanager.CoreManagerBase;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

public class PlayerDbCoreImpl extends CoreManagerBase implements IPlayerDbCore{

    @Override
    public Completable addToPlayerList(long localId) {
        // Nothing is read or written until the returned Completable is subscribed; the write runs
        // only after the lookup succeeds.
        return AppDatabase.Companion.getDatabase().localMusicDao().requestLocalMusicInfoByLocalId(localId)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(localMusicInfo-> {
                            // A null record becomes an error, so the caller sees a failure instead
                            // of a silent completion.
                            if (localMusicInfo == null) {
                                return Completable.error(new Throwable("localMusicInfo is null"));
                            }  else {
                                localMusicInfo.setInPlayerList(true);
                                // The whole fetched record is written back, so every field other
                                // than the flag keeps the value just read.
                                return AppDatabase.Companion.getDatabase().localMusicDao().insert(localMusicInfo);
                            }
                        }
                );
    }

    @Override
    public Completable deleteFromPlayerList(long localId) {
        return AppDatabase.Companion.getDatabase().localMusicDao().requestLocalMusicInfoByLocalId(localId)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(localMusicInfo-> {
                            if (localMusicInfo == null) {
                                return Completable.error(new Throwable("localMusicInfo is null"));
                            }  else {
                                // Removal only clears the flag; the song's record itself is not
                                // deleted.
                                localMusicInfo.setInPlayerList(false);
                              return AppDatabase.Companion.getDatabase().localMusicDao().insert(localMusicInfo);
                            }
                        }
                );
    }

    @Override
    public Single<List<LocalMusicInfo>> queryAllLocalMusicInfos() {
        // Callers pick the thread they observe on; only the query is moved to io.
        return AppDatabase.Companion.getDatabase().localMusicDao().queryAllLocalMusicInfos().subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<LocalMusicInfo>> queryPlayerListLocalMusicInfos() {
        return AppDatabase.Companion.getDatabase().localMusicDao().queryPlayerListLocalMusicInfos().subscribeOn(Schedulers.io());
    }

    @Override
    public Completable replaceAllLocalMusics(List<LocalMusicInfo> totalList) {
        // A null list completes at once and leaves the table untouched.
        if (totalList == null) {
            return Completable.complete();
        }
        // Keep the player-list flag of songs already in the player list, clear the table, then store the new list
        return  AppDatabase.Companion.getDatabase().localMusicDao().queryPlayerListLocalMusicInfos()
                .subscribeOn(Schedulers.io())
                .doOnSuccess(playerList -> {
                        // Songs are matched by local id: if the stored player list holds ids 3 and
                        // 7 and the new list holds 1, 3 and 5, only song 3 gets the flag set.
                        // Unmatched songs keep whatever flag they arrived with.
                        for (int i=0; i<totalList.size();i++) {
                                LocalMusicInfo localMusicInfo = totalList.get(i);
                                for (int j=0; j<playerList.size();j++) {
                                    if (localMusicInfo.getLocalId() == playerList.get(j).getLocalId()) {
                                        localMusicInfo.setInPlayerList(true);
                                        break;
                                    }
                                }
                        }
                })
                .flatMap(list -> AppDatabase.Companion.getDatabase().localMusicDao().deleteAll().toSingle(()-> true))
                .flatMapCompletable(o -> AppDatabase.Companion.getDatabase().localMusicDao().replaceAllLocalMusics(totalList.toArray(new LocalMusicInfo[0])))
                ;
    }

    @Override
    public Single<LocalMusicInfo> requestLocalMusicInfoByLocalId(long localId) {
        // Unlike the add and remove methods, no null check is made here.
        return  AppDatabase.Companion.getDatabase().localMusicDao().requestLocalMusicInfoByLocalId(localId).subscribeOn(Schedulers.io());
    }
}
