/*
 * Holds one participant's avatar, nick, rank and uid, and orders participants by rank.
 */
package com.pelridor.xchat_core.bean;

public class TurntableUserInfo implements Comparable<TurntableUserInfo> {

	private String avatar;

	private String nick;

	private int rank;

	private long uid;

	public String getAvatar() {
		return avatar;
	}

	public String getNick() {
		return nick;
	}

	public int getRank() {
		return rank;
	}

	public long getUid() {
		return uid;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	@Override
	public int compareTo(TurntableUserInfo turntableUserInfo) {
		// Ascending by rank: rank 1 against rank 3 gives 1 - 3 = -2, so a sort puts the lower rank
		// first.
		return this.getRank() - turntableUserInfo.getRank();
	}
}
