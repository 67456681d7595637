/*
 * Lists the available codes in display order as one fixed list of DeviceCode entries, each pairing
 * a title and description string resource with a four-digit code.
 */
package ir.telvovio.device.app

object DeviceCodes {
    /**
     * Only the 4545 entry passes confirm = false; every other entry keeps the default true, which
     * DeviceCode.tutorial hands to DeviceTutorial.forCode with the code.
     */
    val entries = listOf(
        DeviceCode(R.string.code_groups, R.string.code_groups_description, "5656"),
        DeviceCode(R.string.code_image_groups, R.string.code_image_groups_description, "5657"),
        DeviceCode(R.string.code_refresh_groups, R.string.code_refresh_groups_description, "5555"),
        DeviceCode(R.string.code_update, R.string.code_update_description, "4767"),
        DeviceCode(R.string.code_birthday, R.string.code_birthday_description, "1212"),
        DeviceCode(R.string.code_version, R.string.code_version_description, "4747"),
        DeviceCode(R.string.code_sound, R.string.code_sound_description, "7878"),
        DeviceCode(R.string.code_auto, R.string.code_auto_description, "4545", confirm = false),
        DeviceCode(R.string.code_power, R.string.code_power_description, "8668")
    )
}
