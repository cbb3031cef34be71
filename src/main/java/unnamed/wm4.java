/*
 * d passes mn4.a(type), value.d() and the inherited field e on to pm4.h.
 */
package unnamed;

public class wm4 extends vm4 {
    public wm4() {
    }

    @Override
    public void d(int type, jr1 value) {
        pm4.h(e, mn4.a(type), value.d());
    }

    public wm4(on4 insets) {
        super(insets);
    }
}
