/*
 * The install scripts of the Kali catalog entry (kinds 13 and 15 to 22) and its desktop launch
 * (kind 14), each built for the SSH port it is given. No file holds Kali's own script text, so
 * each kind hands on to the script of its id in the Debian 13 table (SetupScript 22 to 29, and
 * EnvironmentSetupMapper for web_terminal and docker_tools): Kali is a Debian-based rolling
 * distribution with the same package names.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SetupActionHandler implements Function1<Object, Object> {
    public final byte kind;
    public SetupActionHandler(byte kind) {this.kind = kind;}

    // Picks the Debian script of the same id depending on kind
    @Override
    public final Object invoke(Object in) {
        Object rc = null;
        switch (kind) {
            case 13: rc = new SetupScript((byte) 22).invoke(in); break;
            case 14: rc = new SetupScript((byte) 23).invoke(in); break;
            case 15: rc = new SetupScript((byte) 24).invoke(in); break;
            case 16: rc = new SetupScript((byte) 25).invoke(in); break;
            case 17: rc = new SetupScript((byte) 26).invoke(in); break;
            case 18: rc = new SetupScript((byte) 27).invoke(in); break;
            case 19: rc = new SetupScript((byte) 28).invoke(in); break;
            case 20: rc = new SetupScript((byte) 29).invoke(in); break;
            case 21: rc = new EnvironmentSetupMapper((byte) 0).invoke(in); break;
            case 22: rc = new EnvironmentSetupMapper((byte) 1).invoke(in); break;
        }
        return rc;
    }
}
