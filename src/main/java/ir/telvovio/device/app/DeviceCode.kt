/*
 * Holds one code's text resources, digits and confirm flag; tutorial() builds its walkthrough.
 */
package ir.telvovio.device.app

data class DeviceCode(
    val title: Int,
    val description: Int,
    val code: String,
    val confirm: Boolean = true
) {
    fun tutorial() = DeviceTutorial.forCode(code, confirm)
}
