/*
 * The web terminal (kind 0) and docker tools (kind 1) install scripts of the Debian 13 catalog
 * entry, each built for the SSH port it is given. No file holds Debian's own text for these two,
 * so each kind hands on to the generic APT script that the Trisquel table holds for the same id
 * (SetupScriptMapper 4 and 5).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EnvironmentSetupMapper implements Function1<Object, Object> {
    public final byte kind;
    public EnvironmentSetupMapper(byte kind) {this.kind = kind;}

    // Picks the Trisquel script of the same id depending on kind
    @Override
    public final Object invoke(Object in) {
        Object rc = null;
        switch (kind) {
            case 0: rc = new SetupScriptMapper((byte) 4).invoke(in); break;
            case 1: rc = new SetupScriptMapper((byte) 5).invoke(in); break;
        }
        return rc;
    }
}
