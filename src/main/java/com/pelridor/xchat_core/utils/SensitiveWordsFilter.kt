package com.pelridor.xchat_core.utils

/**
 * Finds sensitive words in a text. The words are kept in a character tree, so one pass over the
 * text checks every word at every position.
 */
class SensitiveWordsFilter {

    private class Node {
        val children = HashMap<Char, Node>()
        var isEnd = false
    }

    @Volatile
    private var root = Node()

    /**
     * Replaces the current words; blank entries are skipped.
     */
    fun initSensitiveWordMap(words: List<String>) {
        val newRoot = Node()
        for (word in words) {
            if (word.isBlank()) continue
            var node = newRoot
            for (c in word) {
                node = node.children.getOrPut(c) { Node() }
            }
            node.isEnd = true
        }
        root = newRoot
    }

    /**
     * True when any of the words occurs in text.
     */
    fun contains(text: String): Boolean {
        val tree = root
        for (start in text.indices) {
            var node = tree
            for (i in start until text.length) {
                node = node.children[text[i]] ?: break
                if (node.isEnd) return true
            }
        }
        return false
    }
}
