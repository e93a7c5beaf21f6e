/*
 * Holds the state of one turntable round as plain bean fields: initiator, room, gold and pond
 * amounts, participants, head counts, and active and run flags. Getters and setters read and write
 * the fields directly, with no checks and no derived values.
 */
package com.pelridor.xchat_core.bean;

import java.util.List;

public class TurntableDetails {

	private String avatar;

	private int gold;

	private long initiatorUid;

	/**
	 * Accessed through isActive() and setActive(), not through names built from the field name
	 * itself.
	 */
	private boolean isActive;

	private String nick;

	/**
	 * setParticipate stores the caller's list itself, so later changes to that list show through
	 * getParticipate.
	 */
	private List<TurntableUserInfo> participate;

	/**
	 * people and totalPeople are set separately; nothing here keeps them in line with each other
	 * or with the size of participate.
	 */
	private int people;

	private int pond;

	private long roomUid;

	private boolean run;

	private int totalPeople;

	private long uid;

	public String getAvatar() {
		return avatar;
	}

	public int getGold() {
		return gold;
	}

	public long getInitiatorUid() {
		return initiatorUid;
	}

	public String getNick() {
		return nick;
	}

	public List<TurntableUserInfo> getParticipate() {
		return participate;
	}

	public int getPeople() {
		return people;
	}

	public int getPond() {
		return pond;
	}

	public long getRoomUid() {
		return roomUid;
	}

	public int getTotalPeople() {
		return totalPeople;
	}

	public long getUid() {
		return uid;
	}

	public boolean isActive() {
		return isActive;
	}

	public boolean isRun() {
		return run;
	}

	public void setActive(boolean active) {
		isActive = active;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setInitiatorUid(long initiatorUid) {
		this.initiatorUid = initiatorUid;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setParticipate(List<TurntableUserInfo> participate) {
		this.participate = participate;
	}

	public void setPeople(int people) {
		this.people = people;
	}

	public void setPond(int pond) {
		this.pond = pond;
	}

	public void setRoomUid(long roomUid) {
		this.roomUid = roomUid;
	}

	public void setRun(boolean run) {
		this.run = run;
	}

	public void setTotalPeople(int totalPeople) {
		this.totalPeople = totalPeople;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}
}
