/*
 * Groups an s62 built from the given j6 with seven v31 objects, made from the consecutive byte
 * codes 21 through 27. All of them are created once and held in final fields.
 */
package unnamed;

public final class zh1 {
    public final s62 storage;
    public final v31 stop1;
    public final v31 stop2;
    public final v31 stop3;
    public final v31 stop4;
    public final v31 stop5;
    public final v31 stop6;
    public final v31 stop7;

    public zh1(j6 source) {
        this.storage = new s62(source);
        this.stop1 = new v31((byte) 21);
        this.stop2 = new v31((byte) 22);
        this.stop3 = new v31((byte) 23);
        this.stop4 = new v31((byte) 24);
        this.stop5 = new v31((byte) 25);
        this.stop6 = new v31((byte) 26);
        this.stop7 = new v31((byte) 27);
    }
}
