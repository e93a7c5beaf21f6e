/*
 * Single-method callback that passes a non-null SoundEffectsInfo to its implementer.
 */
package effects

import effects.model.SoundEffectsInfo

interface EffectsListener {
    fun onEffectsChanged(effects: SoundEffectsInfo)
}
