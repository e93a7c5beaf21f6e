/*
 * Holds one song's metadata as a Realm-persisted object: ids, names, album, local and remote
 * locations, lyric link, quality, cover, duration, size, year and two flags. Each public getter
 * and setter delegates to a matching realmGet$ or realmSet$ accessor, and only those accessors
 * touch the fields. A Realm proxy subclass that overrides them therefore redirects reads and
 * writes to the stored object, while an unmanaged instance just uses its own fields. Artist ids
 * and names are kept as JSON text, and getArtistNames turns the names back into a list.
 */
package com.pelridor.xchat_core.player.bean;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import util.GsonUtils;

/**
 * A new persisted field needs its own realmGet$/realmSet$ pair, with the public methods going
 * through it, so managed and unmanaged instances behave alike.
 */
public class BaseMusicInfo extends RealmObject {
    /**
     * Numeric key kept beside the string songId; nothing in this class makes either one unique.
     */
    private long id;
    private String songId;
    private String songName;
    /**
     * JSON text of artist ids; no parsing helper exists for it here, so callers get the raw
     * string.
     */
    private String artistIdsJson;
    /**
     * JSON array of artist names, read back as a list by getArtistNames; the setter stores the
     * text without checking it.
     */
    private String artistNamesJson;
    private String albumId;
    private String albumName;
    private String localUri;
    private String remoteUri;
    private String lyricUrl;
    private String quality;
    private String songAlbumCover;
    /**
     * Duration and fileSize default to 0 until set; no unit is fixed by this class.
     */
    private long duration;
    private long fileSize;
    private String year;
    /**
     * Only a flag: setting it removes nothing, so queries must filter on it themselves.
     */
    private boolean deleted;
    /**
     * 是否在播放列表中
     */
    private boolean isInPlayerList;
    private String artistIndex;
    private String albumIndex;

    /**
     * On a proxy instance the object context is injected first, before any accessor can run
     * against the stored object.
     */
    public BaseMusicInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public String getSongId() {
        return realmGet$songId();
    }

    public String getSongName() {
        return realmGet$songName();
    }

    public String getArtistIdsJson() {
        return realmGet$artistIdsJson();
    }

    /**
     * Parses the stored JSON on every call, so each call builds a new list; for example, a stored
     * value of ["A","B"] yields a two-element list of A and B.
     */
    public List<String> getArtistNames() {
        if (realmGet$artistNamesJson() != null) {
            return GsonUtils.parseList(realmGet$artistNamesJson(), String.class);
        }
        // A null JSON string gives null rather than an empty list, so callers must check for null.
        return null;
    }

    public String getArtistNamesJson() {
        return realmGet$artistNamesJson();
    }

    public String getAlbumId() {
        return realmGet$albumId();
    }

    public String getAlbumName() {
        return realmGet$albumName();
    }

    public String getLocalUri() {
        return realmGet$localUri();
    }

    public String getRemoteUri() {
        return realmGet$remoteUri();
    }

    public String getLyricUrl() {
        return realmGet$lyricUrl();
    }

    public String getQuality() {
        return realmGet$quality();
    }

    public String getSongAlbumCover() {
        return realmGet$songAlbumCover();
    }

    public long getDuration() {
        return realmGet$duration();
    }

    public long getFileSize() {
        return realmGet$fileSize();
    }

    public String getYear() {
        return realmGet$year();
    }

    public boolean isDeleted() {
        return realmGet$deleted();
    }

    /**
     * The public name drops the "is" prefix on the setter side but reads the isInPlayerList
     * accessor, matching the field name.
     */
    public boolean isInPlayerList() {
        return realmGet$isInPlayerList();
    }

    public String getArtistIndex() {
        return realmGet$artistIndex();
    }

    public String getAlbumIndex() {
        return realmGet$albumIndex();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    public void setSongId(String songId) {
        this.realmSet$songId(songId);
    }

    public void setSongName(String songName) {
        this.realmSet$songName(songName);
    }

    public void setArtistIdsJson(String artistIdsJson) {
        this.realmSet$artistIdsJson(artistIdsJson);
    }

    public void setArtistNamesJson(String artistNamesJson) {
        this.realmSet$artistNamesJson(artistNamesJson);
    }

    public void setAlbumId(String albumId) {
        this.realmSet$albumId(albumId);
    }

    public void setAlbumName(String albumName) {
        this.realmSet$albumName(albumName);
    }

    public void setLocalUri(String localUri) {
        this.realmSet$localUri(localUri);
    }

    public void setRemoteUri(String remoteUri) {
        this.realmSet$remoteUri(remoteUri);
    }

    public void setLyricUrl(String lyricUrl) {
        this.realmSet$lyricUrl(lyricUrl);
    }

    public void setQuality(String quality) {
        this.realmSet$quality(quality);
    }

    public void setSongAlbumCover(String songAlbumCover) {
        this.realmSet$songAlbumCover(songAlbumCover);
    }

    public void setDuration(long duration) {
        this.realmSet$duration(duration);
    }

    public void setFileSize(long fileSize) {
        this.realmSet$fileSize(fileSize);
    }

    public void setYear(String year) {
        this.realmSet$year(year);
    }

    public void setDeleted(boolean deleted) {
        this.realmSet$deleted(deleted);
    }

    public void setInPlayerList(boolean inPlayerList) {
        this.realmSet$isInPlayerList(inPlayerList);
    }

    public void setArtistIndex(String artistIndex) {
        this.realmSet$artistIndex(artistIndex);
    }

    public void setAlbumIndex(String albumIndex) {
        this.realmSet$albumIndex(albumIndex);
    }

    /**
     * Plain field reads; the public getters above depend on these names staying exactly as they
     * are.
     */
    public long realmGet$id() {
        return id;
    }

    public String realmGet$songId() {
        return songId;
    }

    public String realmGet$songName() {
        return songName;
    }

    public String realmGet$artistIdsJson() {
        return artistIdsJson;
    }

    public String realmGet$artistNamesJson() {
        return artistNamesJson;
    }

    public String realmGet$albumId() {
        return albumId;
    }

    public String realmGet$albumName() {
        return albumName;
    }

    public String realmGet$localUri() {
        return localUri;
    }

    public String realmGet$remoteUri() {
        return remoteUri;
    }

    public String realmGet$lyricUrl() {
        return lyricUrl;
    }

    public String realmGet$quality() {
        return quality;
    }

    public String realmGet$songAlbumCover() {
        return songAlbumCover;
    }

    public long realmGet$duration() {
        return duration;
    }

    public long realmGet$fileSize() {
        return fileSize;
    }

    public String realmGet$year() {
        return year;
    }

    public boolean realmGet$deleted() {
        return deleted;
    }

    public boolean realmGet$isInPlayerList() {
        return isInPlayerList;
    }

    public String realmGet$artistIndex() {
        return artistIndex;
    }

    public String realmGet$albumIndex() {
        return albumIndex;
    }

    /**
     * Plain field writes with no validation, so null strings and any numeric values are stored as
     * given.
     */
    public void realmSet$id(long value) {
        id = value;
    }

    public void realmSet$songId(String value) {
        songId = value;
    }

    public void realmSet$songName(String value) {
        songName = value;
    }

    public void realmSet$artistIdsJson(String value) {
        artistIdsJson = value;
    }

    public void realmSet$artistNamesJson(String value) {
        artistNamesJson = value;
    }

    public void realmSet$albumId(String value) {
        albumId = value;
    }

    public void realmSet$albumName(String value) {
        albumName = value;
    }

    public void realmSet$localUri(String value) {
        localUri = value;
    }

    public void realmSet$remoteUri(String value) {
        remoteUri = value;
    }

    public void realmSet$lyricUrl(String value) {
        lyricUrl = value;
    }

    public void realmSet$quality(String value) {
        quality = value;
    }

    public void realmSet$songAlbumCover(String value) {
        songAlbumCover = value;
    }

    public void realmSet$duration(long value) {
        duration = value;
    }

    public void realmSet$fileSize(long value) {
        fileSize = value;
    }

    public void realmSet$year(String value) {
        year = value;
    }

    public void realmSet$deleted(boolean value) {
        deleted = value;
    }

    /**
     * Keeps the field's "is" prefix even though the public setter is setInPlayerList.
     */
    public void realmSet$isInPlayerList(boolean value) {
        isInPlayerList = value;
    }

    public void realmSet$artistIndex(String value) {
        artistIndex = value;
    }

    public void realmSet$albumIndex(String value) {
        albumIndex = value;
    }
}
