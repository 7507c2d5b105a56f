/*
 * Holds a current pointer sample together with the previous one: an id, uptimes, positions,
 * pressed states and the current pressure. All fields fixed at construction are final. Only the
 * optional history and the consumed flag can change afterwards, so handlers can mark a change as
 * used without copying it.
 */
package unnamed;

public final class IndirectPointerInputChange {
    public final long id;
    public final long uptimeMillis;
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * Left null until assigned. toString prints cd0.e in its place.
     */
    public vx0 historical;
    /**
     * Starts false and is the only state a consumer is expected to flip.
     */
    public boolean isConsumed;

    public IndirectPointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IndirectPointerInputChange(id=");
        // The id and both positions are printed through pn1 and le1, so their long values appear
        // in those types' string form and not as plain numbers.
        sb.append(new pn1(this.id));
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        sb.append(new le1(this.position));
        sb.append(", pressed=");
        sb.append(this.pressed);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", previousUptimeMillis=");
        sb.append(this.previousUptimeMillis);
        sb.append(", previousPosition=");
        sb.append(new le1(this.previousPosition));
        sb.append(", previousPressed=");
        sb.append(this.previousPressed);
        sb.append(", historical=");
        Object history = this.historical;
        if (history == null) {
            history = cd0.e;
        }
        sb.append(history);
        sb.append(", isConsumed=");
        sb.append(this.isConsumed);
        sb.append(")");
        return sb.toString();
    }
}
