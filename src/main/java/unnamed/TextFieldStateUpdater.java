/*
 * Calls InstallerComposables.inputField again with the stored arguments and the given Composer,
 * then returns Unit.
 */
package unnamed;

public final class TextFieldStateUpdater implements Function2 {
    public final String value;
    public final boolean enabled;
    public final int imeAction;
    public final Task onValueChange;
    public final Task onImeKeySend;
    public final short labelId;
    public final byte flags;

    public TextFieldStateUpdater(String value, boolean enabled, int imeAction, Task onValueChange, Task onImeKeySend, int labelId, int flags) {
        this.value = value;
        this.enabled = enabled;
        this.imeAction = imeAction;
        this.onValueChange = onValueChange;
        this.onImeKeySend = onImeKeySend;
        // The constructor narrows labelId to short and flags to byte, so only the low 16 and 8
        // bits of the int arguments are kept.
        this.labelId = (short) labelId;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into labelId before it goes to PackedInts.updateChangedFlags. The second
        // argument is only checked for null, through getClass, which throws on null.
        int changedFlags = PackedInts.updateChangedFlags(this.labelId | 1);
        InstallerComposables.inputField(this.value, this.enabled, this.imeAction, this.onValueChange, this.onImeKeySend, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }
}
