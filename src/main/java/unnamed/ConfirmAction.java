/*
 * Renders one of two confirmation texts through ButtonFactory.render, given a composer and an int
 * flag word. kind selects which text, and subject and target's name are inserted into it.
 */
package unnamed;

public final class ConfirmAction implements ql0 {
    public final byte kind;
    public final String subject;
    public final ContainerInstance target;

    public ConfirmAction(String str, ContainerInstance containerInstance, byte b) {
        this.kind = b;
        this.subject = str;
        this.target = containerInstance;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        byte b = this.kind;
        jm2 unit = jm2.a;
        boolean z = false;
        ContainerInstance containerInstance = this.target;
        String str = this.subject;
        switch (b) {
            case 0:
                lm0 composer = (lm0) obj;
                int intValue = (Integer) obj2;
                // Both branches pass composer.S the low flag bit and whether the low two bits
                // differ from 2: flags 2 give (0, false) and flags 3 give (1, true). When S
                // returns false, composer.V() is called instead of rendering.
                int i = intValue & 1;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                if (composer.S(i, z)) {
                    // Kind 0 asks whether to open the Software tab to install subject in the
                    // container.
                    ButtonFactory.render(str + " is not installed in " + containerInstance.name + ". Open the Software tab to install it?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.V();
                }
                return unit;
            // Every other kind asks to confirm deleting user subject and their home directory.
            default:
                lm0 composer2 = (lm0) obj;
                int intValue2 = (Integer) obj2;
                int i2 = intValue2 & 1;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (composer2.S(i2, z)) {
                    ButtonFactory.render(HashStrings.join("Are you sure you want to delete user \"", str, "\" and their home directory from ", containerInstance.name, "?"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.V();
                }
                return unit;
        }
    }
}
