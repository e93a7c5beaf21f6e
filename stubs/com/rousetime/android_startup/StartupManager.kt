// Stand-in for android-startup's StartupManager (the library is not served): runs AndroidStartup tasks in dependency order, on the calling thread or a pool.
package com.rousetime.android_startup

import android.content.Context
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<AndroidStartup<*>>,
    private val executor: Executor
) {

    private val finished = HashMap<String, CountDownLatch>()

    /** Runs every task; those on the calling thread finish before this returns. */
    fun start(): StartupManager {
        val ordered = sortByDependencies()
        ordered.forEach { finished[nameOf(it)] = CountDownLatch(1) }
        for (startup in ordered) {
            val task = Runnable { run(startup) }
            if (startup.callCreateOnMainThread()) task.run() else executor.execute(task)
        }
        return this
    }

    /** Blocks until every background task that asks to be waited for has finished. */
    fun await() {
        startups.filter { !it.callCreateOnMainThread() && it.waitOnMainThread() }
            .forEach { finished[nameOf(it)]?.await() }
    }

    private fun run(startup: AndroidStartup<*>) {
        val name = nameOf(startup)
        try {
            startup.dependenciesByName().orEmpty().forEach { finished[it]?.await() }
            // The value create returns is dropped in this stub. android-startup keeps each task's
            // result and hands it to the tasks that depend on it.
            startup.create(context)
        } finally {
            finished[name]?.countDown()
        }
    }

    private fun sortByDependencies(): List<AndroidStartup<*>> {
        val byName = LinkedHashMap<String, AndroidStartup<*>>()
        startups.forEach { byName[nameOf(it)] = it }
        val ordered = ArrayList<AndroidStartup<*>>()
        val state = HashMap<String, Boolean>()
        fun visit(name: String, from: String?) {
            when (state[name]) {
                true -> return
                false -> throw IllegalStateException("startup dependency cycle at $name")
                null -> Unit
            }
            val startup = byName[name] ?: throw IllegalStateException("$from depends on $name, which was not added")
            state[name] = false
            startup.dependenciesByName().orEmpty().forEach { visit(it, name) }
            state[name] = true
            ordered.add(startup)
        }
        byName.keys.forEach { visit(it, null) }
        return ordered
    }

    private fun nameOf(startup: AndroidStartup<*>): String = startup.javaClass.name

    class Builder {
        private val startups = ArrayList<AndroidStartup<*>>()

        fun addStartup(startup: AndroidStartup<*>): Builder = apply { startups.add(startup) }

        fun addAllStartup(list: List<AndroidStartup<*>>): Builder = apply { startups.addAll(list) }

        fun build(context: Context): StartupManager =
            StartupManager(
                context.applicationContext ?: context,
                startups.toList(),
                Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceIn(2, 4))
            )
    }
}
