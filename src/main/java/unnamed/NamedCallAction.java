/*
 * Task that, when run, passes name to target.handle and returns the shared jm2.a unit value.
 */
package unnamed;

public final class NamedCallAction implements Task {
    public final byte mode;
    public final Converter target;
    public final String name;

    public NamedCallAction(Converter converter, String str, byte b) {
        this.mode = b;
        this.target = converter;
        this.name = str;
    }

    @Override
    public final Object run() {
        byte b = this.mode;
        jm2 unit = jm2.a;
        String str = this.name;
        Converter converter = this.target;
        // All three branches make the same call, so mode does not change what run does.
        switch (b) {
            case 0:
                converter.handle(str);
                return unit;
            case 1:
                converter.handle(str);
                return unit;
            default:
                converter.handle(str);
                return unit;
        }
    }
}
