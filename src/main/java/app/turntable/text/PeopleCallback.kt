/*
 * Passes a people value, as text, to its implementer.
 */
package app.turntable.text

interface PeopleCallback {
    fun onPeople(people: String)
}
