/*
 * A process-wide singleton that implements CoreView and adds no members of its own.
 */
package app.core

import com.pelridor.xchat_framework.coremanager.CoreView

object CoreManagerSingleton : CoreView
