// Stand-in for the app's backend: what users send and set from the settings screens (/feedback, /user/config/get and /user/config/save).
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** One message from [uid]: what they want to tell and how to reach them. */
data class Feedback(val uid: Long, val feedbackDesc: String, val contact: String)

class Settings {
    val feedbacks = CopyOnWriteArrayList<Feedback>()

    /** Each user's message do-not-disturb setting as the app saves it (its popup value); unsaved, messages pop up (1). */
    val doNotDisturb = ConcurrentHashMap<Long, Int>()

    fun register(router: Router) {
        router.route("/feedback") { call ->
            feedbacks.add(Feedback(call.currentUid(), call.required("feedbackDesc"), call.required("contact")))
            null
        }
        router.route("/user/config/get") { call ->
            mapOf("popup" to (doNotDisturb[call.currentUid()] ?: 1))
        }
        router.route("/user/config/save") { call ->
            doNotDisturb[call.currentUid()] = call.required("popup").toIntOrNull() ?: throw ApiError(400, "popup must be a number")
            null
        }
    }
}
