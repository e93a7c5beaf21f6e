/*
 * A read-only pairing of a punishment id with its text; nothing here assigns the fields, and
 * toString prints both, with the text in quotes.
 */
package com.pelridor.xchat_core.bean;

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
