// Stand-in for Realm's RealmObjectProxy (Realm needs native code and a Gradle transformer): the stand-in stores plain model objects, so no object implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
