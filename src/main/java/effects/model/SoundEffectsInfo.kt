/*
 * Holds one sound effect's name, icon ids, effect id and file path.
 */
package effects.model

data class SoundEffectsInfo(
    val name: String,
    val iconId: Int,
    val floatIconId: Int,
    val effectsId: Int,
    val filePath: String
)
