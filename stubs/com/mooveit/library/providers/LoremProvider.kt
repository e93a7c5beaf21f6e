// Stand-in for Fakeit's lorem provider (the library is not served): random words and sentences.
package com.mooveit.library.providers

class LoremProvider internal constructor() {
    private val words = listOf(
        "lorem", "ipsum", "dolor", "sit", "amet", "consectetur", "adipiscing", "elit", "sed", "do",
        "eiusmod", "tempor", "incididunt", "ut", "labore", "et", "dolore", "magna", "aliqua", "enim",
        "ad", "minim", "veniam", "quis", "nostrud", "exercitation", "ullamco", "laboris", "nisi", "aliquip",
        "ex", "ea", "commodo", "consequat", "duis", "aute", "irure", "in", "voluptate", "velit"
    )

    fun word(): String = words.random()

    /** Two to four capitalised words. */
    fun words(): String = List((2..4).random()) { word().replaceFirstChar { it.uppercaseChar() } }.joinToString(" ")

    /** Five to twelve words, capitalised, ending in a full stop. */
    fun sentence(): String =
        List((5..12).random()) { word() }.joinToString(" ").replaceFirstChar { it.uppercaseChar() } + "."
}
