// Stand-in for Realm's RealmList (Realm needs native code and a Gradle transformer): an ordered list of values or stored models held by a model field.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
