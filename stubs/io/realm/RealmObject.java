// Stand-in for Realm's RealmObject (Realm needs native code and a Gradle transformer): the base class of the app's stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
