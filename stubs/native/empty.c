/* Stand-in for the native libraries the app loads (libc++_shared, libmarsxlog): an empty shared
 * library under each name, so System.loadLibrary succeeds; the Java stand-ins in stubs/ do the work. */
