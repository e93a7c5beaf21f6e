// Stand-in for the app's backend: runs the server until the process is stopped.
package backend

fun main() {
    Backend.start()
    println("backend: ${Backend.HOSTS.joinToString(" ")} on 127.0.0.1:${Backend.PORT}, trust store ${Backend.trustStore}")
    Thread.currentThread().join()
}
