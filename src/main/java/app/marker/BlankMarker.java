/*
 * Final class with no members, usable only as a distinct type or token.
 */
package app.marker;

public final class BlankMarker {}
