/*
 * Holds two string lists, golds and people, for creating a turntable, each with a plain getter and
 * setter. The values stay strings, not numbers.
 */
package com.pelridor.xchat_core.bean;

import java.util.List;

public class TurntableCreateInfo {

    private List<String> golds;
    private List<String> people;

    public List<String> getGolds() {
        return golds;
    }

    public List<String> getPeople() {
        return people;
    }

    public void setGolds(List<String> golds) {
        this.golds = golds;
    }

    public void setPeople(List<String> people) {
        this.people = people;
    }
}
