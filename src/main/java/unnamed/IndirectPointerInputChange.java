/*
 * Records one pointer's current and previous state: its id, timestamps, packed positions, pressed
 * flags and pressure. historical and isConsumed are the only mutable fields. The constructor sets
 * neither, so historical starts as null and isConsumed as false. toString wraps the raw long
 * values in PointerId and Offset so that they print through those types.
 */
package unnamed;

import kotlin.collections.EmptyList;

public final class IndirectPointerInputChange {
    public final boolean previousPressed;
    public final float pressure;
    public final long previousPosition;
    public final long position;
    public final long previousUptimeMillis;
    public final long id;
    public final long uptimeMillis;
    /**
     * Remains null until something assigns it. toString prints null as an empty list.
     */
    public java.util.List historical;
    public final boolean pressed;

    public boolean isConsumed;

    public IndirectPointerInputChange(long j, long j2, long j3, boolean z, float f, long j4, long j5, boolean z2) {
        this.id = j;
        this.uptimeMillis = j2;
        this.position = j3;
        this.pressed = z;
        this.pressure = f;
        this.previousUptimeMillis = j4;
        this.previousPosition = j5;
        this.previousPressed = z2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IndirectPointerInputChange(id=");
        // Wrapping the raw long in PointerId makes it print through that type's toString rather
        // than as a bare number.
        sb.append((Object) new PointerId(this.id));
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        sb.append((Object) new Offset(this.position));
        sb.append(", pressed=");
        sb.append(this.pressed);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", previousUptimeMillis=");
        sb.append(this.previousUptimeMillis);
        sb.append(", previousPosition=");
        sb.append((Object) new Offset(this.previousPosition));
        sb.append(", previousPressed=");
        sb.append(this.previousPressed);
        sb.append(", historical=");
        Object obj = this.historical;
        if (obj == null) {
            obj = EmptyList.INSTANCE;
        }
        sb.append(obj);
        sb.append(", isConsumed=");
        return FloatMath.finishToString(sb, this.isConsumed, ")");
    }
}
