/*
 * Defines the keypad keys in the device photo, each with its label and its bounds as fractions of
 * the photo's width and height, which DeviceKeyTutorialView scales to draw key highlights.
 */
package ir.telvovio.device.app

enum class DeviceKey(
    val label: String,
    internal val left: Float,
    internal val top: Float,
    internal val right: Float,
    internal val bottom: Float
) {
    /**
     * On a 600 px wide photo, ONE's left .140 and right .356 span x 84 to 213.6 before the photo's
     * left offset is added.
     */
    ONE("1", .140f, .431f, .356f, .539f),
    TWO("2", .389f, .452f, .607f, .550f),
    THREE("3", .640f, .431f, .858f, .539f),
    FOUR("4", .140f, .547f, .356f, .656f),
    FIVE("5", .389f, .571f, .607f, .666f),
    SIX("6", .640f, .547f, .858f, .656f),
    SEVEN("7", .140f, .664f, .356f, .775f),
    EIGHT("8", .389f, .688f, .607f, .783f),
    NINE("9", .640f, .664f, .858f, .775f),
    /**
     * The content description replaces the CANCEL and CONFIRM symbols with localized strings, but
     * the drawn sequence row shows these symbols.
     */
    CANCEL("×", .140f, .782f, .356f, .891f),
    ZERO("0", .389f, .801f, .607f, .901f),
    CONFIRM("✓", .640f, .783f, .858f, .891f)
}
