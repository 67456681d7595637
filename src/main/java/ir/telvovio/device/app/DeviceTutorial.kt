/*
 * Holds an ordered key sequence to be shown step by step, along with timing and display options.
 * The init block rejects an empty sequence, a step time of zero or less, and a negative end pause.
 * forCode builds a tutorial from a digit string.
 */
package ir.telvovio.device.app

data class DeviceTutorial(
    val sequence: List<DeviceKey>,
    val stepDurationMillis: Long = 1000,
    val endPauseMillis: Long = 1500,
    val loop: Boolean = true,
    val showSequence: Boolean = true,
    val description: CharSequence? = null
) {
    init {
        require(sequence.isNotEmpty()) { "A tutorial needs at least one key" }
        require(stepDurationMillis > 0) { "Step duration must be positive" }
        require(endPauseMillis >= 0) { "End pause cannot be negative" }
    }

    companion object {
        /**
         * Each digit maps to the first DeviceKey whose label equals that digit. For example, "42"
         * with confirm gives the keys labelled 4 and 2, then CONFIRM. A string that is empty or
         * has non-digits throws IllegalArgumentException.
         */
        fun forCode(code: String, confirm: Boolean = true) =
            DeviceTutorial(
                (code.takeIf { it.isNotEmpty() && it.all { c -> c in '0'..'9' } }
                    ?: throw IllegalArgumentException("Use a non-empty code with digits 0–9"))
                    .map { character -> DeviceKey.entries.first { it.label == character.toString() } }
                    .let { keys -> if (confirm) keys + DeviceKey.CONFIRM else keys }
            )
    }
}
