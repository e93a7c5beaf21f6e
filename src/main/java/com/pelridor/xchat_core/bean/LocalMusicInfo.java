package com.pelridor.xchat_core.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A song found on the device by the local music scan, one row of the LocalMusicInfo table. The id
 * is the media store's id of the song, so a new scan keeps the same id for the same file.
 * inPlayerList marks the songs of the room music playlist.
 */
@Entity
public class LocalMusicInfo {

    @PrimaryKey
    @ColumnInfo(name = "id")
    private long localId;
    private String songName;
    private String artistNames;
    /** Path of the audio file, handed to the audio mixing. */
    private String localUri;
    @ColumnInfo(name = "isInPlayerList")
    private boolean inPlayerList;

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getArtistNames() {
        return artistNames;
    }

    public void setArtistNames(String artistNames) {
        this.artistNames = artistNames;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public boolean isInPlayerList() {
        return inPlayerList;
    }

    public void setInPlayerList(boolean inPlayerList) {
        this.inPlayerList = inPlayerList;
    }
}
