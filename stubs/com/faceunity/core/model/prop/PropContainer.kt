// Stand-in for FaceUnity's PropContainer (the SDK is not served and its renderer is native): the props that would be drawn, in order.
package com.faceunity.core.model.prop

class PropContainer {

    private val props = ArrayList<Prop>()

    @Synchronized
    fun replaceProp(oldProp: Prop?, newProp: Prop?) {
        val index = if (oldProp == null) -1 else props.indexOf(oldProp)
        when {
            newProp == null -> if (index >= 0) props.removeAt(index)
            index >= 0 -> props[index] = newProp
            else -> props.add(newProp)
        }
    }

    @Synchronized
    fun removeAllProp() {
        props.clear()
    }
}
