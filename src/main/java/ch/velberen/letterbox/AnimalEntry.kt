package ch.velberen.letterbox

/**
 * Both properties are exposed to Java as public fields, without getters.
 */
data class AnimalEntry(@JvmField val drawable: Int, @JvmField val translations: Map<*, *>)
