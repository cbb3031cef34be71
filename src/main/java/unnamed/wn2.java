/*
 * Operation type with a shared instance c, built with the arguments 0, 0 and 3, whose a does
 * nothing but call writer.L().
 */
package unnamed;

public final class wn2 extends fo2 {
    public static final wn2 c = new wn2(0, 0, 3);

    @Override
    public final void a(i01 args, gk applier, ck3 writer, l23 rememberManager, go2 context) {
        writer.L();
    }

    public wn2(int ints, int objects, int mask) {
        super(ints, objects, mask);
    }
}
