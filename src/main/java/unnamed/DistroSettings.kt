/*
 * A catalog entry's first-launch script builder (its kind byte names the entry). setupFirstLaunch
 * calls it with the password, the cleaned user name, a setup argument and whether the device is
 * 64-bit ARM, and runs the script it returns as root inside the new rootfs. The entries' own
 * scripts are not in the first commit; what every entry needs, the login account the caller
 * names, is set up here, and the setup argument and the ARM flag are not used.
 */
package unnamed

class DistroSettings(val kind: Byte) : (String, String, String, Boolean) -> String {
    override fun invoke(password: String, username: String, setupArgument: String, isArm64: Boolean): String {
        val credentials = "'" + "$username:$password".replace("'", "'\\''") + "'"
        return "echo 'Creating user $username...'; " +
            "(id -u $username >/dev/null 2>&1 || useradd -m -s /bin/bash $username 2>/dev/null || adduser -D $username); " +
            "echo $credentials | chpasswd; " +
            "(getent group sudo >/dev/null 2>&1 && usermod -aG sudo $username) || true"
    }
}
