/*
 * Holds one PK punishment, an id and its text, as carried in PkValueInfo after a result; getters
 * only.
 */
package com.pelridor.xchat_core.room.bean;

public class PkPunish {
    private int id;
    private String punishContent;

    public int getId() {
        return id;
    }

    public String getPunishContent() {
        return punishContent;
    }

    @Override
    public String toString() {
        return "PkPunish{" +
                "id=" + id +
                ", punishContent='" + punishContent + '\'' +
                '}';
    }
}
