/*
 * Holds a serializable group of display values: a size, a base string, a color, short-keyed text
 * fields, a params string and two platform-specific activity strings. No method in the class
 * assigns a field, so each getter returns whatever was placed there from outside the class, or 0
 * and null by default. Implementing Serializable lets instances pass through standard Java
 * serialization.
 */
package com.pelridor.xchat_core.nim;

import java.io.Serializable;

public class CustomFullService implements Serializable {

    private int size;
    private String string;
    private String color;
    private String ar;
    private String in;
    private String en;
    private String params;
    private String es;
    private String pt;
    private String ru;
    private String activity_ios;
    private String activity_android;

    /**
     * The underscored field names stay as declared, while their getters use camel case.
     */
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
     * Reads the same ar field as getAr, so the two getters always return the same value.
     */
    public String getStringAr() {
        return ar;
    }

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
