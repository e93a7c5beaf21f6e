// Stand-in for Mojito's InstanceLoader (the library is not served): makes a fresh helper object for each viewer page.
package net.mikaelzero.mojito.loader

fun interface InstanceLoader<T> {
    fun providerInstance(): T
}
