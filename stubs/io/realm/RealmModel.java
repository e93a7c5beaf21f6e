// Stand-in for Realm's RealmModel (Realm needs native code and a Gradle transformer): the marker of a stored model class.
package io.realm;

public interface RealmModel {
}
