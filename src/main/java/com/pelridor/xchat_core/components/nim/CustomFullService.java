/*
 * Value holder for a piece of styled text: a default string, translations for several languages, a
 * size and a color, plus a params string and separate Android and iOS activity strings. It exposes
 * only getters and is Serializable, so its values must be set from outside these methods.
 */
package com.pelridor.xchat_core.components.nim;

import java.io.Serializable;

public class CustomFullService implements Serializable {

    //    {"en":"Small","ar":"صغير","in":"Kecil","string":"小型","size":12,"color":"#FFFFFFFF"}
    private String string;
    private int size;
    private String color;
    private String en;
    private String ru;
    private String ar;
    private String in;
    private String es;
    private String pt;
    private String params;
    /**
     * Per-platform activity strings; their getters use camel-case names (getActivityAndroid,
     * getActivityIos) rather than the field names.
     */
    private String activity_android;
    private String activity_ios;

    public String getActivityAndroid() {
        return activity_android;
    }

    public String getActivityIos() {
        return activity_ios;
    }

    public String getAr() {
        return ar;
    }

    public String getColor() {
        return color;
    }

    public String getEn() {
        return en;
    }

    public String getEs() {
        return es;
    }

    public String getIn() {
        return in;
    }

    public String getParams() {
        return params;
    }

    public String getPt() {
        return pt;
    }

    public String getRu() {
        return ru;
    }

    public int getSize() {
        return size;
    }

    public String getString() {
        return string;
    }

    /**
     * Returns the same ar field as getAr, so the two getters are interchangeable.
     */
    public String getStringAr() {
        return ar;
    }

    /**
     * The text leaves out ru, es, pt and both activity fields, so it is not a full dump of the
     * object.
     */
    @Override
    public String toString() {
        return "CustomFullService{" +
                "string='" + string + '\'' +
                ", size=" + size +
                ", color='" + color + '\'' +
                ", ar='" + ar + '\'' +
                ", in='" + in + '\'' +
                ", en='" + en + '\'' +
                ", params='" + params + '\'' +
                '}';
    }
}
