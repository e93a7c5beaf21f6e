// Stand-in for Fakeit's name provider (the library is not served): random first and full names.
package com.mooveit.library.providers

class NameProvider internal constructor() {
    private val firstNames = listOf(
        "Amelia", "Oliver", "Layla", "Noah", "Sofia", "Liam", "Mia", "Ethan", "Zara", "Lucas",
        "Aisha", "Mateo", "Chloe", "Omar", "Emma", "Yusuf", "Nora", "Leo", "Hana", "Adam"
    )
    private val lastNames = listOf(
        "Smith", "Garcia", "Khan", "Silva", "Novak", "Rossi", "Tanaka", "Haddad", "Moreau", "Kowalski",
        "Jensen", "Okafor", "Petrov", "Nguyen", "Santos", "Ibrahim", "Larsen", "Costa", "Weber", "Ali"
    )

    fun firstName(): String = firstNames.random()

    fun lastName(): String = lastNames.random()

    fun name(): String = "${firstName()} ${lastName()}"
}
